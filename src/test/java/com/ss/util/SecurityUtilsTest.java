/*
 * Checks SecurityUtils: reading the user, profile and language option from the session, copying
 * menus into the CMS menu type and finding them by program code, and, through the securityUtils
 * bean, running commands, moving files and saving uploads on the interface host. script() writes
 * local files and read() consumes them, deleting each file it reads.
 */
package com.ss.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ss.c4.p4p.security.RootContext;
import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.Profile;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cos.model.AdmMenu;
import com.ss.c4.p4p.security.standard.Global;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;

public class SecurityUtilsTest {

	@Test
	public void sessionGivesTheUserAndProfile() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// With no user in the session both lookups give null rather than throwing.
		assertNull(SecurityUtils.getUser(request));
		assertNull(SecurityUtils.getUserProfile(request));

		User user = new User();
		user.setProfile(new Profile("ADMIN", "Administrator", null, null));
		request.getSession().setAttribute(Global.USER_SESSION, user);
		request.getSession().setAttribute(Global.LANGUAGE_DISPLAY_OPTION, "B");
		assertSame(user, SecurityUtils.getUser(request));
		assertEquals("ADMIN", SecurityUtils.getUserProfile(request).getProfileID());
		assertEquals("B", SecurityUtils.getLanguageDisplayOption(request));
	}

	@Test
	public void menusAreCopiedForCmsAndFoundByProgramCode() {
		AdmsMenu menu = new AdmsMenu();
		menu.setMenuId("1001");
		menu.setMenuParent("-1");
		menu.setMenuEngDesc("Users");
		menu.setMenuOrder(2);
		menu.setMenuUrl("USR010;list");
		// Text IDs become Integers: "1001" to 1001 and "-1" to -1.
		List<AdmMenu> cms = SecurityUtils.copyP4MenuToCMSMenu(Collections.singletonList(menu));
		AdmMenu item = cms.get(0);
		assertEquals(Integer.valueOf(1001), item.getAdmMenu());
		assertEquals(Integer.valueOf(-1), item.getAdmParent());
		assertEquals("Users", item.getAdmDesc());
		assertEquals(Integer.valueOf(2), item.getAdmSeq());

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("menuData", cms);
		assertSame(item, SecurityUtils.findPrivilegedMenu("USR010", request));
		// The copied menu is found from the menuData list in the session by the program code in
		// its URL; USR011 matches no menu.
		assertNull(SecurityUtils.findPrivilegedMenu("USR011", request));
	}

	/** The interface host of the stand-in database: this machine, set up by .ci/interface-host. */
	private SecurityUtils host() {
		return (SecurityUtils) RootContext.bean("securityUtils");
	}

	private static File script(String name, String text) throws Exception {
		// Each file gets its own temporary directory, so names cannot clash between tests.
		File file = new File(Files.createTempDirectory("outbox").toFile(), name);
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
		file.setExecutable(true);
		return file;
	}

	private static String read(File file) throws Exception {
		try {
			return new String(Files.readAllBytes(file.toPath()), "UTF-8");
		} finally {
			// The file is deleted even when reading fails.
			file.delete();
		}
	}

	@Test
	public void commandsRunOnTheInterfaceHost() {
		assertEquals("interface", host().getUser());
		// Both commands run in one shell on the host and their outputs are joined, with whoami
		// showing the login user.
		assertEquals("hello\ninterface\n", host().runRemoteCommand("echo hello; whoami"));
		// The quoted semicolon must reach the shell intact rather than split the command.
		assertEquals("a;b\n", host().runRemoteCommand("echo 'a;b'"));
		assertTrue(host().getEnvRemote("scripts").endsWith("/scripts"));
		assertEquals("", host().getEnvRemote("noSuchVariable"));
	}

	@Test
	public void filesGoToTheHostAndBack() throws Exception {
		File local = script("security-note.txt", "to the host");
		host().putFile("/tmp", local.getPath());
		assertEquals("to the host", read(host().getFile("/tmp", "security-note.txt")));

		File job = script("security-job.sh", "#!/bin/sh\necho \"job $1 in $PWD\"\n");
		// $scripts is expected to resolve on the host to its scripts directory.
		host().putFile("$scripts", job.getPath());
		assertEquals(read(job), read(host().getFile("$scripts", "security-job.sh")));
		// runCMSCommand runs the script from that directory, passing 42 as its first argument.
		assertTrue(host().runCMSCommand("security-job.sh 42").startsWith("job 42 in"));
	}

	@Test
	public void uploadedFileIsSaved() throws Exception {
		String name = host().createFileBuffer(
				new MockMultipartFile("file", "C:\\Users\\clerk\\security-upload.txt", "text/plain", "rows".getBytes()));
		// The Windows path in the upload name is cut to the bare file name, and the file is saved
		// under it relative to the working directory.
		assertEquals("security-upload.txt", name);
		assertEquals("rows", read(new File(name)));
	}
}
