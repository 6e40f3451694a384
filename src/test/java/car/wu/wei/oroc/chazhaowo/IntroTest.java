/*
 * Robolectric tests of the launch chain: OneActivity hands over to Splash2 at exactly 2000 ms with
 * a fade pair, and Splash2 either stays or sends the user to Splash1 depending on the activation
 * flags.
 */
package car.wu.wei.oroc.chazhaowo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	@Test
	public void introOpensSplash2AfterTwoSecondsWithFade() {
		long start = SystemClock.uptimeMillis();
		Activity intro = Robolectric.buildActivity(OneActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(intro);
		// Idles only up to 1999 ms after start, subtracting the uptime that setup already used; if
		// setup took 5 ms the looper advances 1994 ms, so the 2000 ms start must not have fired
		// yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
		assertNull(shadow.getNextStartedActivity());
		// The one extra millisecond reaches the 2000 ms mark and runs the delayed hand-over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(Splash2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
		assertEquals(R.anim.mainfadein, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.introfadeout, shadow.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void splash2WithoutActivationOpensSplash1() {
		Activity splash2 = Robolectric.buildActivity(Splash2.class).setup().get();
		assertEquals(Splash1.class.getName(), shadowOf(splash2).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash2.isFinishing());
	}

	@Test
	public void splash2WithEitherActivationStays() {
		for (String key : new String[] { "isAct", "niao_isAct" }) {
			// clear() drops the key set on the previous pass, so each pass checks one flag alone.
			RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear()
					.putBoolean(key, true).commit();
			Activity splash2 = Robolectric.buildActivity(Splash2.class).setup().get();
			assertFalse(key, splash2.isFinishing());
			assertNull(key, shadowOf(splash2).getNextStartedActivity());
			// One child under the content frame shows that setContentView ran rather than the
			// early return.
			assertEquals(1, ((ViewGroup) splash2.findViewById(android.R.id.content)).getChildCount());
		}
	}
}
