package com.ss.c4.p4p.security.view;

import java.io.Serializable;

/**
 * Page links shown under a list.
 */
public class PageGroup implements Serializable {
	/**
	 * Fixed so serialized instances stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1907765416130330254L;
}
