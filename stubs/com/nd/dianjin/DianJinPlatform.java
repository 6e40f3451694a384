// Stand-in for the DianJin points SDK (an ad/points service, not rebuilt): it keeps a points balance
// that starts at 0 (unpaid) and no part of the program credits; the offer wall shows no ads.
package com.nd.dianjin;

import android.content.Context;

import com.nd.dianjin.listener.AppActivatedListener;
import com.nd.dianjin.listener.OfferWallStateListener;
import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinPlatform {
	public enum Oriention {
		PORTRAIT, SENSOR
	}

	private static float balance;
	private static int actions;
	private static Context context;
	private static int appId;
	private static String appKey;
	private static AppActivatedListener appActivatedListener;
	private static OfferWallStateListener offerWallStateListener;

	public static void initialize(Context ctx, int id, String key) {
		context = ctx;
		appId = id;
		appKey = key;
	}

	public static void destroy() {
		context = null;
		appActivatedListener = null;
		offerWallStateListener = null;
	}

	public static void setAppActivatedListener(AppActivatedListener listener) {
		appActivatedListener = listener;
	}

	public static void setOfferWallStateListener(OfferWallStateListener listener) {
		offerWallStateListener = listener;
	}

	/**
	 * Ignores both arguments and opens no screen; it only reports open and then closed on the
	 * caller's thread before returning, whereas the real SDK opens its wall screen.
	 */
	public static void showOfferWall(Context ctx, Oriention oriention) {
		if (offerWallStateListener != null) {
			offerWallStateListener.onOfferWallState(1);
			offerWallStateListener.onOfferWallState(0);
		}
	}

	public static void getBalance(Context ctx, WebServiceListener<Float> listener) {
		listener.onResponse(0, balance);
	}

	/** Takes the amount off the balance: 0 with the action number, or 6002 when the balance is too low. */
	public static void consume(Context ctx, float amount, WebServiceListener<Integer> listener) {
		if (amount > balance) {
			listener.onResponse(6002, null);
			return;
		}
		balance -= amount;
		listener.onResponse(0, ++actions);
	}
}
