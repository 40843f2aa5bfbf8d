/*
 * Static helpers; isNotEmpty is false both for a null map and for a map with no entries.
 */
package com.ss.util;

import java.util.Map;

/**
 * Null and empty checks.
 */
public class BeanUtil {
	public static boolean isNull(Object object) {
		return object == null;
	}

	public static boolean isNotNull(Object object) {
		return object != null;
	}

	public static boolean isNotEmpty(Map map) {
		return map != null && !map.isEmpty();
	}
}
