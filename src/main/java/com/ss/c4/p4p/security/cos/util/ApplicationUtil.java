package com.ss.c4.p4p.security.cos.util;

import com.ss.util.DevUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * Helpers shared by the CMS pages.
 */
public class ApplicationUtil {
	public static final String SCREEN_INFOS = "screenInfos";

	/**
	 * Gives a password the form it is stored in.
	 */
	public static String encodePassword(String password) {
		return DevUtil.encodePassword(password);
	}

	/**
	 * Keeps the screen's texts in the session, so that the page after a redirect shows them.
	 */
	public static void setScreenInfos(HttpServletRequest request, String system, String module,
			String screen, String info) {
		// The array order is system, module, screen, info. Each call replaces the texts of the
		// previous screen in the session.
		request.getSession().setAttribute(SCREEN_INFOS, new String[] { system, module, screen, info });
	}
}
