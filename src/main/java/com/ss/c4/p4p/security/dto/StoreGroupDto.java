/*
 * Carries a store group row as the search lists it: id, name and creation time, filled by
 * getStoreGroupByCriteria from SGRGRPID, SGRNAME and SGRCRE.
 */
package com.ss.c4.p4p.security.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * A store group as the store group page lists it.
 */
public class StoreGroupDto implements Serializable {
	private static final long serialVersionUID = -8867071706455125745L;

	private String storeGroupId;
	private String storeGroupName;
	/**
	 * Set from a SQL Timestamp, which is a Date subclass.
	 */
	private Date cred;

	public String getStoreGroupId() {
		return storeGroupId;
	}

	public void setStoreGroupId(String storeGroupId) {
		this.storeGroupId = storeGroupId;
	}

	public String getStoreGroupName() {
		return storeGroupName;
	}

	public void setStoreGroupName(String storeGroupName) {
		this.storeGroupName = storeGroupName;
	}

	public Date getCred() {
		return cred;
	}

	public void setCred(Date cred) {
		this.cred = cred;
	}
}
