package com.ss.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cos.model.AdmMenu;
import com.ss.c4.p4p.security.standard.Global;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SecurityUtilsTest {

	@Test
	public void sessionGivesTheUserAndProfile() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertNull(SecurityUtils.getUser(request));
		assertNull(SecurityUtils.getUserProfile(request));

		User user = new User();
		user.setProfile(new Profile("ADMIN", "Administrator", null, null));
		request.getSession().setAttribute(Global.USER_SESSION, user);
		request.getSession().setAttribute(Global.LANGUAGE_DISPLAY_OPTION, "B");
		assertSame(user, SecurityUtils.getUser(request));
		assertEquals("ADMIN", SecurityUtils.getUserProfile(request).getProfileID());
		assertEquals("B", SecurityUtils.getLanguageDisplayOption(request));
	}

	@Test
	public void menusAreCopiedForCmsAndFoundByProgramCode() {
		AdmsMenu menu = new AdmsMenu();
		menu.setMenuId("1001");
		menu.setMenuParent("-1");
		menu.setMenuEngDesc("Users");
		menu.setMenuOrder(2);
		menu.setMenuUrl("USR010;list");
		List<AdmMenu> cms = SecurityUtils.copyP4MenuToCMSMenu(Collections.singletonList(menu));
		AdmMenu item = cms.get(0);
		assertEquals(Integer.valueOf(1001), item.getAdmMenu());
		assertEquals(Integer.valueOf(-1), item.getAdmParent());
		assertEquals("Users", item.getAdmDesc());
		assertEquals(Integer.valueOf(2), item.getAdmSeq());

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("menuData", cms);
		assertSame(item, SecurityUtils.findPrivilegedMenu("USR010", request));
		assertNull(SecurityUtils.findPrivilegedMenu("USR011", request));
	}
}
