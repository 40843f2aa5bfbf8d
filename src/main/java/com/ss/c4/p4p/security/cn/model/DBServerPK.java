/*
 * Composite key pairing a Country with an application string. It overrides neither equals nor
 * hashCode, so two keys match only when they are the same instance.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;

public class DBServerPK implements Serializable {
	private Country country;
	private String application;
	
	public DBServerPK() {
		
	}
	public DBServerPK(Country country, String application) {
		this.country = country;
		this.application = application;
	}
	
	public void setCountry(Country country) {
		this.country = country;
	}
	
	public Country getCountry() {
		return country;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getApplication() {
		return application;
	}
	
	/**
	 * Prints only the country's id, so a null country throws NullPointerException.
	 */
	public String toString() {
		return ("<" + country.getCountryID() + " " + application + ">");
	}

}
