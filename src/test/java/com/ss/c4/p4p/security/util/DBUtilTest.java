/*
 * Checks that DBUtil builds an Oracle thin URL from host and service, and that each login check
 * answers false when nothing listens.
 */
package com.ss.c4.p4p.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.ServerSocket;

import org.junit.Test;

public class DBUtilTest {

	@Test
	public void loginCheckAnswersFalseWhenNoDatabaseListens() throws Exception {
		// Port 0 takes a free port; closing the socket leaves it unused.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();

		DBUtil db = new DBUtil("127.0.0.1:" + port, "xe");
		assertEquals("jdbc:oracle:thin:@//127.0.0.1:" + port + "/xe", db.getUrlString());
		assertFalse(db.checkConnection("thadm", "secret"));
		assertFalse(new DBUtil().checkConnection("thadm", "secret"));
		assertFalse(db.checkConnection("localhost:" + port, "orcl", "thadm", "secret"));
		// The four-argument check replaces host and service in the stored URL.
		assertEquals("jdbc:oracle:thin:@//localhost:" + port + "/orcl", db.getUrlString());
	}
}
