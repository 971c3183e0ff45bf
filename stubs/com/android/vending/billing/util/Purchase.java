// Stand-in for Google Play's in-app billing helper Purchase: a bought item, known by its sku.
package com.android.vending.billing.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
