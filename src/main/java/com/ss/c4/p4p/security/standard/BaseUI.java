package com.ss.c4.p4p.security.standard;

import java.io.Serializable;

/**
 * How a page shows one kind of field (text, date, number, code) in one role (Input, Display,
 * Key) for one screen mode (Add, Edit, Remove, View, Normal).
 */
public class BaseUI implements Serializable {
	private static final long serialVersionUID = -2179330651493717436L;
	private String fieldType;
	private String role;
	private String mode;

	/**
	 * The fields are set only here, since there are no setters.
	 */
	public BaseUI(String fieldType, String role, String mode) {
		this.fieldType = fieldType;
		this.role = role;
		this.mode = mode;
	}

	public String getFieldType() {
		return fieldType;
	}

	public String getRole() {
		return role;
	}

	public String getMode() {
		return mode;
	}
}
