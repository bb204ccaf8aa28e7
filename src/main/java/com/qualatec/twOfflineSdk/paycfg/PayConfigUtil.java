/*
 * Maps a channel-type code read from config to an enum. Because getEnum compares with equals, a
 * null code or an unlisted one such as "2" gives null.
 */
package com.qualatec.twOfflineSdk.paycfg;

public class PayConfigUtil {

	/**
	 * CHANNEL 渠道包：按 SIM 卡启动运营商 SDK；CARRIER 运营商包：只启动配置的运营商
	 */
	public enum ChannelType {
		CHANNEL("0"), CARRIER("1");

		private final String code;

		ChannelType(String code) {
			this.code = code;
		}

		public static ChannelType getEnum(String code) {
			for (ChannelType type : values()) {
				if (type.code.equals(code)) {
					return type;
				}
			}
			return null;
		}
	}
}
