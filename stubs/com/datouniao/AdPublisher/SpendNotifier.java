// Stand-in for the DaTouNiao points SDK's spend callback.
package com.datouniao.AdPublisher;

public interface SpendNotifier {
	void GetSpendResponse(String message, float amount);

	void GetSpendResponseFailed(String message);
}
