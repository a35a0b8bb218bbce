/*
 * True when a value rounds to zero at the given decimals, e.g. 0.004 at 2 decimals, since 0.004 <
 * 0.005.
 */
package org.pelbelio.math;

public class Zero {

	public static boolean near(double value, int decimals) {
		return Math.abs(value) < 0.5 / Math.pow(10, decimals);
	}
}
