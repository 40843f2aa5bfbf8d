/*
 * Carries one user account: login name, description, password, profile code, store privilege,
 * language and locale, plus creation and update audit data. It overrides the BaseModel audit
 * getters and setters with its own fields, so the BaseModel copies stay unset on this type.
 * Sorting compares login names only, ignoring case.
 */
package com.ss.c4.p4p.security.cos.model;

import java.util.Date;
import java.util.Locale;

public class AdmUser extends BaseModel implements java.io.Serializable {
	private static final long serialVersionUID = 4021307629973771509L;

	public AdmUser() {
	}

	public AdmUser(String aduUser) {
		this.aduUser = aduUser;
	}

	public AdmUser(String aduUser, String aduDesc, String aduPass, String aduProf) {
		this.aduUser = aduUser;
		this.aduDesc = aduDesc;
		this.aduPass = aduPass;
		this.aduProf = aduProf;
	}

	@Override
	public int compareTo(Object o) {
		// Compares login names ignoring case, so "bob" against "Bob" gives 0 and a sorted set
		// keeps only one of them. aduUser must be non-null both here and in o.
		return this.aduUser.compareToIgnoreCase(((AdmUser) o).getAduUser());
	}

	private String aduUser;
	private String aduDesc;
	private String aduPass;
	private String aduProf;
	/**
	 * cred, lastUpd and lastUser hide the BaseModel private fields of the same names. The
	 * overriding accessors read and write these, so values set through a BaseModel reference land
	 * here.
	 */
	private Date cred;
	private String aduStorePriv;
	private Date lastUpd;
	private String lastUser;
	private String aduLang;
	private String credUsr;
	/**
	 * Kept apart from aduLang; nothing in this class derives one from the other or keeps them in
	 * step.
	 */
	private Locale currentLocal;

	public Locale getCurrentLocal() {
		return currentLocal;
	}

	public void setCurrentLocal(Locale currentLocal) {
		this.currentLocal = currentLocal;
	}

	public String getAduDesc() {
		return aduDesc;
	}

	public String getAduLang() {
		return aduLang;
	}

	public String getAduPass() {
		return aduPass;
	}

	public String getAduProf() {
		return aduProf;
	}

	public String getAduStorePriv() {
		return aduStorePriv;
	}

	public String getAduUser() {
		return aduUser;
	}

	/**
	 * @return Returns the cred.
	 */
	@Override
	public Date getCred() {
		return cred;
	}

	/**
	 * @return Returns the credUsr.
	 */
	public String getCredUsr() {
		return credUsr;
	}

	/**
	 * @return Returns the lastUpd.
	 */
	@Override
	public Date getLastUpd() {
		return lastUpd;
	}

	/**
	 * @return Returns the lastUser.
	 */
	@Override
	public String getLastUser() {
		return lastUser;
	}

	public void setAduDesc(String aduDesc) {
		this.aduDesc = aduDesc;
	}

	public void setAduLang(String aduLang) {
		this.aduLang = aduLang;
	}

	public void setAduPass(String aduPass) {
		this.aduPass = aduPass;
	}

	public void setAduProf(String aduProf) {
		this.aduProf = aduProf;
	}

	public void setAduStorePriv(String aduStorePriv) {
		this.aduStorePriv = aduStorePriv;
	}

	public void setAduUser(String aduUser) {
		this.aduUser = aduUser;
	}

	/**
	 * @param cred The cred to set.
	 */
	@Override
	public void setCred(Date cred) {
		this.cred = cred;
	}

	/**
	 * @param credUsr The credUsr to set.
	 */
	public void setCredUsr(String credUsr) {
		this.credUsr = credUsr;
	}

	/**
	 * @param lastUpd The lastUpd to set.
	 */
	@Override
	public void setLastUpd(Date lastUpd) {
		this.lastUpd = lastUpd;
	}

	/**
	 * @param lastUser The lastUser to set.
	 */
	@Override
	public void setLastUser(String lastUser) {
		this.lastUser = lastUser;
	}

	@Override
	public String toString() {
		// Prints identity, password, profile, store privilege and language. cred, credUsr,
		// lastUpd, lastUser and currentLocal are not included.
		return "{aduUser:" + aduUser + ",aduDesc:" + aduDesc + ", aduPass:" + aduPass + ",aduProf:"
				+ aduProf + ", aduStorePriv:" + aduStorePriv + ", aduLang:" + aduLang + "}";

	}
}
