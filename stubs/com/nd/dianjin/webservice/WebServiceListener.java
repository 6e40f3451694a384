// Stand-in for the DianJin points SDK's answer callback: a response code (0 success) and its result.
package com.nd.dianjin.webservice;

public interface WebServiceListener<T> {
	void onResponse(int responseCode, T result);
}
