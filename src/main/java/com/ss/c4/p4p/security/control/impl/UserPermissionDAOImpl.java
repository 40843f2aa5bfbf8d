/*
 * Reads and inserts screen permission rows in ADMPERMISSION through Spring's JdbcTemplate, keyed
 * only by screen id.
 */
package com.ss.c4.p4p.security.control.impl;

import com.ss.c4.p4p.security.control.UserPermissionDAO;
import com.ss.c4.p4p.security.model.UserPermission;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Screen permissions in ADMPERMISSION, one row a screen.
 */
public class UserPermissionDAOImpl extends JdbcDaoSupport implements UserPermissionDAO {

	public UserPermission loadUserPermission(String screenId) throws Exception {
		// queryForObject requires exactly one row, so a missing screen or a duplicate row raises
		// an exception. The returned id is wrapped as it is.
		return new UserPermission((String) getJdbcTemplate().queryForObject(
				"select UPMSCREEN from ADMPERMISSION where UPMSCREEN = ?", new Object[] { screenId }, String.class));
	}

	public void saveUserPermission(UserPermission userPermission) {
		// Inserts without first checking for an existing row.
		getJdbcTemplate().update("insert into ADMPERMISSION (UPMSCREEN) values (?)",
				new Object[] { userPermission.getScreenId() });
	}
}
