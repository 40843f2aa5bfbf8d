package com.ss.c4.p4p.security.cos.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Root of the model classes; it supplies the audit fields. Its compareTo always returns 0, so
 * subclasses that do not override it sort as all equal.
 */
public class BaseModel implements Comparable, Serializable {
	
	private static final long serialVersionUID = -5904004855424791048L;
	private String lastUser;
	private Date cred;
	private Date lastUpd;
	
	
	/**
	 * @return Returns the cred.
	 */
	public Date getCred() {
		return cred;
	}
	/**
	 * @param cred The cred to set.
	 */
	public void setCred(Date cred) {
		this.cred = cred;
	}
	/**
	 * @return Returns the lastUpd.
	 */
	public Date getLastUpd() {
		return lastUpd;
	}
	/**
	 * @param lastUpd The lastUpd to set.
	 */
	public void setLastUpd(Date lastUpd) {
		this.lastUpd = lastUpd;
	}
	
	/**
	 * @return Returns the lastUser.
	 */
	public String getLastUser() {
		return lastUser;
	}
	/**
	 * @param lastUser The lastUser to set.
	 */
	public void setLastUser(String lastUser) {
		this.lastUser = lastUser;
	}
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		// Every pair compares equal; a sorted set of such objects would keep only the first one
		// added.
		return 0;
	}

}
