/*
 * Passes pay and exit results from the SDK to the one callback the game registered, logging each
 * result first. A result that arrives before registration, or after a null is set, is logged and
 * then dropped.
 */
package com.qualatec.twOfflineSdk.callback;

import com.qualatec.twOfflineSdk.tools.LogUtils;

/**
 * 把结果交给游戏注册的回调。code：9999 支付成功，1000 支付失败，5000 退出
 */
public class CallbackManager {

	/**
	 * Static, so a later setCallBack replaces the earlier callback for the whole process.
	 */
	private static TwOfflineCallBack callBack;

	public static void setCallBack(TwOfflineCallBack gameCallBack) {
		callBack = gameCallBack;
	}

	public static void onPayCallBack(int code, String message, String orderNumber, String carrierOrderNumber, int realPrice) {
		LogUtils.i("支付回调 code:" + code + " message:" + message + " orderNumber:" + orderNumber);
		if (callBack != null) {
			callBack.onPayCallBack(code, message, orderNumber, carrierOrderNumber, realPrice);
		}
	}

	public static void onExitCallBack(int code) {
		LogUtils.i("退出回调 code:" + code);
		if (callBack != null) {
			callBack.onExitCallBack(code);
		}
	}
}
