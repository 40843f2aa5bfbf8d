/*
 * Serializable menu node carrying menuId, two descriptions, menuParent, menuUrl, menuImg, levid,
 * menuStatus, menuOrder and creation and update stamps. It also holds two child collections: a
 * typed list of AdmSubMenu entries that callers can grow one at a time, and an untyped
 * functionList that is only stored and returned.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdmsMenu implements Serializable {
	
	private static final long serialVersionUID = -1482884433473790264L;
	
	private String menuId;
	private String menuEngDesc;
	private String menuLocalDesc;
	private String menuParent;
	private String menuUrl;
	private String menuUser;
	private Date menuUpd;
	private Date menuCre;
	private String levid;
	private String menuImg;
	private String menuCreUsr;
	
	
	private String menuStatus;
	/**
	 * Boxed, so an unset order is null rather than 0.
	 */
	private Integer menuOrder;

	/**
	 * Starts as an empty ArrayList so addSubMenuTolist works on a fresh instance. After
	 * setSubMenuList replaces it, adds go to the caller's list instead.
	 */
	private List<AdmSubMenu> subMenuList = new ArrayList<AdmSubMenu>();
	
	
	/**
	 * Raw List with no initial value. getFunctionList returns null until setFunctionList is
	 * called, and element types are not checked at compile time.
	 */
	private List functionList;
	
	public AdmsMenu() {
		super();
		
	}
	
	/**
	 * Appends without any duplicate or null check; for example, adding the same AdmSubMenu twice
	 * to a new menu leaves two entries and a size of 2.
	 */
	public void addSubMenuTolist(AdmSubMenu asm) {
		subMenuList.add(asm);
	}
	
	
	public List getFunctionList() {
		return functionList;
	}
	

	public String getLevid() {
		return levid;
	}

	public Date getMenuCre() {
		return menuCre;
	}

	
	public String getMenuCreUsr() {
		return menuCreUsr;
	}

	public String getMenuEngDesc() {
		return menuEngDesc;
	}



	public String getMenuId() {
		return menuId;
	}


	public String getMenuImg() {
		return menuImg;
	}


	public String getMenuLocalDesc() {
		return menuLocalDesc;
	}

	
	public Integer getMenuOrder() {
		return menuOrder;
	}


	public String getMenuParent() {
		return menuParent;
	}


	public String getMenuStatus() {
		return menuStatus;
	}

	
	public Date getMenuUpd() {
		return menuUpd;
	}


	public String getMenuUrl() {
		return menuUrl;
	}


	public String getMenuUser() {
		return menuUser;
	}
	

	/**
	 * Returns the live list rather than a copy, so changes the caller makes show up in this menu.
	 */
	public List<AdmSubMenu> getSubMenuList() {
		return subMenuList;
	}

	public void setFunctionList(List functionList) {
		this.functionList = functionList;
	}


	public void setLevid(String levid) {
		this.levid = levid;
	}


	public void setMenuCre(Date menuCre) {
		this.menuCre = menuCre;
	}


	public void setMenuCreUsr(String menuCreUsr) {
		this.menuCreUsr = menuCreUsr;
	}


	public void setMenuEngDesc(String menuEngDesc) {
		this.menuEngDesc = menuEngDesc;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setMenuImg(String menuImg) {
		this.menuImg = menuImg;
	}

	public void setMenuLocalDesc(String menuLocalDesc) {
		this.menuLocalDesc = menuLocalDesc;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}

	public void setMenuParent(String menuParent) {
		this.menuParent = menuParent;
	}

	
	public void setMenuStatus(String menuStatus) {
		this.menuStatus = menuStatus;
	}

	public void setMenuUpd(Date menuUpd) {
		this.menuUpd = menuUpd;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public void setMenuUser(String menuUser) {
		this.menuUser = menuUser;
	}

	
	/**
	 * Keeps the given reference as is. Passing null makes a later addSubMenuTolist throw
	 * NullPointerException, and an unmodifiable list makes it throw UnsupportedOperationException.
	 */
	public void setSubMenuList(List<AdmSubMenu> subMenuList) {
		this.subMenuList = subMenuList;
	}
	
	
}
