package com.ss.util;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class DevUtil {

	public static void main(String[] args) {
	}

	public static String decodePassword(String password) {
		sun.misc.BASE64Decoder decoder = new sun.misc.BASE64Decoder();
		String passwordDecoded = null;
		try {
			passwordDecoded = new String(decoder.decodeBuffer(password));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	
		return passwordDecoded;
	}
	
	public static String encodePassword(String password) {
		sun.misc.BASE64Encoder encoder = new sun.misc.BASE64Encoder();
		String passwordEncoded = null;
		try {
			passwordEncoded = new String(encoder.encode(password.getBytes()));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	
		return passwordEncoded;
	}
}
