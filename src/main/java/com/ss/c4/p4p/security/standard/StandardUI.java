/*
 * Maps the five int mode codes (add, edit, remove, view, normal) to CentralUI objects built with
 * matching labels.
 */
package com.ss.c4.p4p.security.standard;

import java.io.Serializable;

public class StandardUI implements Serializable  {
	
	/**
	 * getDisplay returns these per-instance objects, not the static constants below, so changes
	 * made to them stay with this StandardUI.
	 */
	private CentralUI addUI = new CentralUI("Add");
	private CentralUI editUI = new CentralUI("Edit");
	private CentralUI removeUI = new CentralUI("Remove");
	private CentralUI viewUI = new CentralUI("View");
	private CentralUI normalUI = new CentralUI("Normal");
	
	public static final CentralUI ADD_UI = new CentralUI("Add");
	public static final CentralUI EDIT_UI = new CentralUI("Edit");
	public static final CentralUI REMOVE_UI = new CentralUI("Remove");
	public static final CentralUI VIEW_UI = new CentralUI("View");
	public static final CentralUI NORMAL_UI = new CentralUI("Normal");
	
	public static final int ADD_MODE = 0;
	public static final int EDIT_MODE = 1;
	public static final int REMOVE_MODE = 2;
	public static final int VIEW_MODE = 3;
	public static final int NORMAL_MODE = 4;
	
	/**
	 * Codes outside 0 to 4 match no case and return null; for example, getDisplay(EDIT_MODE), that
	 * is 1, returns editUI.
	 */
	public CentralUI getDisplay(int mode){
		CentralUI ret = null;
		switch(mode){
			case ADD_MODE: ret = addUI;break;
			case EDIT_MODE: ret = editUI;break;
			case REMOVE_MODE: ret = removeUI;break;
			case VIEW_MODE: ret = viewUI;break;
			case NORMAL_MODE: ret = normalUI;break;
		}
		
		return ret;
	}
}
