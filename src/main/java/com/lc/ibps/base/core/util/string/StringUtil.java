/*
 * Null-safe string tests: isEmpty means null or zero length, isBlank also accepts whitespace-only.
 */
package com.lc.ibps.base.core.util.string;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isBlank(String s) {
		return s == null || s.isBlank();
	}
}
