/*
 * Integration tests of the user service against two seeded users: sign-in by id and plain
 * password, listing and counting by criteria, and an add, edit, find, delete round trip on a
 * temporary user, which is deleted at the end so the seeded count of two holds for other tests.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.UserService;
import com.ss.c4.p4p.security.cos.util.ApplicationUtil;

import org.junit.Test;

public class UserServiceImplTest {
	private UserService service = (UserService) RootContext.bean("userService");

	@Test
	public void loginTakesTheEncodedPassword() throws Exception {
		// The password is passed in plain form. The stored value is encoded, as TEMP1 shows by
		// being stored with encodePassword("temp") and signing in with "temp".
		User user = service.login("ADMIN1", "secret1");
		assertEquals("Administrator", user.getProfile().getProfileDesc());
		assertEquals("TH", user.getCountry().getCountryID());
		try {
			// A wrong password throws a RuntimeException whose message is the code MS0494, while
			// an unknown user id returns null.
			service.login("ADMIN1", "secret2");
			fail("a wrong password signs in");
		} catch (RuntimeException e) {
			assertEquals("MS0494", e.getMessage());
		}
		assertNull(service.login("NOBODY", "secret1"));
	}

	@Test
	public void usersAreListedAndMaintained() throws Exception {
		assertEquals(2, service.listUsers().size());
		// The criteria are a field name and a value. "%Clerk" is a LIKE pattern.
		assertEquals("ADMIN1", ((User) service.listUserByCriteria("store", "G001").get(0)).getUserID());
		assertEquals(Integer.valueOf(1), service.countUserByCriteria("firstname", "%Clerk"));
		User probe = new User();
		probe.setFirstname("Anna");
		// A probe user counts by the fields that are set, here only the first name.
		assertEquals(Integer.valueOf(1), service.countUserByCriteria(probe));

		User temp = new User();
		temp.setUserID("TEMP1");
		temp.setFirstname("Temporary");
		temp.setPassword(ApplicationUtil.encodePassword("temp"));
		// The profile and country objects carry only the keys the user rows need: CLERK and TH.
		temp.setProfile(new Profile("CLERK", "Store clerk", null, null));
		temp.setCountry(new Country("TH", null, null, null, null));
		temp.setLanguage("E");
		assertEquals("TEMP1", service.addUser(temp));
		assertEquals(3, service.getAllUser().size());
		temp.setStore("G002");
		service.editUser(temp);
		assertEquals("G002", service.findUserByKey("TEMP1").getStore());
		assertEquals("TEMP1", service.login("TEMP1", "temp").getUserID());
		service.deleteUser(temp);
		assertNull(service.findUserByKey("TEMP1"));
		assertEquals(2, service.getAllUser().size());
	}
}
