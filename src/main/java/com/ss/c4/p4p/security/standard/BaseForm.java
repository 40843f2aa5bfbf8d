/*
 * Serializable base for form-backing beans, carrying a request code, a CentralUI, a mode, an array
 * of checked values and a request type, with no logic beyond getters and setters.
 */
package com.ss.c4.p4p.security.standard;

import java.io.Serializable;

public class BaseForm implements Serializable {
	private static final long serialVersionUID = -3961305522128891111L;
	private String reqCode;
	private CentralUI ui;
	private String mode;
	private String[] chk;
	private String reqType;
	
	
	
	public String getReqCode() {
		return reqCode;
	}

	public void setReqCode(String reqCode) {
		this.reqCode = reqCode;
	}

	/**
	 * The do property reads and writes reqCode, so binding either do or reqCode sets the same
	 * field, and the last one bound wins.
	 */
	public String getDo() {
		return reqCode;
	}

	public void setDo(String doCode) {
		this.reqCode = doCode;
	}

	public CentralUI getUi() {
		return ui;
	}

	public void setUi(CentralUI ui) {
		this.ui = ui;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String[] getChk() {
		return chk;
	}

	public void setChk(String[] chk) {
		this.chk = chk;
	}

	public String getReqType() {
		return reqType;
	}

	public void setReqType(String reqType) {
		this.reqType = reqType;
	}	
}
