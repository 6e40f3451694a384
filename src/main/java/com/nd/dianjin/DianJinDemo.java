/*
 * Exercises DianJinPlatform from one screen: it shows an offer banner, opens the offer wall,
 * fetches the balance and spends an amount the user types. Platform listeners report results
 * through toasts or the balance text view. The platform is initialized first in onCreate and
 * destroyed in onDestroy, so every call in between relies on that lifetime.
 */
package com.nd.dianjin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import car.wu.wei.oroc.chazhaowo.R;

import com.nd.dianjin.listener.AppActivatedListener;
import com.nd.dianjin.listener.OfferWallStateListener;
import com.nd.dianjin.utility.BannerColorConfig;
import com.nd.dianjin.webservice.WebServiceListener;

public class DianJinDemo extends Activity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DianJinPlatform.initialize(this, 0, "YOUR_DIANJIN_APP_KEY");
		DianJinPlatform.setAppActivatedListener(new AppActivatedListener(){
			public void onAppActivatedResponse(int responseCode, Float money) {
				// Codes 7 and 8 both toast a reward, with the reported money for 7 and zero for 8;
				// any other code toasts an error.
				switch(responseCode){
					case 7 : 
						Toast.makeText(DianJinDemo.this, "奖励M币:"+money, Toast.LENGTH_SHORT).show();
						break;
					case 8 : 
						Toast.makeText(DianJinDemo.this, "奖励M币:"+0, Toast.LENGTH_SHORT).show();
						break;
				default:
					Toast.makeText(DianJinDemo.this, "奖励M币:ERROR", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		// setContentView must come before the findViewById calls below. The listener above is
		// registered earlier and does not depend on the layout.
		setContentView(R.layout.main);
		//先添酱布局
		LinearLayout Banner = (LinearLayout)findViewById(R.id.banner);
		//创建一个点金Banner对象
		//设置Banner 动画的背景颜色，广告名称颜色，广告详细颜色,奖励颜色
		BannerColorConfig bannerColorConfig = new BannerColorConfig();
		bannerColorConfig.setBackgroundColor(Color.BLUE);
		bannerColorConfig.setDetailColor(Color.WHITE);
		bannerColorConfig.setNameColor(Color.WHITE);
		bannerColorConfig.setRewardColor(Color.WHITE);
		
		// The banner is built from the color config above and only appears once it is added to the
		// banner container.
		OfferBanner offerBanner = new OfferBanner(DianJinDemo.this,10000,
				OfferBanner.AnimationType.ANIMATION_PUSHLEFT,bannerColorConfig);
		Banner.addView(offerBanner);
				
		
		// Declared final so the balance callback below can write into it.
		final TextView showMsg = (TextView) findViewById(R.id.balance_text);
		
		Button earnMoney=(Button)findViewById(R.id.earn);
		earnMoney.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				//显示推广墙
				DianJinPlatform.showOfferWall(DianJinDemo.this, DianJinPlatform.Oriention.SENSOR);
			}
		});
		
		// Only codes 1 and 0 produce a toast; other state codes are ignored.
		DianJinPlatform.setOfferWallStateListener(new OfferWallStateListener(){
			public void onOfferWallState(int code) {
				switch(code){
				case 1:
					Toast.makeText(DianJinDemo.this, "推广墙开始", Toast.LENGTH_SHORT).show();
					break;
				case 0:
					Toast.makeText(DianJinDemo.this, "推广墙结束", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		
		Button getBalance=(Button)findViewById(R.id.balance);
		getBalance.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DianJinPlatform.getBalance(DianJinDemo.this, new WebServiceListener<Float>() {
					public void onResponse(int responseCode, Float t) {
						// Code 0 shows the balance in the text view, -1 reports failure, and any
						// other code is shown as a number.
						switch (responseCode) {
						case 0:
							showMsg.setText("当前余额："+t);
							break;

						case -1:
							Toast.makeText(DianJinDemo.this, "获取余额失败", Toast.LENGTH_SHORT).show();
							break;

						default:
							Toast.makeText(DianJinDemo.this, "未知错误，错误码为:"+responseCode, Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
			}
		});

		final EditText money=(EditText)findViewById(R.id.amount);
		Button consume=(Button)findViewById(R.id.consume);
		consume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String originMoneyData = String.valueOf(money.getText());
				// An empty field is rejected before parsing; text that is not a number makes
				// parseFloat throw NumberFormatException.
				if (originMoneyData.equals("")){
					Toast.makeText(DianJinDemo.this, "消费金额或者消费act为空", Toast.LENGTH_SHORT).show();
				}else {
					float moneyTotal = Float.parseFloat(originMoneyData);
					// The typed amount is spent as is. On code 0 the callback's Integer is shown
					// as the consume action number, and codes 6001 to 6006 each map to their own
					// message.
					DianJinPlatform.consume(DianJinDemo.this, moneyTotal, new WebServiceListener<Integer>() {
						public void onResponse(int responseCode, Integer t) {
							switch (responseCode) {
							case 0:
								Toast.makeText(DianJinDemo.this, "消费成功消费动作号为:"+t, Toast.LENGTH_SHORT).show();
								break;
							case 6001 :
								Toast.makeText(DianJinDemo.this,"支付请求失败" , Toast.LENGTH_SHORT).show();
								break;
							case 6002:
								Toast.makeText(DianJinDemo.this,"余额不足" , Toast.LENGTH_SHORT).show();
								break;
							case 6003:
								Toast.makeText(DianJinDemo.this,"账号不存在" , Toast.LENGTH_SHORT).show();
								break;
							case 6004:
								Toast.makeText(DianJinDemo.this,"订单号重复" , Toast.LENGTH_SHORT).show();
								break;
							case 6005:
								Toast.makeText(DianJinDemo.this,"一次性交易金额超过最大限定金额" , Toast.LENGTH_SHORT).show();
								break;
							case 6006:
								Toast.makeText(DianJinDemo.this,"不存在该类型的消费动作ID" , Toast.LENGTH_SHORT).show();
								break;						
							default:
								Toast.makeText(DianJinDemo.this, "未知错误，错误码为:"+responseCode, Toast.LENGTH_SHORT).show();
								break;
							}
						}
					});
				}
			}
		});
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back opens a confirmation that cannot be cancelled by touching outside it. Confirming
		// finishes the activity and kills the process.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(DianJinDemo.this);
			
			builder.setTitle("点金Demo").setMessage("是否确认退出点金Demo?").setCancelable(false)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					DianJinDemo.this.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			}).show();				
		}
		// Back is always reported as handled, so the default back action never runs; other keys
		// fall through to the superclass.
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
		
	}
	
	@Override
	protected void onDestroy() {
		// Releases the platform set up by initialize in onCreate before the activity is torn down.
		DianJinPlatform.destroy();
		super.onDestroy();
	}
}
