/*
 * Drives Splash1 through both points providers: with no switch answer the DianJin path applies and
 * activation needs 65 points, with answer "0" the DaTouNiao path needs 6. Each test sets the stub
 * balance by reflection and taps the splash view, which records the balance in the "data"
 * preferences and sets the matching activation flag once the balance covers the price.
 */
package car.wu.wei.oroc.chazhaowo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import com.datouniao.AdPublisher.AppConnect;
import com.nd.dianjin.DianJinPlatform;
import com.sun.net.httpserver.HttpServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import switchserver.SwitchServer;

@RunWith(RobolectricTestRunner.class)
public class Splash1Test {
	/** Opens Splash1 as OneActivity's chain does and waits until the switch's answer dismissed the progress dialog. */
	private Splash1 open() throws InterruptedException {
		Splash1 splash1 = Robolectric.buildActivity(Splash1.class).setup().get();
		// Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so that
		// callbacks posted to it can run and close the progress dialog.
		for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return splash1;
	}

	private String tap(Splash1 splash1) {
		splash1.findViewById(R.id.splash1).performClick();
		// Returns the message of the newest alert, which the tap is expected to have shown.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private SharedPreferences data(Splash1 splash1) {
		return splash1.getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	@Test
	public void noSwitchAnswerGivesDianJinWhichActivatesAt65() throws Exception {
		Splash1 splash1 = open();
		Points.set(DianJinPlatform.class, "balance", 10);
		String message = tap(splash1);
		assertTrue(message, message.contains("仅需要65个积分，您当前积分余额为10.0"));
		assertEquals(10, data(splash1).getFloat("jin_coin", 0), 0);
		List<Integer> wall = new ArrayList<>();
		// Records each state the offer wall reports; the stub reports 1 then 0 at once, so the
		// positive button yields [1, 0].
		DianJinPlatform.setOfferWallStateListener(wall::add);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(1, 0), wall);

		Points.set(DianJinPlatform.class, "balance", 70);
		tap(splash1);
		assertTrue(data(splash1).getBoolean("isAct", false));
	}

	@Test
	public void switchAnswer0GivesDaTouNiaoWhichActivatesAt6() throws Exception {
		// Started before open so that Splash1's switch request gets "0"; stopped in finally so the
		// fixed port is freed even when open fails.
		HttpServer server = SwitchServer.start("0");
		Splash1 splash1;
		try {
			splash1 = open();
		} finally {
			server.stop(0);
		}
		AppConnect appConnect = AppConnect.getInstance(splash1);
		Points.set(appConnect, "amount", 5);
		tap(splash1);
		assertEquals(5, data(splash1).getFloat("niao_coin", 0), 0);
		String message = tap(splash1);
		assertTrue(message, message.contains("仅需要6个积分，您当前的积分余额为5.0"));

		Points.set(appConnect, "amount", 6);
		tap(splash1);
		assertTrue(data(splash1).getBoolean("niao_isAct", false));
	}

	@Test
	public void backKeyAsksToExit() throws Exception {
		Splash1 splash1 = open();
		// true means the key was consumed; the exit dialog must then be the latest alert.
		assertTrue(splash1.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出", shadowOf(exit).getTitle().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
	}
}
