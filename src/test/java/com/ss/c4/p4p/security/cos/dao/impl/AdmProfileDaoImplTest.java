/*
 * Tests of the profile DAO against seeded profiles ADMIN and CLERK: LIKE searches with and without
 * the superuser filter, lookups by id, a save, update and remove round trip on a temporary
 * profile, and reads of roles, departments and stores.
 */
package com.ss.c4.p4p.security.cos.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cos.dao.AdmProfileDao;
import com.ss.c4.p4p.security.cos.model.AdmProfile;
import com.ss.c4.p4p.security.cos.model.Mstms;
import com.ss.c4.p4p.security.cos.model.StoreGold;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AdmProfileDaoImplTest {
	private AdmProfileDao dao = (AdmProfileDao) RootContext.bean("admProfileDao");

	@Test
	public void profilesAreFoundForSuperUsersOrAll() throws Exception {
		Map<String, String> keywords = new HashMap<String, String>();
		// Both keywords are LIKE patterns.
		keywords.put("keyword1", "%clerk%");
		keywords.put("keyword2", "%clerk%");
		assertEquals("CLERK", ((Map) dao.listProfiles(keywords).get(0)).get("ADPPROF"));
		// The BySuper variants leave CLERK out, so %clerk% finds nothing there while ADM% finds
		// one profile.
		assertEquals(0, dao.listProfilesBySuper(keywords).size());
		keywords.put("keyword1", "ADM%");
		assertEquals(1, dao.listProfilesBySuper(keywords).size());

		// findById treats the id as a pattern, so ADM% finds Administrator, while findDescById
		// matches exactly and returns null for ADM%.
		assertEquals("Administrator", ((AdmProfile) dao.findById(new AdmProfile("ADM%"))).getDesc());
		assertEquals("ADMIN", ((AdmProfile) dao.findByIdBySuper(new AdmProfile("ADMIN"))).getProfile());
		assertNull(dao.findByIdBySuper(new AdmProfile("CLERK")));
		assertEquals("Store clerk", ((AdmProfile) dao.findDescById(new AdmProfile("CLERK"))).getDesc());
		assertNull(dao.findDescByIdBySuper(new AdmProfile("CLERK")));
		assertNull(dao.findDescById(new AdmProfile("ADM%")));
	}

	@Test
	public void profilesAreMaintained() throws Exception {
		AdmProfile temp = new AdmProfile("TEMP", "Temporary", AdmProfile.NONSUPERUSERMANAGABLE);
		temp.setLastUser("ADMIN1");
		// save, update and remove each return the number of rows written, 1 here.
		assertEquals(1, dao.save(temp));
		temp.setDesc("Seasonal");
		assertEquals(1, dao.update(temp));
		assertEquals("Seasonal", ((AdmProfile) dao.findDescById(new AdmProfile("TEMP"))).getDesc());
		assertEquals(1, dao.remove(temp));
		assertNull(dao.findDescById(new AdmProfile("TEMP")));
	}

	@Test
	public void rolesDepartmentsAndStores() throws Exception {
		assertEquals(2, dao.findAllRole("600").size());
		List<Mstms> departments = dao.findDepartment();
		assertEquals(4, departments.size());
		assertEquals("Food", departments.get(0).getMstedesc());
		assertEquals(0, departments.get(0).getMstlevel());
		assertEquals("Fresh food", departments.get(1).getMstedesc());
		List<StoreGold> stores = dao.findStore();
		// The first entry has code R1 and order "0", ahead of store 001, whose region is R1.
		assertEquals("R1", stores.get(0).getStostocd());
		assertEquals("0", stores.get(0).getStoord());
		assertEquals("001", stores.get(1).getStostocd());
		assertEquals("R1", stores.get(1).getStoregion());
		assertEquals(6, stores.size());
	}
}
