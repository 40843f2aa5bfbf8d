/*
 * Serializable record pairing an AdmMenuPFPK key, built from adfprof and adfparent, with the
 * adfparam, adfAcces and adfAcl values and with creation and update dates and users. It only
 * stores and returns what it is given.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;

public class AdmMenuPF implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps older serialized instances readable after recompiles, as long
	 * as the field layout stays compatible.
	 */
	private static final long serialVersionUID = -5698735831744911705L;
	
	private Date cre;
	private Date upd;
	private String userCre;
	private String userUpd;
	
	/**
	 * Key equality and hashing come from AdmMenuPFPK's own equals and hashCode. This class
	 * overrides neither, so two AdmMenuPF objects are equal only when they are the same instance.
	 */
	private AdmMenuPFPK admpfpk;
	private String adfparam;
	/**
	 * Boxed Integer, so it is null until set, and unboxing it to an int in that state throws
	 * NullPointerException.
	 */
	private Integer adfAcces;
	private String adfAcl;
	
	public AdmMenuPF(){
		
	}
	
	public Integer getAdfAcces() {
		return adfAcces;
	}
	public void setAdfAcces(Integer adfAcces) {
		this.adfAcces = adfAcces;
	}
	public String getAdfAcl() {
		return adfAcl;
	}
	public void setAdfAcl(String adfAcl) {
		this.adfAcl = adfAcl;
	}
	public String getAdfparam() {
		return adfparam;
	}
	public void setAdfparam(String adfparam) {
		this.adfparam = adfparam;
	}
	public Date getCre() {
		return cre;
	}
	public void setCre(Date cre) {
		this.cre = cre;
	}
	public Date getUpd() {
		return upd;
	}
	public void setUpd(Date upd) {
		this.upd = upd;
	}
	public String getUserCre() {
		return userCre;
	}
	public void setUserCre(String userCre) {
		this.userCre = userCre;
	}
	public AdmMenuPFPK getAdmpfpk() {
		return admpfpk;
	}
	public void setAdmpfpk(AdmMenuPFPK admpfpk) {
		this.admpfpk = admpfpk;
	}

	public String getUserUpd() {
		return userUpd;
	}

	public void setUserUpd(String userUpd) {
		this.userUpd = userUpd;
	}

}
