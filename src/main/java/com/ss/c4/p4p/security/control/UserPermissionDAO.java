package com.ss.c4.p4p.security.control;

import com.ss.c4.p4p.security.model.UserPermission;

/**
 * Reads and stores screen permissions.
 */
public interface UserPermissionDAO {
	/**
	 * Throws when the screen has no permission record.
	 */
	public UserPermission loadUserPermission(String screenId) throws Exception;

	/**
	 * Inserts a record for the screen without looking for an existing one.
	 */
	public void saveUserPermission(UserPermission userPermission);
}
