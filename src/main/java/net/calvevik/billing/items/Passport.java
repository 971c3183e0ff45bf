/*
 * Holds the product SKU string for one billing item.
 */
package net.calvevik.billing.items;

public class Passport {
	public static final String SKU = "fruitmania_5lives_099";
}
