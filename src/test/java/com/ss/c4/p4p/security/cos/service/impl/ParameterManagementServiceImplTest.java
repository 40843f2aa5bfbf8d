/*
 * Tests of the parameter service on header (ParamHDR) and detail (ParamDTL) rows: listing, LIKE
 * filtering, update and save round trips, lookups by region, privilege, time and menu parameter,
 * and the rejected interface report. That report takes a table name, a status column, a date
 * column and a dd/MM/yy date, and returns a header row followed by data rows whose fields each end
 * in ";;;". Rows changed in the shared database are restored in finally blocks.
 */
package com.ss.c4.p4p.security.cos.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cos.model.ParamDTL;
import com.ss.c4.p4p.security.cos.model.ParamHDR;
import com.ss.c4.p4p.security.cos.service.ParameterManagementService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ParameterManagementServiceImplTest {
	private ParameterManagementService service = (ParameterManagementService) RootContext.bean("cosParamService");

	@Test
	public void headersAreListedFilteredAndUpdated() throws Exception {
		assertTrue(service.listAll().size() >= 12);
		Map<String, String> criteria = new HashMap<String, String>();
		// Criteria values are LIKE patterns keyed by field name.
		criteria.put("paramTbNo", "52%");
		criteria.put("paramEDesc", "%LANG%");
		List headers = service.filterBy(criteria);
		assertEquals(1, headers.size());
		ParamHDR header = service.findById(new ParamHDR(521));
		assertEquals("Language display", header.getParamEDesc());
		header.setParamLDesc("Kan sadaeng phasa");
		header.setLastUser("ADMIN1");
		// The update returns its row count, and the new local text reads back.
		assertEquals(1, service.updateHDR(header));
		assertEquals("Kan sadaeng phasa", service.findById(new ParamHDR(521)).getParamLDesc());
	}

	@Test
	public void detailsAreListedFoundAndMaintained() throws Exception {
		assertTrue(service.listDTLAll().size() > 10);
		Map<String, String> criteria = new HashMap<String, String>();
		criteria.put("paramTbNo", "500");
		criteria.put("paramEntCD", "%");
		assertEquals(2, service.filterDTLBy(criteria).size());
		assertEquals("B", service.findDTLById(new ParamDTL(521, "1")).getParamCha1());
		assertEquals("Active", service.getDescStatus("A").getParamEDesc());

		// Detail 500/C is saved, renamed, read back with its number as a Double, and removed, so
		// the table ends as it started.
		ParamDTL closed = new ParamDTL(500, "C");
		closed.setParamEDesc("Closed");
		closed.setParamNum1(2.5);
		closed.setLastUser("ADMIN1");
		assertEquals(1, service.saveDTL(closed));
		closed.setParamEDesc("Closed for good");
		assertEquals(1, service.updateDTL(closed));
		ParamDTL stored = service.getDtlDescByHdrDtl(500, "C");
		assertEquals("Closed for good", stored.getParamEDesc());
		assertEquals(Double.valueOf(2.5), stored.getParamNum1());
		assertEquals(1, service.removeDTL(closed));
		assertNull(service.getDtlDescByHdrDtl(500, "C"));
	}

	@Test
	public void lookupsOfRegionsPrivilegesAndTimes() throws Exception {
		// Rows come back as maps keyed by column name.
		Map region = (Map) service.findRegionControl(520, "ADMIN1").get(0);
		assertEquals("R1", region.get("TBDCHA1"));
		assertEquals(2, service.findAppPriv(15).size());
		assertEquals("17:00", ((ParamDTL) service.getTimeConstraint().get(0)).getParamCha1());
		assertEquals(2, service.findByTbdNoAndCha1("15", "sec").size());
		// An unknown profile gives null rather than a role.
		assertEquals("RW", service.findRoleByMenuParam("USR010", "ADMIN"));
		assertNull(service.findRoleByMenuParam("USR010", "NOBODY"));
		assertEquals(1, service.fideTextReport().size());
	}

	@Test
	public void rejectedInterfaceReportOfADay() throws Exception {
		ParamDTL listed = (ParamDTL) service.listRejectExtractionList().get(0);
		assertEquals("INTORDNSO", listed.getParamCha1());

		// The date "05/03/24" matches rows stamped 2024-03-05, so it reads as day, month and
		// two-digit year. Row 0 is the header, and the count from chkRejectInterfaceTable equals
		// the data rows.
		List report = service.findRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE", "05/03/24");
		assertEquals("Order number;;;Store;;;Rejection type;;;Interface date;;;", report.get(0));
		assertEquals(2, report.size());
		assertTrue(((String) report.get(1)).startsWith("PO001;;;001;;;1;;;2024-03-05 00:00:00"));
		assertEquals(1, service.chkRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE", "05/03/24"));

		ParamDTL type = service.findDTLById(new ParamDTL(502, "1"));
		// Raising table 502's second number from 1.0 to 3.0 widens the report from one data row to
		// two. The finally block sets it back.
		type.setParamNum2(3.0);
		service.updateDTL(type);
		try {
			assertEquals(3, service.findRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE", "05/03/24").size());
			assertEquals(2, service.chkRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE", "05/03/24"));
		} finally {
			type.setParamNum2(1.0);
			service.updateDTL(type);
		}
		// With table 502's rows pointing away from INTORDNSO, the single data row becomes PO002
		// instead of PO001.
		RootContext.jdbc().update("update TBLDTL set TBDCHA1 = 'UNLISTED' where TBDTBNO = 502");
		try {
			assertEquals("PO002", ((String) service.findRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE", "05/03/24").get(1)).substring(0, 5));
			assertEquals(1, service.chkRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE", "05/03/24"));
		} finally {
			RootContext.jdbc().update("update TBLDTL set TBDCHA1 = 'INTORDNSO' where TBDTBNO = 502");
		}

		try {
			// A column name carrying extra SQL text is refused with IllegalArgumentException
			// before any query runs, and an unknown table is refused the same way.
			service.findRejectInterfaceTable("INTORDNSO", "INOSTAT", "INODATE) or (1=1", "05/03/24");
			fail("an unknown column reaches the query");
		} catch (IllegalArgumentException e) {
			assertEquals("Unknown table or column: INTORDNSO", e.getMessage());
		}
		try {
			service.chkRejectInterfaceTable("ADMUSERX", "INOSTAT", "INODATE", "05/03/24");
			fail("an unknown table reaches the query");
		} catch (IllegalArgumentException e) {
		}
	}
}
