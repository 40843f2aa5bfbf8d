/*
 * Serializable record of nine independent fields: several string codes and ids, two Integer
 * values, creation and update dates and two user strings. Each field has a plain getter and
 * setter, and no rule ties one field to another.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;

public class AdmUserMS implements Serializable {
	
	/**
	 * An explicit serialVersionUID keeps the serialized form stable while fields change in
	 * compatible ways.
	 */
	private static final long serialVersionUID = -2316572228265686849L;
	private String adsDpCd;
	private String adsUserCre;
	/**
	 * admUsrMnMd and adsAcId are boxed Integers, so unset values are null and must be checked
	 * before unboxing or arithmetic.
	 */
	private Integer admUsrMnMd;
	private String adsFmlId;
	private Integer adsAcId;
	private Date adsCre;
	private Date adsUpd;
	/**
	 * adsUser and adsUserCre are separate strings, and setting one never fills the other.
	 */
	private String adsUser;
	private String adsGFmId;
	
	public AdmUserMS() {
		super();
	}
	
	public String getAdsDpCd() {
		return adsDpCd;
	}
	public String getAdsUserCre() {
		return adsUserCre;
	}
	public Integer getAdmUsrMnMd() {
		return admUsrMnMd;
	}
	public String getAdsFmlId() {
		return adsFmlId;
	}
	public Integer getAdsAcId() {
		return adsAcId;
	}
	public Date getAdsCre() {
		return adsCre;
	}
	public Date getAdsUpd() {
		return adsUpd;
	}
	public String getAdsUser() {
		return adsUser;
	}
	public String getAdsGFmId() {
		return adsGFmId;
	}
	public void setAdsDpCd(String adsDpCd) {
		this.adsDpCd = adsDpCd;
	}
	public void setAdsUserCre(String adsUserCre) {
		this.adsUserCre = adsUserCre;
	}
	public void setAdmUsrMnMd(Integer admUsrMnMd) {
		this.admUsrMnMd = admUsrMnMd;
	}
	public void setAdsFmlId(String adsFmlId) {
		this.adsFmlId = adsFmlId;
	}
	public void setAdsAcId(Integer adsAcId) {
		this.adsAcId = adsAcId;
	}
	public void setAdsCre(Date adsCre) {
		this.adsCre = adsCre;
	}
	public void setAdsUpd(Date adsUpd) {
		this.adsUpd = adsUpd;
	}
	public void setAdsUser(String adsUser) {
		this.adsUser = adsUser;
	}
	public void setAdsGFmId(String adsGFmId) {
		this.adsGFmId = adsGFmId;
	}


}
