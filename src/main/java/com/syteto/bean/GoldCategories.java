/*
 * Immutable name and id pair; being Serializable, it can be put into Intent extras and Bundles.
 */
package com.syteto.bean;

import java.io.Serializable;

public class GoldCategories implements Serializable {
	private final String name;
	private final String id;

	public GoldCategories(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
