/*
 * Holds a store group for insert and update: its id, name and creating user. INSERT_SQL and
 * UPDATE_SQL also read cred, lastUpd and lastUser, which this class does not declare.
 */
package com.ss.c4.p4p.security.model;

import com.ss.c4.p4p.security.cos.model.BaseModel;

/**
 * A named group of stores that users are assigned to.
 */
public class StoreGroup extends BaseModel {
	private static final long serialVersionUID = 5240893377301986510L;

	private String storeGroupId;
	private String storeGroupName;
	/**
	 * Bound to SGRCREUSR on insert; an update leaves it unchanged.
	 */
	private String creUser;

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

	public String getCreUser() {
		return creUser;
	}

	public void setCreUser(String creUser) {
		this.creUser = creUser;
	}
}
