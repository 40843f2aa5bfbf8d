/*
 * Composite key for AdmSubMenu made of admsMenu and menuId, with value-based equals and hashCode,
 * so two separately built keys holding the same strings are interchangeable.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Objects;

public class AdmSubMenuPK implements Serializable {
	private String admsMenu;
	private String menuId;
	
	public AdmSubMenuPK() {
		super();
	
	}

	
	public String getAdmsMenu() {
		return admsMenu;
	}
	public void setAdmsMenu(String admsMenu) {
		this.admsMenu = admsMenu;
	}
	public String getMenuId() {
		return menuId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public boolean equals(Object o) {
		return o instanceof AdmSubMenuPK && Objects.equals(admsMenu, ((AdmSubMenuPK) o).admsMenu)
				&& Objects.equals(menuId, ((AdmSubMenuPK) o).menuId);
	}

	/**
	 * Objects.hash accepts nulls, so a key with unset fields still hashes without error. Any
	 * change to the fields compared in equals must be mirrored here.
	 */
	public int hashCode() {
		return Objects.hash(admsMenu, menuId);
	}
	

}
