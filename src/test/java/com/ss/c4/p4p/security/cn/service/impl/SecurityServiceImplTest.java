package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.c4.p4p.security.cn.model.AdmMenuPF;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;

import java.util.Collections;

import org.junit.Test;

public class SecurityServiceImplTest {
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
		assertNull(service.genModelFromRequest("not a token"));
		assertNull(service.genModelFromRequest("abcde"));
	}
}
