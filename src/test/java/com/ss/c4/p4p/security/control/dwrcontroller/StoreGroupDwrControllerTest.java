/*
 * Drives StoreGroupDwrController through a real DwrServlet with mock requests, so each call passes
 * through DWR's plain-call parsing, type conversion and session handling as the page's calls do.
 * Call builds the request body of c0-e elements and c0-paramN references, and send posts it and
 * returns the reply script, which the tests search for marshalled fields such as storeCode="003"
 * or for _remoteHandleException. The servlet is built on the first send and reused by every later
 * call. Calls that share one MockHttpSession, such as setQueiredData followed by update or save,
 * see the grid state the earlier call left.
 */
package com.ss.c4.p4p.security.control.dwrcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.standard.Global;

import java.util.List;

import org.directwebremoting.servlet.DwrServlet;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

/**
 * The store group page's calls, sent through the DWR servlet as the browser sends them.
 */
public class StoreGroupDwrControllerTest {
	/**
	 * Static and created under the class lock in send, so DWR initialises once for all tests in
	 * the class.
	 */
	private static DwrServlet dwr;

	/** One DWR call in the browser's plain-call form. */
	static class Call {
		/**
		 * Lines of the request body. The element counter is pre-incremented, so elements are
		 * numbered c0-e1, c0-e2 and so on. The param counter starts at 0, giving c0-param0 first.
		 */
		private final StringBuilder body = new StringBuilder();
		private final String method;
		private int element;
		private int param;

		Call(String method) {
			this.method = method;
		}

		/**
		 * Records one marshalled value and returns the reference string that params and enclosing
		 * objects use to point at it.
		 */
		private String element(String marshalled) {
			body.append("c0-e").append(++element).append('=').append(marshalled).append('\n');
			return "reference:c0-e" + element;
		}

		/** A string, or an object of key/value pairs, or an object of the numbered objects given. */
		String value(Object value) {
			if (value instanceof String) {
				return element("string:" + value);
			}
			// Any non-String value must be an Object[] of alternating keys and values, and each
			// value is marshalled first, so nested elements get lower numbers. For example,
			// {"storeCode","003"} yields c0-e1=string:003, then
			// c0-e2=Object_Object:{storeCode:reference:c0-e1}. An empty array gives
			// Object_Object:{}.
			Object[] pairs = (Object[]) value;
			StringBuilder object = new StringBuilder("Object_Object:{");
			for (int i = 0; i < pairs.length; i += 2) {
				object.append(i == 0 ? "" : ", ").append(pairs[i]).append(':').append(value(pairs[i + 1]));
			}
			return element(object.append('}').toString());
		}

		/**
		 * Arguments reach the method in the order param and list are called.
		 */
		Call param(Object value) {
			String ref = value(value);
			body.append("c0-param").append(param++).append('=').append(ref).append('\n');
			return this;
		}

		/**
		 * Each string becomes its own element, then the array refers to them. For example,
		 * list("003","101") writes c0-e1 and c0-e2 as strings and
		 * c0-e3=Array:[reference:c0-e1,reference:c0-e2].
		 */
		Call list(String... values) {
			StringBuilder array = new StringBuilder("Array:[");
			for (int i = 0; i < values.length; i++) {
				array.append(i == 0 ? "" : ",").append(value(values[i]));
			}
			body.append("c0-param").append(param++).append('=').append(element(array.append(']').toString())).append('\n');
			return this;
		}

		String send(MockHttpSession session) throws Exception {
			synchronized (StoreGroupDwrControllerTest.class) {
				if (dwr == null) {
					dwr = new DwrServlet();
					dwr.init(new MockServletConfig(RootContext.servletContext(), "dwr"));
				}
			}
			// The path info names the script and the method. The context and servlet paths are set
			// so DWR sees the request as mapped under /dwr.
			String path = "/call/plaincall/StoreGroupDwrController." + method + ".dwr";
			MockHttpServletRequest request = new MockHttpServletRequest(RootContext.servletContext(), "POST", "/security/dwr" + path);
			request.setContextPath("/security");
			request.setServletPath("/dwr");
			request.setPathInfo(path);
			request.setSession(session);
			request.setContentType("text/plain");
			// One call in a batch: callCount=1, then the c0 fields and parameter lines, and
			// batchId=0. The httpSessionId is taken from the session given, so it matches the
			// request's session.
			request.setContent(("callCount=1\npage=/security/storeGroup.htm\nhttpSessionId=" + session.getId()
					+ "\nscriptSessionId=STOREGROUPPAGE\nc0-scriptName=StoreGroupDwrController\nc0-methodName=" + method
					+ "\nc0-id=0\n" + body + "batchId=0\n").getBytes("UTF-8"));
			MockHttpServletResponse response = new MockHttpServletResponse();
			dwr.service(request, response);
			return response.getContentAsString();
		}
	}

	/**
	 * The user holds only an id. The controller reads it from this attribute, for example as the
	 * creator SGRCREUSR of a new group.
	 */
	private static MockHttpSession signedIn(String userId) {
		MockHttpSession session = new MockHttpSession(RootContext.servletContext());
		User user = new User();
		user.setUserID(userId);
		session.setAttribute(Global.USER_SESSION, user);
		return session;
	}

	/**
	 * Empty strings leave a criterion unused.
	 */
	private static Object[] search(String id, String name, String storeCode) {
		return new Object[] { "type", "storeGroup", "storeGroupId", id, "storeGroupName", name, "storeCodeId", storeCode };
	}

	private static Object[] row(String storeCode) {
		return new Object[] { "storeCode", storeCode };
	}

	private static List stores(String group) {
		// Sorted, so a group's stores can be compared as one list string.
		return RootContext.jdbc().queryForList("select SGDSTOCD from STOGRPDTL where SGDGRPID = ? order by SGDSTOCD",
				new Object[] { group }, String.class);
	}

	@Test
	public void groupsAreSearchedByIdNameOrStore() throws Exception {
		String reply = new Call("query").param(search("", "south", "")).send(signedIn("ADMIN1"));
		assertTrue(reply, reply.contains("storeGroupId=\"G002\""));
		assertFalse(reply.contains("G001"));
		// Searching by store code "10" selects groups G002 and G003 but not G001.
		reply = new Call("query").param(search("", "", "10")).send(signedIn("ADMIN1"));
		assertTrue(reply.contains("G002") && reply.contains("G003") && !reply.contains("G001"));
	}

	@Test
	public void storesOfAGroupComeWithTheirParameterNames() throws Exception {
		// The storeGroupA type lists a group's stores with their name, city, state, region, format
		// and category texts.
		String reply = new Call("query").param(new Object[] { "type", "storeGroupA", "storeGroupId", "G002" })
				.send(signedIn("ADMIN1"));
		assertTrue(reply, reply.contains("storeCode=\"101\""));
		assertTrue(reply.contains("storeEngName=\"Hat Yai\""));
		assertTrue(reply.contains("city=\"Hat Yai\""));
		assertTrue(reply.contains("state=\"Songkhla\""));
		assertTrue(reply.contains("region=\"South\""));
		assertTrue(reply.contains("storeFormat=\"Hypermarket\""));
		assertTrue(reply.contains("storeCategory=\"Flagship\""));
	}

	@Test
	public void groupIsAddedAndRenamed() throws Exception {
		new Call("addStoreGroup").param("G010").param("Northern stores").send(signedIn("ADMIN1"));
		assertTrue(new Call("query").param(search("G010", "", "")).send(signedIn("ADMIN1")).contains("Northern stores"));
		new Call("updateStoreGroup").param("G010").param("Upcountry stores").send(signedIn("ADMIN1"));
		assertTrue(new Call("query").param(search("G010", "", "")).send(signedIn("ADMIN1")).contains("Upcountry stores"));
		// The creator comes from the session user.
		assertEquals("ADMIN1", RootContext.jdbc().queryForObject("select SGRCREUSR from STOGRP where SGRGRPID = 'G010'", String.class));
		// An overlong name makes the controller fail, and DWR replies with its exception handler
		// call instead of a result.
		String reply = new Call("updateStoreGroup").param("G010").param("Upcountry stores of the north and the north-east, by province")
				.send(signedIn("ADMIN1"));
		assertTrue(reply, reply.contains("_remoteHandleException"));
	}

	@Test
	public void groupWithUsersStaysAndOneWithoutGoesWithItsStores() throws Exception {
		// G001 still has users, so removal is refused with a message and its row stays.
		String reply = new Call("removeStoreGroup").param("G001").send(signedIn("ADMIN1"));
		assertTrue(reply, reply.contains("there are user(s) in this group"));
		assertEquals(1, RootContext.jdbc().queryForInt("select count(*) from STOGRP where SGRGRPID = 'G001'"));

		new Call("addStoreGroup").param("G011").param("Temporary").send(signedIn("ADMIN1"));
		new Call("assignStoreGroup").param("G011").list("003", "101").send(signedIn("ADMIN1"));
		assertEquals(2, stores("G011").size());
		// G011 has no users, so it is removed along with its two store detail rows.
		new Call("removeStoreGroup").param("G011").send(signedIn("ADMIN1"));
		assertEquals(0, RootContext.jdbc().queryForInt("select count(*) from STOGRP where SGRGRPID = 'G011'"));
		assertTrue(stores("G011").isEmpty());
	}

	@Test
	public void storeCodeAddsItsRowOrIsRefused() throws Exception {
		MockHttpSession session = signedIn("ADMIN1");
		// Starts an empty grid under the key storeCode in this session. Each update then adds the
		// row for the code given, or returns a message for an unknown code such as 999.
		new Call("setQueiredData").param("storeCode").param(new Object[0]).send(session);
		String reply = new Call("update").param(new Object[] { "storeCode", "003" }).send(session);
		assertTrue(reply, reply.contains("storeCode=\"003\"") && reply.contains("city=\"Nonthaburi\""));
		reply = new Call("update").param(new Object[] { "storeCode", "999" }).send(session);
		assertTrue(reply, reply.contains("generate Store code 999"));
	}

	@Test
	public void criteriaAddTheMatchingStoresNotInTheGrid() throws Exception {
		MockHttpSession session = signedIn("ADMIN1");
		new Call("setQueiredData").param("storeCode").param(new Object[] { "0", row("001") }).send(session);
		// Region and format criteria add every matching store not already in the grid: 002 and 003
		// join, and 001, already row 0, is not repeated.
		String reply = new Call("update").param(new Object[] { "regionCombo", "R1", "storeFormatCombo", "SUPER" }).send(session);
		assertTrue(reply, reply.contains("\"002\"") && reply.contains("\"003\""));
		assertFalse(reply.contains("\"001\""));
	}

	@Test
	public void storeListComesAsBeans() throws Exception {
		String reply = new Call("getStoreList").param(new Object[] { "cityCombo", "C01" }).send(signedIn("ADMIN1"));
		assertTrue(reply, reply.contains("code=\"001\"") && reply.contains("code=\"002\""));
		assertFalse(reply.contains("code=\"003\""));
	}

	@Test
	public void deleteRenumbersTheRemainingRows() throws Exception {
		MockHttpSession session = signedIn("ADMIN1");
		// Removing 002 from a three-row grid renumbers the rest to keys '0' and '1'. The second
		// delete names a code the grid lacks, so 003 stays.
		new Call("delete").param(new Object[] { "id", "grid1", "storeId", "002" })
				.param(new Object[] { "0", row("001"), "1", row("002"), "2", row("003") }).send(session);
		String reply = new Call("getQueiredData").param("grid1").send(session);
		assertTrue(reply, reply.contains("'0':s") && reply.contains("'1':s") && !reply.contains("'2':s"));
		assertTrue(reply.contains("storeCode=\"003\"") && !reply.contains("\"002\""));

		new Call("delete").param(new Object[] { "id", "grid1", "storeId", "0030" })
				.param(new Object[] { "0", row("001"), "1", row("003") }).send(session);
		assertTrue(new Call("getQueiredData").param("grid1").send(session).contains("storeCode=\"003\""));
	}

	@Test
	public void saveWritesTheGridToTheGroup() throws Exception {
		MockHttpSession session = signedIn("ADMIN1");
		new Call("setQueiredData").param("grid2").param(new Object[] { "0", row("002"), "1", row("101") }).send(session);
		// Saving grid2 into G003 leaves the group with exactly stores 002 and 101.
		new Call("save").param(new Object[0]).param(new Object[] { "storeGroupId", "G003", "id", "grid2" }).send(session);
		assertEquals("[002, 101]", stores("G003").toString());

		new Call("setQueiredData").param("grid3").param(new Object[] { "0", row("STORE-00001") }).send(session);
		// A store code of this length makes the save fail, and the reply carries DWR's exception
		// handler.
		String reply = new Call("save").param(new Object[0]).param(new Object[] { "storeGroupId", "G012", "id", "grid3" }).send(session);
		assertTrue(reply, reply.contains("_remoteHandleException"));
	}

	@Test
	public void newStoreJoinsEveryGroupOfItsReferenceStore() throws Exception {
		// Counts the groups holding 002 but not 003: the groups that 003 should join.
		int groups = RootContext.jdbc().queryForInt("select count(*) from STOGRPDTL where SGDSTOCD = '002'"
				+ " and SGDGRPID not in (select SGDGRPID from STOGRPDTL where SGDSTOCD = '003')");
		String reply = new Call("autoAssignNewStore").param("002").param("003").send(signedIn("ADMIN1"));
		// The callback's arguments are batch 0, call 0 and the result, which is the number of
		// groups the new store joined.
		assertTrue(reply, reply.contains("_remoteHandleCallback('0','0'," + groups + ")"));
		assertTrue(stores("G001").contains("003"));
	}

	@Test
	public void storesOfTheUsersGroupByCodePrefix() throws Exception {
		// storeByUser lists the stores of the signed-in user's group whose code starts with the
		// query: "1" finds 101, while "9" finds none.
		String reply = new Call("query").param(new Object[] { "type", "storeByUser", "query", "1", "userLang", "en_US" })
				.send(signedIn("CLERK1"));
		assertTrue(reply, reply.contains("code=\"101\"") && reply.contains("desc=\"Hat Yai\""));
		reply = new Call("query").param(new Object[] { "type", "storeByUser", "query", "9", "userLang", "th_TH" })
				.send(signedIn("CLERK1"));
		assertFalse(reply, reply.contains("code="));
	}
}
