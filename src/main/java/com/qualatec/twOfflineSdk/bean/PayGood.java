/*
 * Holds an in-game item's id, name and price, set once in the constructor and read only through
 * getters, with no checks on any value.
 */
package com.qualatec.twOfflineSdk.bean;

/**
 * 游戏中购买的商品
 */
public class PayGood {

	private String id;
	private String name;
	private int price;

	public PayGood(String id, String name, int price) {
		this.id = id;
		this.name = name;
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}
}
