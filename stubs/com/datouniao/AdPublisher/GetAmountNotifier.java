// Stand-in for the DaTouNiao points SDK's balance callback.
package com.datouniao.AdPublisher;

public interface GetAmountNotifier {
	void GetAmountResponse(String message, float amount);

	void GetAmountResponseFailed(String message);
}
