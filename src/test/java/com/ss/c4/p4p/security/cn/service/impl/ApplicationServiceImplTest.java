/*
 * Checks the application service over the root context's data. The lookups go by key, by example
 * and by property pattern, and then a full add, edit and delete cycle runs for an application and
 * a function.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.model.Application;
import com.ss.c4.p4p.security.cn.model.ApplicationPK;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.model.Function;
import com.ss.c4.p4p.security.cn.service.ApplicationService;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ApplicationServiceImplTest {
	private ApplicationService service = (ApplicationService) RootContext.bean("applicationService");
	/**
	 * The one country used in every key here; each ApplicationPK pairs an application id with it.
	 */
	private Country thailand = new Country("TH", "Thailand", true, null, null);

	@Test
	public void applicationsAreFoundWithTheirFunctions() throws Exception {
		Application sec = service.findApplicationByKey(new ApplicationPK("SEC", thailand));
		assertEquals("Security", sec.getAppDesc());
		assertEquals(3, sec.getFunction().size());
		// An unknown key gives null rather than an exception.
		assertNull(service.findApplicationByKey(new ApplicationPK("NONE", thailand)));
		assertEquals(2, service.listAllApplication().size());

		Application probe = new Application();
		probe.setAppDesc("Merch");
		List found = service.listApplicationByCriteria(probe);
		assertEquals("CMS", ((Application) found.get(0)).getApplicationPK().getApplicationID());
		// Counts return Integer, so the expected value is boxed for equals to match.
		assertEquals(Integer.valueOf(1), service.countApplicationByCriteria(probe));
		// Pattern arguments take SQL-style % wildcards: 'Sec%' finds Security and 'http%' matches
		// both stored links.
		assertEquals("Security", ((Application) service.listApplicationByCriteria("appDesc", "Sec%").get(0)).getAppDesc());
		assertEquals(Integer.valueOf(2), service.countApplicationByCriteria("appLink", "http%"));
		assertEquals("http://localhost:8080/cms/app/", service.getApplicationURL("CMS", "TH"));
	}

	@Test
	public void applicationsAndFunctionsAreMaintained() throws Exception {
		Function report = new Function("POS0001", "Sales report", 1, "sales.htm", true, "ADMIN1", null);
		assertEquals("POS0001", service.addFunction(report));
		report.setFunctionDesc("Daily sales");
		assertEquals("POS0001", service.editFunction(report));

		Application pos = new Application(new ApplicationPK("POS", thailand), "Point of sale", "http://pos/", true, "ADMIN1", null);
		pos.setFunction(new HashSet());
		// The add returns the country id and the application id joined by a space.
		assertEquals("TH POS", service.addApplication(pos));
		service.addFunctionToApplication(pos, report);
		Application stored = service.findApplicationByKey(pos.getApplicationPK());
		assertEquals("Daily sales", ((Function) stored.getFunction().iterator().next()).getFunctionDesc());

		stored.setAppDesc("Tills");
		service.editApplication(stored);
		assertEquals("Tills", service.findApplicationByKey(pos.getApplicationPK()).getAppDesc());
		// The function is detached first, then the application and the function itself are
		// deleted. Afterwards the data is back to the two applications that the lookup test
		// counts.
		service.removeFunctionFromApplication(pos, report);
		assertTrue(service.findApplicationByKey(pos.getApplicationPK()).getFunction().isEmpty());

		assertEquals("TH POS", service.deleteApplication(stored));
		assertEquals("POS0001", service.removeFunction(report));
		// Confirms the delete; a POS row left behind would break the count of two in the other
		// test.
		assertNull(service.findApplicationByKey(pos.getApplicationPK()));
	}
}
