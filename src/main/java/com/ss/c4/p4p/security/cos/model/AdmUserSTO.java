/*
 * Holds a row keyed by the Integer ausacid, with five string fields, including creation and update
 * values kept as strings rather than dates. Any date parsing or formatting therefore happens
 * outside this class. Ordering comes from BaseModel, which ranks every instance equal.
 */
package com.ss.c4.p4p.security.cos.model;

public class AdmUserSTO extends BaseModel {
	

	private static final long serialVersionUID = -2316572228265686849L;

	private Integer ausacid;

	private String aususer;
	private String ausstocd;

	private String auscre;

	private String ausupd;

	private String aususr;

	public Integer getAusacid() {
		return this.ausacid;
	}

	public void setAusacid(Integer ausacid) {
		this.ausacid = ausacid;
	}
    public String getAususer() {
        return this.aususer;
    }

    public void setAususer(String aususer) {
        this.aususer = aususer;
    }
	public String getAusstocd() {
		return this.ausstocd;
	}

	public void setAusstocd(String ausstocd) {
		this.ausstocd = ausstocd;
	}

	public String getAuscre() {
		return this.auscre;
	}

	public void setAuscre(String auscre) {
		this.auscre = auscre;
	}

	public String getAusupd() {
		return this.ausupd;
	}

	public void setAusupd(String ausupd) {
		this.ausupd = ausupd;
	}

	public String getAususr() {
		return this.aususr;
	}

	public void setAususr(String aususr) {
		this.aususr = aususr;
	}

	/**
	 * Static accessor for the serialization id. Calling it has no effect on serialization itself.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	

}
