/*
 * Writes info and warning messages to the Android log under one fixed tag.
 */
package com.qualatec.twOfflineSdk.tools;

import android.util.Log;

public class LogUtils {

	public static final String TAG = "TwOfflineSDK";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}
}
