/*
 * Extends Spring's ObjectUtils with a negated emptiness check, isNotEmpty.
 */
package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

public class BeanUtils extends ObjectUtils {

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
