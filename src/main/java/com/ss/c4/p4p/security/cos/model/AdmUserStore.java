/*
 * Same columns as AdmUserSTO but typed: an int key and Date values for ausCre and ausUpd. The
 * six-argument constructor sets every field in one step. The no-argument one leaves the key at 0
 * and the rest null.
 */
package com.ss.c4.p4p.security.cos.model;

public class AdmUserStore extends BaseModel {

	/**
	 * Primitive int, so an unset key reads as 0, never null.
	 */
	private int ausAcId;
	private String ausUser;
	private String ausStoCd;
	private java.util.Date ausCre;
	private java.util.Date ausUpd;
	private String ausUsr;

	public AdmUserStore() {
	}

	public AdmUserStore(int ausAcId, String ausUser, String ausStoCd
      			  ,java.util.Date ausCre, java.util.Date ausUpd, String ausUsr){
		this.ausAcId  = ausAcId ; 
		this.ausUser  = ausUser ; 
		this.ausStoCd = ausStoCd; 
		this.ausCre   = ausCre  ; 
		this.ausUpd   = ausUpd  ; 
		this.ausUsr   = ausUsr  ;
	}


	public void setAusAcId(int ausAcId) {
		this.ausAcId = ausAcId;
	}
	public int getAusAcId() {
		return ausAcId;
	}

	public void setAusUser(String ausUser) {
		this.ausUser = ausUser;
	}
	public String getAusUser() {
		return ausUser;
	}

	public void setAusStoCd(String ausStoCd) {
		this.ausStoCd = ausStoCd;
	}
	public String getAusStoCd() {
		return ausStoCd;
	}

	public void setAusCre(java.util.Date ausCre) {
		this.ausCre = ausCre;
	}
	public java.util.Date getAusCre() {
		return ausCre;
	}

	public void setAusUpd(java.util.Date ausUpd) {
		this.ausUpd = ausUpd;
	}
	public java.util.Date getAusUpd() {
		return ausUpd;
	}

	public void setAusUsr(String ausUsr) {
		this.ausUsr = ausUsr;
	}
	public String getAusUsr() {
		return ausUsr;
	}

	@Override
	public String toString() {
		// Prints every field by name inside braces, with dates in Date.toString form. A default
		// instance with key 5 gives "{ausAcId:5,ausUser:null,ausStoCd:null,...}".
		return "{ausAcId:" + this.ausAcId + ",ausUser:" + this.ausUser + ",ausStoCd:" + this.ausStoCd
			+ ",ausCre:" + this.ausCre + ",ausUpd:" + this.ausUpd + ",ausUsr:" + this.ausUsr + "}";

	}
}
