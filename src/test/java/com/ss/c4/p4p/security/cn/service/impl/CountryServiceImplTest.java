/*
 * Checks the country service: the lookups, the installation's country code, and an add, search,
 * edit and delete cycle for Laos.
 */
package com.ss.c4.p4p.security.cn.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.model.Country;
import com.ss.c4.p4p.security.cn.service.CountryService;

import org.junit.Test;

public class CountryServiceImplTest {
	private CountryService service = (CountryService) RootContext.bean("countryService");

	@Test
	public void countriesAreFoundAndMaintained() throws Exception {
		assertEquals("Thailand", service.findCountryByKey("TH").getCountryDesc());
		assertNull(service.findCountryByKey("XX"));
		assertEquals("TH", service.getCountryCode());

		Country laos = new Country("LA", "Laos", true, "ADMIN1", null);
		assertEquals("LA", service.addCountry(laos));
		assertEquals(2, service.listAllCountry().size());
		// A null field is left out of the example, and 'ao' is expected to match Laos only.
		assertEquals(Integer.valueOf(1), service.countCountryByCriteria(new Country(null, "ao", null, null, null)));
		assertEquals("LA", ((Country) service.listCountryByCriteria(new Country("L", null, true, null, null)).get(0)).getCountryID());
		// Both countries are expected to have an updater starting with ADMIN; for Laos it is
		// ADMIN1, set above.
		assertEquals(Integer.valueOf(2), service.countCountryByCriteria("updBy", "ADMIN%"));

		laos.setCountryDesc("Lao PDR");
		service.editCountry(laos);
		assertEquals("Lao PDR", ((Country) service.listCountryByCriteria("countryID", "LA").get(0)).getCountryDesc());
		service.deleteCountry(laos);
		// Deleting returns the data to the state this test starts from, where listAllCountry has
		// one entry.
		assertNull(service.findCountryByKey("LA"));
	}
}
