/*
 * Drives the security web application end to end with mock servlet objects. One shared
 * DispatcherServlet is started over the root context after the start-up listener has run. Each
 * test builds a request under /security/app and serves it, then checks the response and the
 * request and session attributes left behind. Sign-in tests hand a user over as a token that
 * SecurityService makes from a database user.
 */
package com.ss.c4.p4p.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.c4.p4p.security.cn.model.AdmsMenu;
import com.ss.c4.p4p.security.cn.model.User;
import com.ss.c4.p4p.security.cn.service.SecurityService;
import com.ss.c4.p4p.security.cn.service.TreeMenuService;
import com.ss.c4.p4p.security.cos.model.AdmProfile;
import com.ss.c4.p4p.security.cos.model.AdmUser;
import com.ss.c4.p4p.security.model.UserPermission;
import com.ss.c4.p4p.security.standard.Global;
import com.ss.util.SecurityApplicationListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContextEvent;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.ComponentDefinition;
import org.apache.struts.tiles.TilesUtil;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

/**
 * The web application as web.xml joins it: the start-up listener and the dispatcher servlet on
 * /app/* over the root context.
 */
public class WebTest {
	private static DispatcherServlet dispatcher;

	/**
	 * Built on the first served request and reused by every later one; it is synchronized so that
	 * concurrent callers cannot start two servlets.
	 */
	private static synchronized DispatcherServlet dispatcher() throws Exception {
		if (dispatcher == null) {
			MockServletContext sc = RootContext.servletContext();
			// Set on the shared servlet context before the listener runs, so the listener reads
			// it; every later user of RootContext.servletContext() sees it too.
			sc.addInitParameter("disableAutoGenerateMessage", "true");
			new SecurityApplicationListener().contextInitialized(new ServletContextEvent(sc));
			dispatcher = new DispatcherServlet();
			// Spring takes the servlet's own context file from the servlet name, here
			// security-servlet.xml under WEB-INF, as a child of the root context.
			dispatcher.init(new MockServletConfig(sc, "security"));
		}
		return dispatcher;
	}

	private static MockHttpServletRequest request(String method, String path) {
		// The mock does not split the URI by itself, so the three parts are set to match it; for
		// "/ping" the URI is /security/app/ping, the context path /security, the servlet path /app
		// and the path info /ping.
		MockHttpServletRequest request = new MockHttpServletRequest(RootContext.servletContext(), method, "/security/app" + path);
		request.setContextPath("/security");
		request.setServletPath("/app");
		request.setPathInfo(path);
		return request;
	}

	private static MockHttpServletResponse serve(MockHttpServletRequest request) throws Exception {
		// A fresh response per call keeps the redirects and forwards of one request apart from the
		// next.
		MockHttpServletResponse response = new MockHttpServletResponse();
		dispatcher().service(request, response);
		return response;
	}

	private static MockHttpServletRequest handOff(String handler, String userId) {
		SecurityService security = (SecurityService) RootContext.bean("securityService");
		MockHttpServletRequest request = request("POST", "/otherApplication");
		request.addParameter("do", handler);
		// The token is made from the user as currently stored in the database, so the handler
		// receives one built from current rows.
		request.addParameter("userServer", security.genPostRequest(security.findUserFromId(userId)));
		// A relative link on this server; the tests that expect no redirect replace either it or
		// the token.
		request.addParameter("doLink", "/security/app/otherApplication?do=view");
		return request;
	}

	@Test
	public void startUpReadsSettingsAndWritesTheMessageFiles() throws Exception {
		// Creating and then deleting a temp file yields a unique path that does not exist yet, so
		// the WEB-INF directory for the message files has to be created on the way.
		File webApp = File.createTempFile("webapp", "");
		webApp.delete();
		MockServletContext sc = new MockServletContext("file:" + webApp.getPath());
		// The fresh context gets the shared root context as its attribute, so the listener finds
		// the beans without loading them again.
		sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, RootContext.get());
		new SecurityApplicationListener().contextInitialized(new ServletContextEvent(sc));

		assertEquals("th", sc.getAttribute(Global.COUNTRYCODE_SESSION));
		assertEquals(new Locale("th", "TH"), sc.getAttribute(Global.USER_LOCALE_CODE));
		assertEquals("B", sc.getAttribute(Global.LANGUAGE_DISPLAY_OPTION));
		assertEquals("n/a", sc.getAttribute("WEB_REV_NO"));
		Properties english = new Properties();
		english.load(new FileInputStream(new File(webApp, "WEB-INF/messages.properties")));
		assertEquals("Welcome to Security", english.getProperty("welcome.title"));
		Properties thai = new Properties();
		thai.load(new FileInputStream(new File(webApp, "WEB-INF/messages_th_TH.properties")));
		assertEquals("Yin dee ton rap", thai.getProperty("welcome.title"));
		// Equals the English text, as expected for a key that has no local text.
		assertEquals("Please sign in from your application.", thai.getProperty("welcome.noUser"));
	}

	@Test
	public void pingAnswersTheResponseTimes() throws Exception {
		MockHttpServletRequest request = request("GET", "/ping");
		request.addParameter("do", "ping");
		// The body is trimmed because only the two comma-separated numbers are compared.
		assertEquals("3000,10000", serve(request).getContentAsString().trim());
	}

	@Test
	public void signInHandOffSetsUpTheSession() throws Exception {
		MockHttpServletRequest request = handOff("security", "ADMIN1");
		MockHttpServletResponse response = serve(request);

		// The redirect is exactly the doLink parameter.
		assertEquals("/security/app/otherApplication?do=view", response.getRedirectedUrl());
		assertEquals("ADMIN1", ((User) request.getSession().getAttribute(Global.USER_SESSION)).getUserID());
		// ADMIN1 gets US English, while CLERK1 in a later test gets th_TH.
		assertEquals(Locale.US, request.getSession().getAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME));
		assertEquals("B", request.getSession().getAttribute(Global.LANGUAGE_DISPLAY_OPTION));
		Map menus = (Map) request.getSession().getAttribute(Global.MENUFUNCTION_SESSION);
		assertEquals("Users", ((AdmsMenu) menus.get("SEC0001")).getMenuEngDesc());
		assertTrue(((Map) request.getSession().getAttribute("USER_PERMISSIONS")).containsKey("SEC0001"));
	}

	@Test
	public void handOffRedirectsOnlyOnThisServerAndNeedsAUser() throws Exception {
		for (String handler : new String[] { "security", "securityCMS" }) {
			MockHttpServletRequest request = handOff(handler, "ADMIN1");
			// Neither handler may follow an absolute link to another host.
			request.setParameter("doLink", "http://elsewhere.example/");
			assertNull(serve(request).getRedirectedUrl());
		}
		MockHttpServletRequest request = handOff("securityCMS", "ADMIN1");
		// A token that cannot be read back into a user gives no redirect either.
		request.setParameter("userServer", "not a token");
		assertNull(serve(request).getRedirectedUrl());
	}

	@Test
	public void localUserGetsTheLocaleOfTheInstallation() throws Exception {
		MockHttpServletRequest request = handOff("security", "CLERK1");
		serve(request);
		// The same locale that the start-up test reads for the installation.
		assertEquals(new Locale("th", "TH"), request.getSession().getAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME));
	}

	@Test
	public void cmsHandOffAlsoSetsTheCmsModels() throws Exception {
		MockHttpServletRequest request = handOff("securityCMS", "ADMIN1");
		MockHttpServletResponse response = serve(request);

		assertEquals("/security/app/otherApplication?do=view", response.getRedirectedUrl());
		MockHttpSession session = (MockHttpSession) request.getSession();
		AdmUser userModel = (AdmUser) session.getAttribute("userModel");
		assertEquals("ADMIN", userModel.getAduProf());
		assertEquals(Locale.US, userModel.getCurrentLocal());
		assertEquals(Integer.valueOf(1), ((AdmProfile) session.getAttribute("profileModel")).getSumng());
		assertEquals("ALL", ((Map) session.getAttribute("menuProfileParam")).get("1002"));
		assertEquals(2, ((java.util.List) session.getAttribute("progPriv")).size());
		// Compared exactly, trailing space included.
		assertEquals("Central Merchandise System ", ((String[]) session.getAttribute("screenInfos"))[0]);
		assertNotNull(session.getAttribute(Global.MENUFUNCTION_SESSION));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		MockHttpServletRequest request = handOff("security", "ADMIN1");
		serve(request);
		MockHttpSession session = (MockHttpSession) request.getSession();
		MockHttpServletRequest logout = request("GET", "/otherApplication");
		// Reusing the signed-in session on a new request is what lets logout reach it.
		logout.setSession(session);
		logout.addParameter("do", "logout");
		serve(logout);
		assertTrue(session.isInvalid());
	}

	@Test
	public void visitorWithoutUserGetsTheWelcomePage() throws Exception {
		// Removing the welcome permission first makes the later count show that serving the page
		// stores one row again.
		RootContext.jdbc().update("delete from ADMPERMISSION where UPMSCREEN = 'welcome'");
		MockHttpServletRequest request = request("GET", "/otherApplication");
		MockHttpServletResponse response = serve(request);

		assertEquals("/WEB-INF/jsp/layout.jsp", response.getForwardedUrl());
		assertEquals("welcome", request.getAttribute("screenId"));
		assertEquals("welcome", ((UserPermission) request.getAttribute("userPermission")).getScreenId());
		assertEquals(1, RootContext.jdbc().queryForInt("select count(*) from ADMPERMISSION where UPMSCREEN = 'welcome'"));

		ComponentDefinition header = TilesUtil.getDefinition("appEnv", request, RootContext.servletContext());
		// Runs the header tile's controller by hand, since the forward to layout.jsp renders
		// nothing in a mock; the controller fills the appPath session map.
		header.getOrCreateController().execute(new ComponentContext(header.getAttributes()), request, response,
				RootContext.servletContext());
		Map appPath = (Map) request.getSession().getAttribute("appPath");
		assertEquals("http://localhost:8080/cms/app/", appPath.get("CMS"));
	}

	@Test
	public void interceptorFillsTheProgramBar() throws Exception {
		MockHttpServletRequest request = request("GET", "/ping");
		request.addParameter("do", "ping");
		request.addHeader("Referer", "http://shop:8080/cms/app/SEC0001");
		User user = new User();
		user.setUserID("ADMIN1");
		user.setLanguage("E");
		user.setProfile(new com.ss.c4.p4p.security.cn.model.Profile("ADMIN", "Administrator", null, null));
		// The user and menus are put in the session by hand, so this test does not depend on the
		// hand-off.
		request.getSession().setAttribute(Global.USER_SESSION, user);
		TreeMenuService tree = (TreeMenuService) RootContext.bean("treeMenuService");
		request.getSession().setAttribute(Global.MENUFUNCTION_SESSION,
				tree.getPrivilegeMenuFuction(tree.listPrivilegeMenuFuction("ADMIN")));
		serve(request);

		assertEquals("ping", request.getAttribute("programId"));
		assertEquals("Users", request.getAttribute("programDesc"));
		assertEquals("http://shop:8080/cms/app/", request.getAttribute("logoutURL"));
		assertEquals("true", request.getAttribute("logoutAtt"));
	}
}
