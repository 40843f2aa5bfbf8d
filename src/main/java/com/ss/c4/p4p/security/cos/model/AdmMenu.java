/*
 * Carries one CMS menu item: numeric id, description, parent id, sequence and program text.
 */
package com.ss.c4.p4p.security.cos.model;

/**
 * Menu item as the CMS pages know it; admProg holds the program code first, followed by any
 * further values after ";".
 */
public class AdmMenu extends BaseModel {
	private static final long serialVersionUID = -3516092818460327541L;

	private Integer admMenu;
	private String admDesc;
	/**
	 * Boxed, so it can be null.
	 */
	private Integer admParent;
	private Integer admSeq;
	private String admProg;

	public Integer getAdmMenu() {
		return admMenu;
	}

	public void setAdmMenu(Integer admMenu) {
		this.admMenu = admMenu;
	}

	public String getAdmDesc() {
		return admDesc;
	}

	public void setAdmDesc(String admDesc) {
		this.admDesc = admDesc;
	}

	public Integer getAdmParent() {
		return admParent;
	}

	public void setAdmParent(Integer admParent) {
		this.admParent = admParent;
	}

	public Integer getAdmSeq() {
		return admSeq;
	}

	public void setAdmSeq(Integer admSeq) {
		this.admSeq = admSeq;
	}

	public String getAdmProg() {
		return admProg;
	}

	public void setAdmProg(String admProg) {
		this.admProg = admProg;
	}

	/**
	 * The only constructor: the id is given up front, and the other fields are filled through
	 * setters.
	 */
	public AdmMenu(Integer admMenu) {
		this.admMenu = admMenu;
	}
}
