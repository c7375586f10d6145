/*
 * Reads a map value as its toString form, or null when absent or null.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

public class MapUtil {

	public static String getString(Map<String, Object> map, String key) {
		Object val = map.get(key);
		return val == null ? null : val.toString();
	}
}
