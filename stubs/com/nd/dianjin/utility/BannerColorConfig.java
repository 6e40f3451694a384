// Stand-in for the DianJin points SDK's banner colours: it keeps the colours it is given.
package com.nd.dianjin.utility;

public class BannerColorConfig {
	private int backgroundColor, detailColor, nameColor, rewardColor;

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setDetailColor(int color) {
		detailColor = color;
	}

	public void setNameColor(int color) {
		nameColor = color;
	}

	public void setRewardColor(int color) {
		rewardColor = color;
	}
}
