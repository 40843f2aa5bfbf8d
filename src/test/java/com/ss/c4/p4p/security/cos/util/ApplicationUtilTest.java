package com.ss.c4.p4p.security.cos.util;

import static org.junit.Assert.assertEquals;

import com.ss.util.DevUtil;

import org.junit.Test;

public class ApplicationUtilTest {

	@Test
	public void passwordTakesTheStoredForm() {
		String stored = DevUtil.encodePassword("secret1");
		assertEquals(stored, ApplicationUtil.encodePassword("secret1"));
		assertEquals("secret1", DevUtil.decodePassword(stored));
	}
}
