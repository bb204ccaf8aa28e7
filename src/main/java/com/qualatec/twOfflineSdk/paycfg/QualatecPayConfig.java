/*
 * Reads the pay settings from the assets XML, and the SIM's carrier code, into static fields that
 * later readers share. load must run before getPayConfig or getSimState, which otherwise return
 * null, and each call replaces both with new objects. The operator is kept as the raw string from
 * the file, while curCarrierPayWay becomes a PayWay with only its id set.
 */
package com.qualatec.twOfflineSdk.paycfg;

import android.content.Context;

import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.tools.SimUtils;
import com.qualatec.twOfflineSdk.tools.Tools;

/**
 * 支付配置（assets/twOfflinePay.xml）与 SIM 卡状态，游戏在创建 BaseProxy 之前 load
 */
public class QualatecPayConfig {

	public static final String CONFIG_FILE = "twOfflinePay.xml";

	private static PayConfig payConfig;
	private static SimState simState;

	public static void load(Context context) {
		PayConfig config = new PayConfig();
		config.setOperator(Tools.getValueFromAssetsByParamName(context, CONFIG_FILE, "operator"));
		String carrierId = Tools.getValueFromAssetsByParamName(context, CONFIG_FILE, "curCarrierPayWay");
		// A missing param leaves curCarrierPayWay null. A non-numeric value makes parseInt throw
		// out of load, so payConfig keeps its previous value.
		if (carrierId != null) {
			config.setCurCarrierPayWay(new PayWay(Integer.parseInt(carrierId.trim()), null, 0));
		}
		payConfig = config;
		simState = new SimState(SimUtils.getOperator(context));
	}

	public static PayConfig getPayConfig() {
		return payConfig;
	}

	public static SimState getSimState() {
		return simState;
	}

	public static class PayConfig {

		private String operator;
		private PayWay curCarrierPayWay;

		/** 渠道类型，见 PayConfigUtil.ChannelType */
		public String getOperator() {
			return operator;
		}

		public void setOperator(String operator) {
			this.operator = operator;
		}

		public PayWay getCurCarrierPayWay() {
			return curCarrierPayWay;
		}

		public void setCurCarrierPayWay(PayWay curCarrierPayWay) {
			this.curCarrierPayWay = curCarrierPayWay;
		}
	}

	public static class SimState {

		private final String operator;

		SimState(String operator) {
			this.operator = operator;
		}

		public String getOperator() {
			return operator;
		}
	}
}
