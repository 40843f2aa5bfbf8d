/*
 * Holds one node of the merchandise structure: department code, section code, English description,
 * level and parent code.
 */
package com.ss.c4.p4p.security.cos.model;

/**
 * Department (level 0) or section of the merchandise structure (MSTMS, MSTDEP).
 */
public class Mstms extends BaseModel {
	private static final long serialVersionUID = 1809316627001557421L;

	private String mstdpcd;
	private String mstmscd;
	private String mstedesc;
	/**
	 * A primitive int, so an unset level reads as 0, the same value that marks a department.
	 */
	private int mstlevel;
	private String mstparent;

	public String getMstdpcd() {
		return mstdpcd;
	}

	public void setMstdpcd(String mstdpcd) {
		this.mstdpcd = mstdpcd;
	}

	public String getMstmscd() {
		return mstmscd;
	}

	public void setMstmscd(String mstmscd) {
		this.mstmscd = mstmscd;
	}

	public String getMstedesc() {
		return mstedesc;
	}

	public void setMstedesc(String mstedesc) {
		this.mstedesc = mstedesc;
	}

	public int getMstlevel() {
		return mstlevel;
	}

	public void setMstlevel(int mstlevel) {
		this.mstlevel = mstlevel;
	}

	public String getMstparent() {
		return mstparent;
	}

	public void setMstparent(String mstparent) {
		this.mstparent = mstparent;
	}
}
