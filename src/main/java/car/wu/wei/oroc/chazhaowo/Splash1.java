/*
 * Gates app launch behind an offer-wall point balance. A background thread posts to a server URL
 * and reads a switch string. The handler then picks the DianJinPlatform path (switch "1", also
 * used when the reply is empty) or the AppConnect path. Each tap on the splash layout queries that
 * platform's balance and asks it to spend the required points once the balance is high enough.
 * Callbacks write balances and activation flags to the "data" preferences, and the tap dialog
 * reads them back from there.
 */
package car.wu.wei.oroc.chazhaowo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.datouniao.AdPublisher.AppConnect;
import com.datouniao.AdPublisher.GetAmountNotifier;
import com.datouniao.AdPublisher.SpendNotifier;
import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.webservice.WebServiceListener;

import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Splash1 extends Activity implements GetAmountNotifier, SpendNotifier, Runnable {
	private ProgressDialog pd;
	private SharedPreferences sp;
	private LinearLayout splash;
	private AppConnect appConnectInstance;
	private boolean isAct;//点金是否激活
	private boolean niao_isAct;//大头鸟是否激活
	private boolean isDianJin;
	private String switchValue;//从服务器的url中获取String值，如果是“1”代表点金接口用，其他代表大头鸟接口
	private float jin_coin;//点金积分余额
	private float niao_coin;//大头鸟积分余额
	/**
	 * Points charged by consume once the DianJin balance reaches this many; also the divisor for
	 * the balance shown in the tap dialog.
	 */
	private int JIN_NEED_COIN = 65;//点金获取需要的点数
	public static int NIAO_NEED_COIN = 6;//大头鸟获取需要的点数
	/**
	 * 大头鸟获取积分回调函数
	 */
	public void GetAmountResponse(String message, float amount) {
		// Zero or negative balances are ignored. Below NIAO_NEED_COIN the balance is cached for
		// the dialog, otherwise a spend is requested: 4 is stored, while 6 or more triggers
		// SpendAmount(6).
		if (amount > 0) {
			if (amount < NIAO_NEED_COIN) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putFloat("niao_coin", amount);
				editor.commit();
			} else {
				appConnectInstance.SpendAmount(NIAO_NEED_COIN, this);
			}
		}
	}
	public void GetAmountResponseFailed(String message) {
	}
	/**
	 * Any spend response that reaches this method marks the AppConnect path activated, whatever
	 * amount it reports.
	 */
	public void GetSpendResponse(String message, float amount) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("niao_isAct", true);
		editor.commit();
	}
	public void GetSpendResponseFailed(String message) {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every balance and flag used below lives in this one "data" preferences file.
		sp = getSharedPreferences("data", Context.MODE_WORLD_READABLE);
		Window window = getWindow();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash1);
		splash = (LinearLayout) findViewById(R.id.splash1);
		pd = ProgressDialog.show(this, "请稍后...", "正在加载应用程序...", true, false);
		// The network lookup in run() stays off the UI thread; the progress dialog stays up until
		// the handler receives message 0.
		new Thread(this).start();
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				// switchValue is set by now because run() assigns it, defaulting to "1", before
				// sending message 0.
				if (switchValue.equals("1")) {
					isDianJin = true;
					DianJinPlatform.initialize(Splash1.this, 0, "YOUR_DIANJIN_APP_KEY");
					isAct = sp.getBoolean("isAct", false);
					jin_coin = sp.getFloat("jin_coin", 0);
				} else {
					isDianJin = false;
					// appConnectInstance is only assigned on this branch, and the click listener
					// only uses it when isDianJin is false.
					appConnectInstance = AppConnect.getInstance(Splash1.this);
				}
				splash.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						if (isDianJin) {
							isAct = sp.getBoolean("isAct", false);
							getAndHandleBalance();
							// The dialog shows the balance an earlier getBalance callback cached
							// through handleData. Only balances below JIN_NEED_COIN are cached, so
							// the modulo leaves them unchanged, e.g. 40 % 65 = 40.
							jin_coin = sp.getFloat("jin_coin", 0);
							Builder b = new AlertDialog.Builder(Splash1.this);
							b.setTitle("温馨提示");
							b.setMessage("      请先激活，永久开启仅需要" + JIN_NEED_COIN + "个积分，您当前积分余额为" + jin_coin % JIN_NEED_COIN
									+ "，获得积分后可永久启动，" + " 为确保积分到账，安装后请启动一次！");
							b.setPositiveButton("免费获取积分", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									DianJinPlatform.showOfferWall(Splash1.this, DianJinPlatform.Oriention.PORTRAIT);
								}
							});
							b.create().show();
						} else {
							niao_isAct = sp.getBoolean("niao_isAct", false);
							niao_coin = sp.getFloat("niao_coin", 0);
							appConnectInstance.GetAmount(Splash1.this);
							Builder b = new AlertDialog.Builder(Splash1.this);
							b.setTitle("温馨提示");
							b.setMessage("      请先激活，永久开启仅需要" + NIAO_NEED_COIN + "个积分，您当前的积分余额为" + niao_coin
									% NIAO_NEED_COIN + "，可通过免费下载安装精品应用获取积分，" + "获得积分后可永久启动，为确保积分到账，安装后请启动一次！");
							b.setPositiveButton("免费获取积分", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									appConnectInstance.ShowAdsOffers();
								}
							});
							b.create().show();
						}
					}
				});
				// Skips dismissing the progress dialog when the activity is already finishing.
				if (!Splash1.this.isFinishing())
					pd.dismiss();
			}
		}
	};
	/**
	 * Applies the same rule as GetAmountResponse to the DianJin balance: 30 is cached as jin_coin,
	 * and 65 or more triggers consume of 65 points. isAct is set only when consume answers code 0.
	 */
	private void handleData(float coins) {
		if (coins > 0) {
			if (coins < JIN_NEED_COIN) {
				SharedPreferences.Editor editor = sp.edit();
				editor.putFloat("jin_coin", coins);
				editor.commit();
			} else {
				// 积分足够时扣除所需积分，扣除成功后标记为已激活
				DianJinPlatform.consume(Splash1.this, JIN_NEED_COIN, new WebServiceListener<Integer>() {
					public void onResponse(int responseCode, Integer result) {
						if (responseCode == 0) {
							SharedPreferences.Editor editor = sp.edit();
							editor.putBoolean("isAct", true);
							editor.commit();
						}
					}
				});
			}
		}
	}
	private void getAndHandleBalance() {
		// Only response code 0 passes the balance on; every other code is dropped without
		// feedback.
		DianJinPlatform.getBalance(Splash1.this, new WebServiceListener<Float>() {
			public void onResponse(int responseCode, Float t) {
				switch (responseCode) {
				case 0:
					handleData(t);
					break;
				}
			}
		});
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Builder build = new AlertDialog.Builder(this);
			build.setTitle("确定退出");
			build.setIcon(R.drawable.icon);
			build.setMessage("您确定要退出吗?");
			build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Confirming ends the whole process, not just this activity.
					System.exit(0);
				}
			});
			build.setNegativeButton("取消", null);
			build.create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 获取服务器传递过来的字符串
	 * 
	 * @param url
	 *            the url
	 * @return the service data
	 */
	public String getServiceData(String url) {
		// Stays empty on a non-200 status, a missing entity or any exception, and run() maps empty
		// to "1".
		String data = "";
		HttpClient client = new DefaultHttpClient();
		try {
			HttpPost request = new HttpPost(new URI(url));
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) { // 判断请求是否成功
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					data = EntityUtils.toString(entity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection manager is shut down on every path, so each call builds and discards
			// its own client.
			client.getConnectionManager().shutdown();
		}
		return data;
	}
	@Override
	public void run() {
		// The URL resource stores escaped ampersands, which are turned back into "&" before the
		// request.
		switchValue = getServiceData(getResources().getString(R.string.swith_url).replaceAll("&amp;", "&"));
		if (switchValue == null || "".equals(switchValue)) {
			switchValue = "1";
		}
		handler.sendEmptyMessage(0);
	}
}
