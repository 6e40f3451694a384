/*
 * Shows a full-screen intro layout for two seconds, then opens Splash2 and closes itself with a
 * fade transition.
 */
package car.wu.wei.oroc.chazhaowo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class OneActivity extends Activity {
	/**
	 * acticity中要处在多久
	 */
	private final int INTRO_LENGTH=2000;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window=getWindow();
		// requestWindowFeature has to run before setContentView below, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.oneactivity);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent theMain=new Intent(OneActivity.this,Splash2.class);
				startActivity(theMain);
				OneActivity.this.finish();
				//通过Handler跳转后，调用这个函数进行切换效果的设置
				OneActivity.this.overridePendingTransition(R.anim.mainfadein,R.anim.introfadeout);
			}
		}, INTRO_LENGTH);
	}
}
