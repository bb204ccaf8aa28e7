/*
 * Wraps the China Mobile MM purchase SDK as a carrier payment implementation. launch installs
 * Helper, init reads the app id and key from twOfflinePay.xml in assets and starts Purchase with
 * one shared listener, and carrierPay places an order. The MM SDK then calls the listener, which
 * turns the billing code into a pay callback through CallbackManager. Because the listener and the
 * order state are static, init must run before carrierPay, and only one order can be tracked at a
 * time.
 */
package com.qualatec.twOfflineSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.chinaMobile.MobileAgent;
import com.secneo.mmb.Helper;
import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.callback.CallbackManager;
import com.qualatec.twOfflineSdk.sdk.TwOfflineSDKImpl;
import com.qualatec.twOfflineSdk.tools.LogUtils;
import com.qualatec.twOfflineSdk.tools.Tools;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MobileMarketManager extends TwOfflineSDKImpl {

	
	/**
	 * Static because the static listener reads them in onBillingFinish; each carrierPay overwrites
	 * them, so a second order started before the first result replaces the values that result is
	 * reported with.
	 */
	private static PayWay payWay;
	public static String orderNumber = "";
	public static Purchase purchase;//MM支付类
	
	
	
	public static OnPurchaseListener onPurchaseListener = new OnPurchaseListener() {
		
		@Override
		public void onAfterDownload() {
			
		}
		
		@Override
		public void onAfterApply() {
			
		}
		
		@Override
		public void onUnsubscribeFinish(String arg0) {
			
		}
		
		@Override
		public void onBeforeDownload() {
			
		}
		
		@Override
		public void onBeforeApply() {
			
		}
		
		/**
		 * 查询接口
		 */
		@Override
		public void onQueryFinish(String arg0, HashMap<String, Object> arg1) {
			
		}
		
		/**
		 * 初始化结束接口
		 */
		@Override
		public void onInitFinish(String arg0) {
			LogUtils.i("MM初始化结束");
		}
		
		@Override
		public void onBillingFinish(String code, HashMap<String, Object> arg1) {
			String result = "";
			// Exactly three codes count as success, compared without regard to case, and only when
			// the result map is not null; success is reported with an empty message.
			if("1030000".equalsIgnoreCase(code)||"1020000".equalsIgnoreCase(code)||"1090003".equalsIgnoreCase(code)){
				if(arg1!=null){
					CallbackManager.onPayCallBack(9999, result, orderNumber, orderNumber, payWay.getRealPrice());
				}else{
					result = "订购结果：arg1 is null";
					CallbackManager.onPayCallBack(1000, result, orderNumber, orderNumber, payWay.getRealPrice());
				}
			}else {
				// Any other code becomes a failure whose message is the text Purchase.getReason
				// gives for that code.
				result = "订购结果：" + Purchase.getReason(code);
				LogUtils.w("MM支付异常:"+result);
				CallbackManager.onPayCallBack(1000, result, orderNumber, orderNumber, payWay.getRealPrice());
			}
		}
	};

	@Override
	public void launch(Application application) {
		// SDK 加固
		try {
			// Failures are only logged, so launch never throws.
			Helper.install(application);
		} catch (Exception e) {
			LogUtils.w("MM launch异常:"+e.getMessage());
		}
	}

	@Override
	public void init(Activity activity, String appId) {
		// The appId argument is not read; both values come from the assets file.
		String mmAppId = Tools.getValueFromAssetsByParamName(activity, "twOfflinePay.xml", "channelAppId");
		String mmAppKey = Tools.getValueFromAssetsByParamName(activity, "twOfflinePay.xml", "channelAppKey");
		
		LogUtils.i("MM初始化开始 mmAppId:"+mmAppId);
		//MM 支付初始化
		purchase = Purchase.getInstance();
		// 设置 appID Key
		try {
			// A failure here is only printed, and init is still attempted afterwards.
			purchase.setAppInfo(mmAppId, mmAppKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 初始化执行
		try {
			purchase.init(activity, onPurchaseListener);
		} catch (Exception e) {
			LogUtils.w("MM初始化异常："+e.getMessage());
		}
	}

	@Override
	public void carrierPay(final PayWay curPayWay, final String curOrderNumber, final Activity activity) {
		
		LogUtils.i("移动MM 开始支付:"+curPayWay.getFeeCode());
		
		// These are stored before ordering so the asynchronous listener can report against this
		// order.
		orderNumber = curOrderNumber;
		payWay = curPayWay;
		
		try {
			// Orders a quantity of 1 for the pay way's fee code. If init never ran, purchase is
			// null, and the NullPointerException is caught below and reported as failure code
			// 1000.
			purchase.order(activity, payWay.getFeeCode(), 1, onPurchaseListener);
		} catch (Exception e) {
			LogUtils.w("MM支付异常:"+e.getMessage());
			CallbackManager.onPayCallBack(1000, "支付失败", orderNumber, orderNumber, payWay.getRealPrice());
		}
	}

	@Override
	public void channelPay(PayWay payWay, String orderNumber, Activity activity) {
		
	}

	
	@Override
	public void onResume(Activity activity) {
		try {
			LogUtils.i("MM onResume");
			// Only resume and pause are forwarded, to MobileAgent; the other lifecycle hooks do
			// nothing.
			MobileAgent.onResume(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause(Activity activity) {
		try {
			LogUtils.i("MM onPause");
			MobileAgent.onPause(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}


	@Override
	public void exit(Activity activity) {
		// The exit callback with code 5000 must be sent before System.exit(0), which ends the
		// process.
		activity.finish();
		CallbackManager.onExitCallBack(5000);
		System.exit(0);
	}


}
