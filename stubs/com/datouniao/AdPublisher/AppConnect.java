// Stand-in for the DaTouNiao points SDK (an ad/points service, not rebuilt): one instance keeps a
// points balance that starts at 0 (unpaid) and no part of the program credits; it shows no offers.
package com.datouniao.AdPublisher;

import android.content.Context;

public class AppConnect {
	private static AppConnect instance;
	private float amount;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void GetAmount(GetAmountNotifier notifier) {
		notifier.GetAmountResponse("ok", amount);
	}

	/** Spends the points when the balance covers them; the answer carries the balance left. */
	public void SpendAmount(int points, SpendNotifier notifier) {
		if (points > amount) {
			notifier.GetSpendResponseFailed("balance too low");
			return;
		}
		amount -= points;
		notifier.GetSpendResponse("ok", amount);
	}

	public void ShowAdsOffers() {
	}
}
