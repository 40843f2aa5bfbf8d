/*
 * Holds a record keyed by the integer adsAcId, with a user name and the code strings adsDpCd,
 * adsGFmId, adsFmlId, adsDpGfm and adsDpFm. It also has its own creation date, update date and
 * user field, separate from the audit fields inherited from BaseModel, which it leaves alone. It
 * does not override compareTo, so the BaseModel version returns 0 for every pair and a stable sort
 * leaves a list in its original order.
 */
package com.ss.c4.p4p.security.cos.model;

import java.util.Date;

public class AdmUserMS extends BaseModel {
	private static final long serialVersionUID = -2316572228265686849L;

	public AdmUserMS() {
	}

	public AdmUserMS(Integer adsAcId) {
		this.adsAcId = adsAcId;
	}

	/**
	 * Fills only the key, the user and three codes. adsDpGfm, adsDpFm, admUsrMnmd, adsUsr and both
	 * dates stay null until their setters run.
	 */
	public AdmUserMS(Integer adsAcId, String adsUser, String adsDpCd,
			String adsGFmId, String adsFmlId) {
		this.adsAcId = adsAcId;
		this.adsUser = adsUser;
		this.adsDpCd = adsDpCd;
		this.adsGFmId = adsGFmId;
		this.adsFmlId = adsFmlId;
	}

	public Integer getAdmUsrMnmd() {
		return admUsrMnmd;
	}

	public Integer getAdsAcId() {
		return adsAcId;
	}

	public Date getAdsCre() {
		return adsCre;
	}

	public String getAdsDpCd() {
		return adsDpCd;
	}

	public String getAdsFmlId() {
		return adsFmlId;
	}

	public String getAdsGFmId() {
		return adsGFmId;
	}

	public Date getAdsUpd() {
		return adsUpd;
	}

	public String getAdsUser() {
		return adsUser;
	}

	public String getAdsUsr() {
		return adsUsr;
	}

	public void setAdmUsrMnmd(Integer admUsrMnmd) {
		this.admUsrMnmd = admUsrMnmd;
	}

	public void setAdsAcId(Integer adsAcId) {
		this.adsAcId = adsAcId;
	}

	public void setAdsCre(Date adsCre) {
		this.adsCre = adsCre;
	}

	public void setAdsDpCd(String adsDpCd) {
		this.adsDpCd = adsDpCd;
	}

	public void setAdsFmlId(String adsFmlId) {
		this.adsFmlId = adsFmlId;
	}

	public void setAdsGFmId(String adsGFmId) {
		this.adsGFmId = adsGFmId;
	}

	public void setAdsUpd(Date adsUpd) {
		this.adsUpd = adsUpd;
	}

	public String getAdsDpGfm() {
		return adsDpGfm;
	}

	public void setAdsDpGfm(String adsDpGfm) {
		this.adsDpGfm = adsDpGfm;
	}

	public void setAdsUsr(String adsUsr) {
		this.adsUsr = adsUsr;
	}

	public void setAdsUser(String adsUser) {
		this.adsUser = adsUser;
	}

	private Integer adsAcId;
	private String adsUser;
	private String adsDpCd;
	private String adsGFmId;
	private String adsFmlId;

	private String adsDpGfm;
        
        public String getAdsDpFm() {
                return adsDpFm;
        }

        public void setAdsDpFm(String adsDpFm) {
                this.adsDpFm = adsDpFm;
        }

        private  String adsDpFm;

	/**
	 * Boxed Integer, so it is null rather than 0 until setAdmUsrMnmd is called.
	 */
	private Integer admUsrMnmd;
	private String adsUsr;
	private Date adsCre;
	private Date adsUpd;
}
