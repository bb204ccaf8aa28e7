/*
 * Maps each carrier type to a fixed numeric id and back; getEnum gives null for an unknown id,
 * such as 99.
 */
package com.qualatec.twOfflineSdk.carrier;

public class CarrierManager {

	/**
	 * MM 移动MM，CU 联通，CT 电信爱游戏，CM 移动游戏基地
	 */
	public enum CarrierType {
		MM(1), CU(2), CT(3), CM(4);

		private final int id;

		CarrierType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public static CarrierType getEnum(int id) {
			for (CarrierType type : values()) {
				if (type.id == id) {
					return type;
				}
			}
			return null;
		}
	}
}
