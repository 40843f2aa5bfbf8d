/*
 * Serializable application record keyed by ApplicationPK, which supplies an application id and a
 * Country. It holds a description, link, status, a raw set of members and update info. Instances
 * sort by country id first and then by application id, and toString prints the set in natural
 * order.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class Application implements Serializable, Comparable{
	private ApplicationPK applicationPK;
	
	private String appDesc;
	private String appLink;
	private String updBy;
	private Date updDate;
	/**
	 * Raw Set. toString copies it into a TreeSet, so its elements must be mutually Comparable, or
	 * that copy throws ClassCastException.
	 */
	private Set function;
	private Boolean status;
	
	public Application() {
		
	}
	
	/**
	 * The set field is left null by this constructor, so toString prints null for it until
	 * setFunction is called.
	 */
	public Application(ApplicationPK applicationPK, String appDesc,
							String appLink, Boolean status, String updBy, Date updDate) {
		this.applicationPK = applicationPK;
		this.appDesc = appDesc;
		this.appLink = appLink;
		this.status = status;
		this.updBy = updBy;
		this.updDate = updDate;
	}
	
	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}
	
	public String getAppDesc() {
		return appDesc;
	}
	
	public void setApplicationPK(ApplicationPK applicationPK) {
		this.applicationPK = applicationPK;
	}
	
	public ApplicationPK getApplicationPK() {
		return applicationPK;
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
	
	public void setAppLink(String appLink) {
		this.appLink = appLink;
	}
	
	public String getAppLink() {
		return appLink;
	}
	
	public void setFunction(Set function) {
		this.function = function;
	}
	
	public Set getFunction() {
		return function;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public Boolean getStatus() {
		return status;
	}
	
	/**
	 * Throws NullPointerException when applicationPK or its country is null.
	 */
	public String toString() {
		// Copying into a TreeSet sorts only the printed output; the stored set keeps its own order
		// and contents.
		return ("<" + applicationPK.getApplicationID() + " " + applicationPK.getCountry().getCountryID() + " " + appDesc + " " + appLink + 
							" " + status + " " + (function == null ? null : new TreeSet(function)) + ">");
	}

	/**
	 * The argument is cast to Application. Country ids are first tested for a match ignoring case,
	 * and only on a match does the application id decide; for example, (sg, A2) against (SG, A1)
	 * ties on country and returns a positive value from comparing A2 with A1. Otherwise the
	 * case-sensitive String order of the country ids decides.
	 */
	public int compareTo(Object obj) {
		Application o = (Application) obj;
		if(getApplicationPK().getCountry().getCountryID().equalsIgnoreCase
						(o.getApplicationPK().getCountry().getCountryID())) {
			return getApplicationPK().getApplicationID().compareTo(o.getApplicationPK().getApplicationID());
		}
		else {
			return getApplicationPK().getCountry().getCountryID().compareTo
						(o.getApplicationPK().getCountry().getCountryID());
		}
	}
}
