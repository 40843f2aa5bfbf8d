/*
 * Serializable country record with countryID, a description, a Boolean zoneStatus and last-update
 * user and date, built either empty or through the full constructor. Application reads its
 * countryID when ordering and printing, and DBServerPK reads it when printing.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;

public class Country implements Serializable{
	private String countryID;
	private String countryDesc;
	private Boolean zoneStatus;
	private String updBy;
	private Date updDate;
	
	public Country() {
		
	}
	
	public Country(String countryID, String countryDesc, 
						Boolean zoneStatus, String updBy, Date updDate) {
		this.countryID = countryID;
		this.countryDesc = countryDesc;
		this.zoneStatus = zoneStatus;
		this.updBy = updBy;
		this.updDate = updDate;
	}
	
	public void setCountryID(String countryID) {
		this.countryID = countryID;
	}
	
	public String getCountryID() {
		return countryID;
	}
	
	public void setCountryDesc(String countryDesc) {
		this.countryDesc = countryDesc;
	}
	
	public String getCountryDesc() {
		return countryDesc;
	}

	public void setUpdBy(String updBy) {
		this.updBy = updBy;
	}

	public String getUpdBy() {
		return updBy;
	}

	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	public Date getUpdDate() {
		return updDate;
	}

	public void setZoneStatus(Boolean zoneStatus) {
		this.zoneStatus = zoneStatus;
	}

	public Boolean getZoneStatus() {
		return zoneStatus;
	}
	
	/**
	 * zoneStatus is left out of the printed form; the date prints through Date.toString, and null
	 * fields print as "null".
	 */
	public String toString() {
		return ("<" + getCountryID() + " " + getCountryDesc() + " " + getUpdBy() + " " 
								+ getUpdDate() + ">");
	}

}
