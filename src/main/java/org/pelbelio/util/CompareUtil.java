/*
 * Compares strings so that null sorts before any non-null and two nulls are equal.
 */
package org.pelbelio.util;

public class CompareUtil {

	public static int compare(String a, String b) {
		if(a == null || b == null)
			return a == b ? 0 : a == null ? -1 : 1;
		return a.compareTo(b);
	}
}
