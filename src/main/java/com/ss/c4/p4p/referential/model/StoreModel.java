/*
 * Holds the short form of a store that the user store-group lookup returns: its code with the
 * English and local descriptions from STOGLD, and no parameter attributes.
 */
package com.ss.c4.p4p.referential.model;

import java.io.Serializable;

/**
 * A store by its code and English and local names.
 */
public class StoreModel implements Serializable {
	private static final long serialVersionUID = -3411000146478224457L;

	private String storeCode;
	/**
	 * Filled from STOEDESC; storeLDesc is filled from STOLDESC.
	 */
	private String storeEDesc;
	private String storeLDesc;

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getStoreEDesc() {
		return storeEDesc;
	}

	public void setStoreEDesc(String storeEDesc) {
		this.storeEDesc = storeEDesc;
	}

	public String getStoreLDesc() {
		return storeLDesc;
	}

	public void setStoreLDesc(String storeLDesc) {
		this.storeLDesc = storeLDesc;
	}
}
