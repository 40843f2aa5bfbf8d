/*
 * Checks the time-control service against the day-end window that window() writes into one TBLDTL
 * row, with restore() resetting that row after every test. The tests expect isAccessTime to give 1
 * for a listed profile, 0 for an unlisted one while the window is open, and -1 once it has closed.
 */
package com.ss.c4.p4p.security.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.service.TimeControlService;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class TimeControlServiceImplTest {
	private TimeControlService service = (TimeControlService) RootContext.bean("timeControlService");

	private void window(String from, String to) {
		RootContext.jdbc().update("update TBLDTL set TBDCHA1 = ?, TBDCHA2 = ? where TBDTBNO = 516 and TBDENTCD = '1'",
				new Object[] { from, to });
	}

	@After
	public void restore() {
		window("23:00", "23:59");
	}

	@Test
	public void dayEndWindowLetsInOnlyListedProfiles() {
		window("00:00", "23:59");
		// The trailing space and lower case are expected to make no difference to the match.
		assertEquals(1, service.isAccessTime("admin "));
		assertEquals(0, service.isAccessTime("CLERK"));
		window("00:00", "00:00");
		assertEquals(-1, service.isAccessTime("ADMIN"));
	}

	@Test
	public void warningsComeBeforeTheDayEnd() {
		window("23:59", "23:59");
		List warnings = service.checkChangePeriod();
		assertEquals(3, warnings.size());
		double dayEnd = ((Number) warnings.get(2)).doubleValue();
		// The delta of 1 allows for time passing between the calls that build the list.
		assertEquals(dayEnd - 900, ((Number) warnings.get(0)).doubleValue(), 1);
		assertEquals(dayEnd - 300, ((Number) warnings.get(1)).doubleValue(), 1);

		long toHour = service.getZeroTime();
		// 3600000 ms is one hour, so the value must lie within the coming hour and never be zero.
		assertTrue(toHour > 0 && toHour <= 3600000);
	}
}
