package com.ss.c4.p4p.security;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The module's root context over the stand-in database, loaded once for all tests.
 */
public class RootContext {
	private static ApplicationContext context;

	public static synchronized ApplicationContext get() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context;
	}

	public static Object bean(String name) {
		return get().getBean(name);
	}

	public static JdbcTemplate jdbc() {
		return new JdbcTemplate((javax.sql.DataSource) bean("dataSource"));
	}
}
