/*
 * Describes a database connection target keyed by DBServerPK (a Country plus an application
 * string), holding an address, user name, password, SID and update info, along with two class-wide
 * name constants. toString prints the key's country id and application followed by the connection
 * details.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Date;

public class DBServer implements Serializable {

	/**
	 * Package-private, unlike the other fields, so classes in this package can read or replace the
	 * key without going through the setter.
	 */
	DBServerPK dBServerPK;
	private String IPAddress;
	private String userName;
	private String password;
	private String SID;
	private String updBy;
	private Date updDate;
	/**
	 * Static, so they are shared by every instance and read as DBServer.GOLD and DBServer.MIMAS.
	 */
	public static String GOLD = "GOLD";
	public static String MIMAS = "MIMAS";
	
	
	public DBServer() {
		
	}
	
	/**
	 * The arguments go in the order key, address, user name, password, SID, updater, date, and
	 * each is stored as given, nulls included.
	 */
	public DBServer(DBServerPK dBServerPK, String IPAdress, String userName, String password, 
			String SID, String updBy, Date updDate) {
		this.dBServerPK = dBServerPK;
		this.IPAddress = IPAdress;
		this.userName = userName;
		this.password = password;
		this.SID = SID;
		this.updBy = updBy;
		this.updDate = updDate;
	}
	
	public void setdBServerPK(DBServerPK dBServerPK) {
		this.dBServerPK = dBServerPK;
	}
	
	public DBServerPK getdBServerPK() {
		return dBServerPK;
	}
	
	public void setIPAddress(String iPAdress) {
		IPAddress = iPAdress;
	}
	
	public String getIPAddress() {
		return IPAddress;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getPassword() {
		return password;
	}

	public void setSID(String sID) {
		SID = sID;
	}

	public String getSID() {
		return SID;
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

	// the password is masked so it never ends up in logs
	public String toString() {
		// Reads dBServerPK.getCountry(), so a null key or null country throws
		// NullPointerException. For example, country C1 and application app1 print as <C1 app1
		// address sid user ****>.
		return ("<" + dBServerPK.getCountry().getCountryID() + " " + dBServerPK.getApplication() + " " +
				IPAddress + " " + SID + " " + userName + " " + "****" + ">");
	}
	
	
}
