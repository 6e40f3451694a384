/*
 * Tests the DianJin demo screen against the stub platform: the banner slot holds an OfferBanner,
 * consuming lowers the balance, the earn button runs the wall's open and close, and consume
 * refuses empty or uncovered amounts.
 */
package com.nd.dianjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import car.wu.wei.oroc.chazhaowo.Points;
import car.wu.wei.oroc.chazhaowo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DianJinDemoTest {
	/**
	 * A field initializer, so each test gets its own activity, because JUnit makes a new instance
	 * for each test method.
	 */
	private final Activity demo = Robolectric.buildActivity(DianJinDemo.class).setup().get();

	private String consume(String amount) {
		((EditText) demo.findViewById(R.id.amount)).setText(amount);
		demo.findViewById(R.id.consume).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void showsBannerBalanceWallAndConsumes() throws Exception {
		assertTrue(((LinearLayout) demo.findViewById(R.id.banner)).getChildAt(0) instanceof OfferBanner);
		Points.set(DianJinPlatform.class, "balance", 20);
		assertTrue(consume("5").startsWith("消费成功消费动作号为:"));
		demo.findViewById(R.id.balance).performClick();
		// 20 minus the consumed 5 leaves 15.0, which shows only after the balance button is
		// tapped.
		assertEquals("当前余额：15.0", ((TextView) demo.findViewById(R.id.balance_text)).getText().toString());

		demo.findViewById(R.id.earn).performClick();
		assertTrue(ShadowToast.showedToast("推广墙开始"));
		assertTrue(ShadowToast.showedToast("推广墙结束"));

		demo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("是否确认退出点金Demo?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void consumeRefusesAnEmptyAmountAndAnAmountBeyondTheBalance() throws Exception {
		Points.set(DianJinPlatform.class, "balance", 3);
		assertEquals("消费金额或者消费act为空", consume(""));
		// 4 exceeds the balance of 3, so the stub answers 6002 and nothing is taken.
		assertEquals("余额不足", consume("4"));
	}
}
