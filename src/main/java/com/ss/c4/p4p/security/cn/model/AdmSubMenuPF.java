/*
 * Holds a sub-menu record keyed by AdmSubMenuPFPK (adfsparent and adfsmprof), with adfsmaccess,
 * adfsmacl, creation and update dates and two user strings. Unlike AdmMenuPF it does not implement
 * Serializable, and it keeps its access value as text rather than an Integer.
 */
package com.ss.c4.p4p.security.cn.model;

import java.util.Date;

public class AdmSubMenuPF {
	
	/**
	 * Starts null. Key equality lives in AdmSubMenuPFPK, while this class keeps Object's identity
	 * equality.
	 */
	private AdmSubMenuPFPK admSubMenuPFPK;
	/**
	 * Held as a String here, whereas AdmMenuPF keeps its access value as an Integer, so moving
	 * values between the two needs an explicit conversion.
	 */
	private String adfsmaccess;
	private Date adfsmcre;
	private Date adfsmupd;
	private String adfsmusr;
	private String adfscreusr;
	private String adfsmacl;
	
	public AdmSubMenuPF(){
		
	}
	
	
	public String getAdfscreusr() {
		return adfscreusr;
	}


	public void setAdfscreusr(String adfscreusr) {
		this.adfscreusr = adfscreusr;
	}


	public String getAdfsmaccess() {
		return adfsmaccess;
	}
	public void setAdfsmaccess(String adfsmaccess) {
		this.adfsmaccess = adfsmaccess;
	}
	public Date getAdfsmcre() {
		return adfsmcre;
	}
	public void setAdfsmcre(Date adfsmcre) {
		this.adfsmcre = adfsmcre;
	}
	public Date getAdfsmupd() {
		return adfsmupd;
	}
	public void setAdfsmupd(Date adfsmupd) {
		this.adfsmupd = adfsmupd;
	}
	public String getAdfsmusr() {
		return adfsmusr;
	}
	public void setAdfsmusr(String adfsmusr) {
		this.adfsmusr = adfsmusr;
	}
	public String getAdfsmacl() {
		return adfsmacl;
	}
	public void setAdfsmacl(String adfsmacl) {
		this.adfsmacl = adfsmacl;
	}


	public AdmSubMenuPFPK getAdmSubMenuPFPK() {
		return admSubMenuPFPK;
	}


	public void setAdmSubMenuPFPK(AdmSubMenuPFPK admSubMenuPFPK) {
		this.admSubMenuPFPK = admSubMenuPFPK;
	}
	
	
}
