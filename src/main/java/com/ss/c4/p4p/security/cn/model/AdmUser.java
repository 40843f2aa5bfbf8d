/*
 * Serializable record of four strings (aduUser, aduDesc, aduPass and aduProf) with plain accessors
 * and no validation, so any of them may be null or empty.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;

public class AdmUser implements Serializable {
	
	private String aduUser;
	private String aduDesc;
	/**
	 * Held and returned as the exact string given; nothing in this class transforms it.
	 */
	private String aduPass;
	private String aduProf;

	public AdmUser() {
		super();
	
	}
	
	
	public String getAduUser() {
		return aduUser;
	}
	public void setAduUser(String aduUser) {
		this.aduUser = aduUser;
	}
	public String getAduDesc() {
		return aduDesc;
	}
	public void setAduDesc(String aduDesc) {
		this.aduDesc = aduDesc;
	}
	public String getAduPass() {
		return aduPass;
	}
	public void setAduPass(String aduPass) {
		this.aduPass = aduPass;
	}
	public String getAduProf() {
		return aduProf;
	}
	public void setAduProf(String aduProf) {
		this.aduProf = aduProf;
	}
	
	
	
	
	

}
