/*
 * Gate screen: it goes full-screen without a title and shows the splash2 layout only when either
 * activation flag in the "data" preferences is true; with neither, it starts Splash1 and finishes
 * before any content is set.
 */
package car.wu.wei.oroc.chazhaowo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class Splash2 extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// Window features must be requested before content is set, which is why setContentView
		// comes last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		SharedPreferences sp = getSharedPreferences("data", Context.MODE_WORLD_READABLE);
		//点金或大头鸟激活后才显示，否则去Splash1激活
		if (!sp.getBoolean("isAct", false) && !sp.getBoolean("niao_isAct", false)) {
			startActivity(new Intent(Splash2.this, Splash1.class));
			finish();
			return;
		}
		setContentView(R.layout.splash2);
	}
}
