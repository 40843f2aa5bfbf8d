/*
 * Identifies a menu-function pair by menu id and function id, with value equality, so two keys
 * holding the same pair are interchangeable in hash-based collections.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Composite key of menu and function for AdmMenuFunction.
 */
public class AdmMenuFunctionPK implements Serializable {
	private static final long serialVersionUID = 6317360522843517021L;

	private String menuId;
	private String functionId;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	/**
	 * Compares both fields null-safely, so two keys with all fields null are equal; instanceof
	 * also accepts subclasses.
	 */
	public boolean equals(Object o) {
		return o instanceof AdmMenuFunctionPK && Objects.equals(menuId, ((AdmMenuFunctionPK) o).menuId)
				&& Objects.equals(functionId, ((AdmMenuFunctionPK) o).functionId);
	}

	/**
	 * Consistent with equals: equal pairs always give the same hash.
	 */
	public int hashCode() {
		return Objects.hash(menuId, functionId);
	}
}
