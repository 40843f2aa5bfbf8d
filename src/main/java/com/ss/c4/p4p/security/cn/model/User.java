/*
 * Holds the signed-in user as read from ADMUSER, together with its profile and country; it is
 * serialisable so it can travel between applications. Beyond its fixed fields it carries a bag map
 * that starts empty and has no setter, so callers add entries through getBag. Every value put in
 * the bag must itself be serialisable for the user to serialise.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signed-in user: an ADMUSER row with its profile and country, carried from application to
 * application as the serialised user token. Language "E" means English; store is the user's
 * store group.
 */
public class User implements Serializable {
	private static final long serialVersionUID = 3279114823456270915L;

	private String userID;
	private String firstname;
	private String password;
	private Profile profile;
	private Country country;
	private String language;
	private String store;
	private Date creDate;
	private Date updDate;
	private String updUser;
	/**
	 * Boxed Boolean, so it has three states: true, false and unset (null).
	 */
	private Boolean status;
	private List mdList;
	/**
	 * Created with the object and never replaced. getBag returns this live map, so changes made
	 * through it persist on this user.
	 */
	private Map bag = new HashMap();

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public Date getCreDate() {
		return creDate;
	}

	public void setCreDate(Date creDate) {
		this.creDate = creDate;
	}

	public Date getUpdDate() {
		return updDate;
	}

	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	public String getUpdUser() {
		return updUser;
	}

	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public List getMdList() {
		return mdList;
	}

	public void setMdList(List mdList) {
		this.mdList = mdList;
	}

	public Map getBag() {
		return bag;
	}

	/**
	 * Leaves out password, country and the other fields. The profile prints through its own
	 * toString, and null fields print as "null".
	 */
	public String toString() {
		return "<" + userID + " " + firstname + " " + profile + ">";
	}
}
