/*
 * Serializable sub-menu record holding an AdmSubMenuPK key, a menu name, creation and update dates
 * and two user strings; AdmsMenu gathers these in its subMenuList.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;

public class AdmSubMenu implements Serializable {
	private static final long serialVersionUID = 7232959430412274353L;
	/**
	 * The key compares admsMenu and menuId by value. This class overrides neither equals nor
	 * hashCode, so two AdmSubMenu objects with equal keys are still distinct unless they are the
	 * same instance.
	 */
	private AdmSubMenuPK asmSubMenuPK;
	private String admsMenuName;
	private String admsUser;
	private Date admsUpd;
	private Date admsCre;
	private String userCre;

	
	
	public AdmSubMenu(){
	}
	
	
	
	public String getUserCre() {
		return userCre;
	}

	public void setUserCre(String userCre) {
		this.userCre = userCre;
	}

	public Date getAdmsCre() {
		return admsCre;
	}

	public String getAdmsMenuName() {
		return admsMenuName;
	}

	public Date getAdmsUpd() {
		return admsUpd;
	}

	public String getAdmsUser() {
		return admsUser;
	}

	public AdmSubMenuPK getAsmSubMenuPK() {
		return asmSubMenuPK;
	}



	public void setAdmsCre(Date admsCre) {
		this.admsCre = admsCre;
	}

	public void setAdmsMenuName(String admsMenuName) {
		this.admsMenuName = admsMenuName;
	}

	public void setAdmsUpd(Date admsUpd) {
		this.admsUpd = admsUpd;
	}

	public void setAdmsUser(String admsUser) {
		this.admsUser = admsUser;
	}

	public void setAsmSubMenuPK(AdmSubMenuPK asmSubMenuPK) {
		this.asmSubMenuPK = asmSubMenuPK;
	}

}
