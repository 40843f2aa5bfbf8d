/*
 * Checks SecurityServiceImpl in two ways. A plain instance turns a User into a token and back. The
 * Spring bean loads a user with permissions and menus from the database and feeds the result
 * through the same token.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.service.SecurityService;
import com.ss.c4.p4p.security.cn.service.TreeMenuService;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class SecurityServiceImplTest {
	/**
	 * Created without Spring, so the token tests run on an instance with nothing injected.
	 */
	private SecurityServiceImpl service = new SecurityServiceImpl();

	@Test
	public void tokenCarriesTheUserToTheOtherApplication() {
		User user = new User();
		user.setUserID("U001");
		user.setFirstname("Anna");
		user.setLanguage("E");
		user.setCountry(new Country("TH", "Thailand", true, "ADM", null));
		Profile profile = new Profile("ADMIN", "Administrator", "ADM", null);
		AdmMenuPF permission = new AdmMenuPF();
		permission.setAdfparam("P1");
		profile.setMenuPermission(Collections.singletonMap("FN0001", permission));
		profile.setAdmsMenuList(Collections.singletonList(new Object[] { "1001", "Menu" }));
		user.setProfile(profile);

		String token = service.genPostRequest(user);
		// genModelFromRequest is expected to rebuild every field set above, including the nested
		// country, profile, permission map and menu rows.
		User back = service.genModelFromRequest(token);

		assertEquals("U001", back.getUserID());
		assertEquals("Anna", back.getFirstname());
		assertEquals("E", back.getLanguage());
		assertEquals("TH", back.getCountry().getCountryID());
		assertEquals("Administrator", back.getProfile().getProfileDesc());
		assertEquals("P1", back.getProfile().getMenuPermission().get("FN0001").getAdfparam());
		assertEquals("1001", ((Object[]) back.getProfile().getAdmsMenuList().get(0))[0]);
	}

	@Test
	public void garbageGivesNoUser() {
		// Text that is not a token gives null instead of an exception.
		assertNull(service.genModelFromRequest("not a token"));
		User user = new User();
		user.getBag().put("file", new java.io.File("x"));
		// A token from a user whose bag holds a File is expected to come back as null as well.
		assertNull(service.genModelFromRequest(service.genPostRequest(user)));
	}

	@Test
	public void userIsFoundWithMenuPermissionsMdListAndMenuFunctions() {
		SecurityService security = (SecurityService) RootContext.bean("securityService");
		// Access changes for one parent only during the lookup and is put back in finally, so
		// later tests see the original value even if the lookup fails.
		RootContext.jdbc().update("update ADMSUBMENUPF set ADFSMACCESS = '2' where ADFSMPARENT = '2'");
		User user;
		try {
			user = security.findUserFromId("ADMIN1");
		} finally {
			RootContext.jdbc().update("update ADMSUBMENUPF set ADFSMACCESS = '1' where ADFSMPARENT = '2'");
		}
		Map permissions = user.getProfile().getMenuPermission();
		assertEquals("ALL", ((AdmMenuPF) permissions.get("SEC0001")).getAdfparam());
		// Permissions are keyed both by function id and by sub-menu text; only 'Remove user' is
		// expected to show the changed access.
		assertEquals(Integer.valueOf(1), ((AdmMenuPF) permissions.get("Add user")).getAdfAcces());
		assertEquals(Integer.valueOf(2), ((AdmMenuPF) permissions.get("Remove user")).getAdfAcces());
		assertEquals(2, user.getMdList().size());
		assertEquals(4, user.getProfile().getAdmsMenuList().size());

		// The menus are built from the round-tripped user, so the menu rows must survive the
		// token.
		User back = security.genModelFromRequest(security.genPostRequest(user));
		Map menus = ((TreeMenuService) RootContext.bean("treeMenuService"))
				.getPrivilegeMenuFuction(back.getProfile().getAdmsMenuList());
		assertEquals("Users", ((AdmsMenu) menus.get("SEC0001")).getMenuEngDesc());
		// Expected as the security application link followed by '+user.htm'.
		assertEquals("http://localhost:8080/security/app/+user.htm", ((AdmsMenu) menus.get("SEC0001")).getMenuUrl());
		assertEquals("Reports", ((AdmsMenu) menus.get("MN1004")).getMenuEngDesc());
	}
}
