/*
 * Holds a profile record: its id, description, a super-user-manageable flag, a list of AdmsMenu
 * entries and a map of AdmMenuPF permissions keyed by String. Both collections start empty, so a
 * new profile can take entries at once. Their setters swap in the caller's own collection objects.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 
public class Profile implements Serializable {
	private	static final long serialVersionUID = -11439208061231056L;

	/**
	 * These are the values meant for superUserManagable; the field stores them as a primitive int.
	 */
	public static final Integer SUPERUSER_MANAGABLE = 1;
	public static final Integer SUPERUSER_UNMANAGABLE = 0;
	
	private String profileID;
	private String profileDesc;
	/**
	 * As a primitive, it defaults to 0, the same as SUPERUSER_UNMANAGABLE, until set.
	 */
	private int  superUserManagable;
	private List admsMenuList = new ArrayList();
	
	private Map<String,AdmMenuPF> menuPermission=new HashMap<String, AdmMenuPF>();
	
	private String updBy;
	private Date updDate;
	
	public Profile(){
	}
	
	public Profile(String profileID, String profileDesc, String updBy, Date updDate){
		this.profileID = profileID;
		this.profileDesc = profileDesc;
		this.updBy = updBy;
		this.updDate = updDate;
	}
	
	/**
	 * Appends to whatever list the field holds now, which after setAdmsMenuList is the caller's
	 * list.
	 */
	public void addAdmsMenuToList(AdmsMenu admsMenu) {
		admsMenuList.add(admsMenu);
	}
	
	
	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}
	
	public String getProfileID() {
		return profileID;
	}

	
	public void setProfileDesc(String profileDesc) {
		this.profileDesc = profileDesc;
	}
	
	public String getProfileDesc() {
		return profileDesc;
	}


	public void setAdmsMenuList(List admsMenuList) {
		this.admsMenuList = admsMenuList;
	}
	
	public List getAdmsMenuList() {
		return admsMenuList;
	}

	
	/**
	 * Auto-unboxing means a null argument throws NullPointerException.
	 */
	public void setSuperUserManagable(Integer superUserManagable) {
		this.superUserManagable = superUserManagable;
	}
	
	public Integer getSuperUserManagable() {
		return superUserManagable;
	}	
	

	public void setUpdBy(String updBy) {
		this.updBy = updBy;
	}
	
	public String getUpdBy() {
		return updBy;
	}	
	
	
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}
	
	public Date getUpdDate() {
		return updDate;
	}

	public Map<String, AdmMenuPF> getMenuPermission() {
		return menuPermission;
	}

	public void setMenuPermission(Map<String, AdmMenuPF> menuPermission) {
		this.menuPermission = menuPermission;
	}
	
}
