/*
 * Checks the menu service against the root context's data: a search by an example object, then
 * saving a changed local text.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.dto.AdmsMenuDto;
import com.ss.c4.p4p.security.cn.service.AdmsMenuService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdmsMenuServiceImplTest {
	private AdmsMenuService service = (AdmsMenuService) RootContext.bean("admsMenuService");

	@Test
	public void menusAreFoundByExampleAndGetLocalTexts() {
		AdmsMenuDto probe = new AdmsMenuDto();
		probe.setMenuEngDesc("REPORT");
		// The upper-case probe 'REPORT' is expected to find only menu 1004, whose English text is
		// 'Reports'.
		List<AdmsMenuDto> found = service.findAdmsMenu(probe);
		assertEquals(1, found.size());
		assertEquals("1004", found.get(0).getMenuId());

		AdmsMenuDto reports = found.get(0);
		reports.setMenuLocalDesc("Rai ngan prajam wan");
		service.saveAdmsMenus(Collections.singletonList(reports));
		assertEquals("Rai ngan prajam wan", service.findMenuById("1004").getMenuLocalDesc());
		// Saving changed only the local text.
		assertEquals("Reports", service.findMenuById("1004").getMenuEngDesc());
	}
}
