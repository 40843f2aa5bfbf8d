/*
 * Holds one menu-function record: a key object plus the users and times of creation and update,
 * read and written only through plain accessors with no logic. createDate is held as text whereas
 * update is a java.util.Date, so the two are set and read in different forms.
 */
package com.ss.c4.p4p.security.cn.model;

import java.util.Date;

public class AdmMenuFunction {
	
	/**
	 * Starts null and is never created here, so it must be set before anything reads its parts.
	 */
	private AdmMenuFunctionPK admfnpk;
	private String createDate;
	private Date update;
	private String userCre;
	private String userUp;
	
	public AdmMenuFunction(){}
	
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public Date getUpdate() {
		return update;
	}
	public void setUpdate(Date update) {
		this.update = update;
	}
	public String getUserCre() {
		return userCre;
	}
	public void setUserCre(String userCre) {
		this.userCre = userCre;
	}
	public String getUserUp() {
		return userUp;
	}
	public void setUserUp(String userUp) {
		this.userUp = userUp;
	}
	public AdmMenuFunctionPK getAdmfnpk() {
		return admfnpk;
	}
	public void setAdmfnpk(AdmMenuFunctionPK admfnpk) {
		this.admfnpk = admfnpk;
	}

}
