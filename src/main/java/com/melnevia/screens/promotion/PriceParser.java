/*
 * Static helper that turns a price string into a float after stripping dollar signs and commas.
 */
package com.melnevia.screens.promotion;

import android.text.TextUtils;

public final class PriceParser {

	private PriceParser() {
		throw new IllegalStateException();
	}

	public static float parseMoney(String price) {
		if (TextUtils.isEmpty(price)) {
			return 0;
		}
		String replaced = price
				.replace("$", "")
				.replace(",", "");

		// Stays 0 when parsing fails: "$1,234.50" becomes "1234.50" and gives 1234.5, while "abc"
		// prints a stack trace and gives 0.
		float parsed = 0;
		try {
			parsed = Float.parseFloat(replaced);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return parsed;
	}
}
