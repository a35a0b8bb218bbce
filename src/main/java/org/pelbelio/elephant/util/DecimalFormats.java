/*
 * Renders amounts with grouping and two decimals in the default locale's symbols, e.g. 1234.5 as
 * 1,234.50 in an English locale.
 */
package org.pelbelio.elephant.util;

import java.text.DecimalFormat;

public class DecimalFormats {

	public static String format(double value) {
		return new DecimalFormat("#,##0.00").format(value);
	}
}
