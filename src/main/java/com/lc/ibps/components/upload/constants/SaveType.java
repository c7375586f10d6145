/*
 * Storage targets for uploads; contains does an exact, case-sensitive name match and is false for
 * null.
 */
package com.lc.ibps.components.upload.constants;

public enum SaveType {
	DISK, DATABASE;

	public static boolean contains(String name) {
		for (SaveType t : values()) {
			if (t.name().equals(name)) return true;
		}
		return false;
	}
}
