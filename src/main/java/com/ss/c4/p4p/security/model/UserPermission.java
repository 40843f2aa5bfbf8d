package com.ss.c4.p4p.security.model;

import java.io.Serializable;

/**
 * Permission record of one screen, named after its page.
 */
public class UserPermission implements Serializable {
	private static final long serialVersionUID = -5305853227806006473L;
	private String screenId;

	/**
	 * Only the screen id is held, and there is no setter for it.
	 */
	public UserPermission(String screenId) {
		this.screenId = screenId;
	}

	public String getScreenId() {
		return screenId;
	}
}
