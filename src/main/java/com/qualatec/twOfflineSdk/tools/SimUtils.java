/*
 * Turns the SIM's operator numeric into one of three carrier codes, which QualatecPayConfig stores
 * as SimState.
 */
package com.qualatec.twOfflineSdk.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimUtils {

	public enum OPERATOR {
		CHINAMOBILE("CMCC"), CHINAUNICOM("CUCC"), CHINATELECOM("CTCC");

		private final String code;

		OPERATOR(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	/**
	 * 按 SIM 卡的 MCC+MNC 得到运营商代码，没有 SIM 卡或其他运营商返回 null
	 */
	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = tm.getSimOperator();
		// This check is needed because a switch on a null String throws NullPointerException. A
		// missing SIM gives an empty string instead, which reaches default and returns null.
		if (simOperator == null) {
			return null;
		}
		// Matches the exact five-character string: "46000" gives CMCC, and any unlisted code gives
		// null.
		switch (simOperator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return OPERATOR.CHINAMOBILE.getCode();
		case "46001":
		case "46006":
		case "46009":
			return OPERATOR.CHINAUNICOM.getCode();
		case "46003":
		case "46005":
		case "46011":
			return OPERATOR.CHINATELECOM.getCode();
		default:
			return null;
		}
	}
}
