/*
 * A minimal game Activity that wires itself to the SDK. onCreate loads the pay config, registers
 * itself as the result callback, and then creates and starts a BaseProxy. Every lifecycle override
 * calls super first and then forwards to the proxy. Pay results land in the public last* fields,
 * which tests read after each call; the exit callback overwrites only lastCode.
 */
package com.qualatec.twOfflineSdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.qualatec.twOfflineSdk.BaseProxy;
import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.callback.CallbackManager;
import com.qualatec.twOfflineSdk.callback.TwOfflineCallBack;
import com.qualatec.twOfflineSdk.paycfg.QualatecPayConfig;

/**
 * The example host: a game's Activity doing the game's part of the SDK and no more.
 * Robolectric is its host here.
 */
public class ExampleGameActivity extends Activity implements TwOfflineCallBack {

	public static final String APP_ID = "exampleGame";
	private static final String TAG = "ExampleGame";

	/**
	 * Public so that tests can call proxy methods such as exit and channelOrder directly.
	 */
	public BaseProxy proxy;
	public int lastCode;
	public String lastMessage;
	public String lastOrderNumber;
	public int lastPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Load must come before startSdk so the proxy has a config to read. setCallBack must come
		// before any pay, or CallbackManager drops the results.
		QualatecPayConfig.load(this);
		CallbackManager.setCallBack(this);
		startSdk();
		// onCreate is forwarded by hand after startSdk, because proxy is null until startSdk runs.
		proxy.onCreate(this);
	}

	/** Creates the SDK from the loaded pay config. */
	public void startSdk() {
		// Each call replaces the proxy with a new one; tests use this to start the SDK again after
		// changing the config.
		proxy = new BaseProxy();
		proxy.launch(getApplication());
		proxy.init(this, APP_ID);
	}

	public void payByCarrier(PayWay payWay, String orderNumber) {
		proxy.carrierPay(payWay, orderNumber, this);
	}

	public void payByChannel(PayWay payWay, String orderNumber) {
		proxy.channelPay(payWay, orderNumber, this);
	}

	@Override
	public void onPayCallBack(int code, String message, String orderNumber, String carrierOrderNumber, int realPrice) {
		Log.i(TAG, "pay result " + code + " " + message + " order " + orderNumber + " price " + realPrice);
		lastCode = code;
		lastMessage = message;
		lastOrderNumber = orderNumber;
		lastPrice = realPrice;
	}

	@Override
	public void onExitCallBack(int code) {
		Log.i(TAG, "exit result " + code);
		// lastMessage, lastOrderNumber and lastPrice keep their values from the last pay result.
		lastCode = code;
	}

	@Override
	protected void onStart() {
		super.onStart();
		proxy.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		proxy.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		proxy.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		proxy.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		proxy.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		proxy.onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		proxy.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		proxy.onNewIntent(intent);
	}
}
