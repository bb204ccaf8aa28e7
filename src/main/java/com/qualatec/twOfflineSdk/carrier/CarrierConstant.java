/*
 * Fully qualified class names of the carrier implementations. Each must match its real class
 * exactly, or looking the class up by name fails.
 */
package com.qualatec.twOfflineSdk.carrier;

/**
 * 运营商实现类名，由 BaseProxy 反射实例化
 */
public class CarrierConstant {

	public static final String MOBILEMARKER = "com.qualatec.twOfflineSdk.MobileMarketManager";
	public static final String UNICON = "com.qualatec.twOfflineSdk.UnicomManager";
	public static final String EGAME = "com.qualatec.twOfflineSdk.EgameManager";
	public static final String GAMEHALL = "com.qualatec.twOfflineSdk.GameHallManager";
}
