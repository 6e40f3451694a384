// Stand-in for the DianJin points SDK's offer wall listener: 1 the wall opened, 0 it closed.
package com.nd.dianjin.listener;

public interface OfferWallStateListener {
	void onOfferWallState(int code);
}
