/*
 * Identifies an application by its id together with the country it belongs to. Equality and
 * hashing look at the country only through its id, so two Country objects with the same id give
 * equal keys.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of an application: its id within a country.
 */
public class ApplicationPK implements Serializable {
	private static final long serialVersionUID = -2740135092735316207L;

	private String applicationID;
	private Country country;

	public String getApplicationID() {
		return applicationID;
	}

	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	/**
	 * Leaves both parts null until the setters run.
	 */
	public ApplicationPK() {
	}

	public ApplicationPK(String applicationID, Country country) {
		this.applicationID = applicationID;
		this.country = country;
	}

	public boolean equals(Object o) {
		return o instanceof ApplicationPK && Objects.equals(applicationID, ((ApplicationPK) o).applicationID)
				&& Objects.equals(countryID(), ((ApplicationPK) o).countryID());
	}

	public int hashCode() {
		return Objects.hash(applicationID, countryID());
	}

	/**
	 * A null country maps to null, so equals and hashCode never dereference a missing country.
	 */
	private String countryID() {
		return country != null ? country.getCountryID() : null;
	}
}
