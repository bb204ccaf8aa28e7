/*
 * The contract the game implements to receive pay results and exit result codes.
 */
package com.qualatec.twOfflineSdk.callback;

/**
 * 游戏注册的回调
 */
public interface TwOfflineCallBack {

	void onPayCallBack(int code, String message, String orderNumber, String carrierOrderNumber, int realPrice);

	void onExitCallBack(int code);
}
