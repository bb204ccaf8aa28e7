/*
 * Describes one way to pay as a numeric id, a fee code and a real price, all fixed at construction
 * and never validated.
 */
package com.qualatec.twOfflineSdk.bean;

/**
 * 支付方式：运营商支付时 id 为 CarrierType 的 id，feeCode 为运营商计费代码
 */
public class PayWay {

	private int id;
	private String feeCode;
	private int realPrice;

	public PayWay(int id, String feeCode, int realPrice) {
		this.id = id;
		this.feeCode = feeCode;
		this.realPrice = realPrice;
	}

	public int getId() {
		return id;
	}

	public String getFeeCode() {
		return feeCode;
	}

	public int getRealPrice() {
		return realPrice;
	}
}
