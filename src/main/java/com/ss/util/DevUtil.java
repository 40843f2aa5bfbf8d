/*
 * Converts strings to and from MIME Base64 using the platform default charset. On failure it
 * prints the stack trace and returns null instead of throwing.
 */
package com.ss.util;

import java.util.Base64;

public class DevUtil {

	public static void main(String[] args) {
	}

	/**
	 * The MIME decoder skips line separators and characters outside the Base64 alphabet. Bad
	 * padding throws IllegalArgumentException, which is caught here and gives null.
	 */
	public static String decodePassword(String password) {
		Base64.Decoder decoder = Base64.getMimeDecoder();
		String passwordDecoded = null;
		try {
			passwordDecoded = new String(decoder.decode(password));
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	
		return passwordDecoded;
	}
	
	public static String encodePassword(String password) {
		Base64.Encoder encoder = Base64.getMimeEncoder();
		String passwordEncoded = null;
		try {
			// A null password throws NullPointerException, which the broad catch turns into a null
			// result.
			passwordEncoded = encoder.encodeToString(password.getBytes());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	
		return passwordEncoded;
	}
}
