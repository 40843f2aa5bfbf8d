/*
 * Part of the database stand-in (H2 in Oracle mode), not of the module: Oracle's DECODE, which
 * security-h2.sql registers in place of H2's own. Oracle gives DECODE the type of its first
 * result, text in the module's queries ("decode(msdstat,1,null,0,-1)" in a union with text);
 * H2's DECODE takes the widest type of all results and turns such a column into a number.
 */
package com.ss.c4.p4p.security.standin;

import java.math.BigDecimal;

public class OracleFunctions {

	/**
	 * decode(expr, search1, result1, ..., default): the result of the first search equal to
	 * expr (null equals null, numbers by value), else the default or null.
	 */
	public static String decode(String... args) {
		// Always gives text, where Oracle keeps a numeric first result a number.
		for (int i = 1; i + 1 < args.length; i += 2) {
			if (same(args[0], args[i])) {
				return args[i + 1];
			}
		}
		return args.length % 2 == 0 ? args[args.length - 1] : null;
	}

	private static boolean same(String a, String b) {
		if (a == null || b == null) {
			return a == b;
		}
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
		} catch (NumberFormatException e) {
			return a.equals(b);
		}
	}
}
