/*
 * Builds a mock servlet context over src/main/webapp once per JVM and starts the Spring root
 * context in it from applicationContext.xml. Tests then reach beans and the database through the
 * static helpers.
 */
package com.ss.c4.p4p.security;

import javax.servlet.ServletContextEvent;
import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The module's root context over the stand-in database, loaded once for all tests as web.xml
 * loads it, in a servlet context over src/main/webapp.
 */
public class RootContext {
	private static MockServletContext servletContext;

	public static synchronized MockServletContext servletContext() {
		// The start is synchronized and lazy, so concurrent first callers share one context; the
		// base path is relative to the working directory.
		if (servletContext == null) {
			servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
			servletContext.addInitParameter("contextConfigLocation", "classpath:applicationContext.xml");
			new ContextLoaderListener().contextInitialized(new ServletContextEvent(servletContext));
		}
		return servletContext;
	}

	public static ApplicationContext get() {
		// Reads the context that ContextLoaderListener stored as a servlet context attribute.
		return WebApplicationContextUtils.getWebApplicationContext(servletContext());
	}

	public static Object bean(String name) {
		return get().getBean(name);
	}

	public static JdbcTemplate jdbc() {
		return new JdbcTemplate((DataSource) bean("dataSource"));
	}
}
