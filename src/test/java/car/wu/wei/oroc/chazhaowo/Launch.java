/*
 * Each pass builds the current intent's activity, saves its screen and dialog, then advances the
 * main looper in 100 ms steps until that activity starts another, whose intent drives the next
 * pass; a wait that finds none ends the run. Images are named by simple class name, so revisiting
 * an activity overwrites its earlier image.
 */
package car.wu.wei.oroc.chazhaowo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: plays the host's part. Starts the launcher activity (or -Dactivity=class), lets the
 * main looper and the app's threads run, starts each activity the app asks for, and writes each
 * screen and any dialog on top to target/screens/NAME.png. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent next = new Intent().setClassName("car.wu.wei.oroc.chazhaowo",
				System.getProperty("activity", OneActivity.class.getName()));
		new File("target/screens").mkdirs();
		while (next != null) {
			// The class comes from the started intent's component, so an intent naming a
			// non-Activity class stops the run with ClassCastException.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			String name = type.getSimpleName();
			save(activity.getWindow().getDecorView(), name);
			saveDialog(name);
			next = null;
			// At most 50 rounds, about 5 s of looper time; the real 20 ms sleep gives the app's
			// own threads time to post their results back.
			for (int i = 0; i < 50 && next == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
				next = shadowOf(activity).getNextStartedActivity();
			}
			// Checked again because a dialog may appear only while idling; it writes to the same
			// NAME-dialog file, replacing the first image.
			saveDialog(name);
			System.out.println(name + (activity.isFinishing() ? " (finished)" : ""));
		}
	}

	private static void saveDialog(String name) throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			save(dialog.getWindow().getDecorView(), name + "-dialog");
		}
	}

	private static void save(View view, String name) throws Exception {
		// Width and height are raised to at least 1 because createBitmap rejects a zero size,
		// which a view that was never laid out would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screens/" + name + ".png");
	}
}
