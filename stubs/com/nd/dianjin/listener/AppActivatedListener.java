// Stand-in for the DianJin points SDK's activation listener (an ad/points service, not rebuilt).
package com.nd.dianjin.listener;

public interface AppActivatedListener {
	void onAppActivatedResponse(int responseCode, Float money);
}
