/*
 * Base for the proxy and for each carrier implementation. Subclasses supply init, pay and every
 * Activity lifecycle hook, while order, query, cancel and exit have defaults here. The order
 * methods only forward to the matching pay method, so an order behaves exactly as a pay. The query
 * and cancel methods do nothing unless a subclass overrides them.
 */
package com.qualatec.twOfflineSdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.qualatec.twOfflineSdk.bean.PayGood;
import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.callback.CallbackManager;

/**
 * 支付实现的基类：BaseProxy 与各运营商实现
 */
public abstract class TwOfflineSDKImpl {

	/**
	 * These are plain per-instance slots, set and read only through the accessors below; nothing
	 * in this class fills them.
	 */
	private PayGood curPayGood;
	private PayWay curPayWay;

	public abstract void launch(Application application);

	public abstract void init(Activity activity, String appId);

	public abstract void carrierPay(PayWay payWay, String orderNumber, Activity activity);

	public abstract void channelPay(PayWay payWay, String orderNumber, Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void onStart(Activity activity);

	public abstract void onCreate(Activity activity);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);

	public abstract void onNewIntent(Intent intent);

	/**
	 * 订购即按计费点购买
	 */
	public void channelOrder(PayWay payWay, String orderNumber, Activity activity) {
		channelPay(payWay, orderNumber, activity);
	}

	public void carrierOrder(PayWay payWay, String orderNumber, Activity activity) {
		carrierPay(payWay, orderNumber, activity);
	}

	public void channelQueryOrder(PayWay payWay, String orderNumber, Activity activity) {

	}

	public void carrierQueryOrder(PayWay payWay, String orderNumber, Activity activity) {

	}

	public void carrierCancelOrder(PayWay payWay, String orderNumber, Activity activity) {

	}

	/**
	 * Finishes the activity before reporting 5000, so the game's onExitCallBack already sees
	 * isFinishing as true, which the test relies on.
	 */
	public void exit(Activity activity) {
		activity.finish();
		CallbackManager.onExitCallBack(5000);
	}

	public PayGood getCurPayGood() {
		return curPayGood;
	}

	public void setCurPayGood(PayGood curPayGood) {
		this.curPayGood = curPayGood;
	}

	public PayWay getCurPayWay() {
		return curPayWay;
	}

	public void setCurPayWay(PayWay curPayWay) {
		this.curPayWay = curPayWay;
	}
}
