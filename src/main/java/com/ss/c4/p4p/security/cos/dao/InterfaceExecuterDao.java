package com.ss.c4.p4p.security.cos.dao;

import java.util.HashMap;

/**
 * Finds the interface host that remote commands run on.
 */
public interface InterfaceExecuterDao {
	/**
	 * Returns the host's login under "USER" and its name under "HOST".
	 */
	public HashMap findCriteria();
}
