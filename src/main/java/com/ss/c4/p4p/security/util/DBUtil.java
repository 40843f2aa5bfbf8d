/*
 * Checks whether an Oracle thin-driver JDBC login works: it loads the driver, builds or accepts a
 * URL, opens a connection and closes it at once.
 */
package com.ss.c4.p4p.security.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBUtil {
	private String urlString = "";

	public DBUtil() {
		try {
			Class.forName("oracle.jdbc.driver.OracleDriver");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds jdbc:oracle:thin:@//<ipAddress>/<SID>; for example, ipAddress "h:1521" and SID "s"
	 * give jdbc:oracle:thin:@//h:1521/s. If the driver class cannot be loaded, the URL stays
	 * empty.
	 */
	public DBUtil(String ipAddress,String SID) {
		try {
			Class.forName("oracle.jdbc.driver.OracleDriver");
		this.urlString="jdbc:oracle:thin:@//"+ipAddress+"/"+SID;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}
	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}
	public String getUrlString() {
		return urlString;
	}
	
	//check connection using urlString property
		public boolean checkConnection(String username,String password) {
			// An empty URL, as the no-argument constructor leaves it, returns false without trying
			// to connect.
			if(getUrlString().length()!=0){
			try {
				System.out.println(getUrlString());
				Connection con = DriverManager.getConnection(urlString,username, password);
				con.close();
				return true;
			} catch (SQLException e) {
				System.out.println(e.getMessage());
				return false;
			}
		}
		else {
			return false;
		}
		}
	public boolean checkConnection(String ipAddress,String SID,String username,String password) {
		// Overwrites the stored URL, so later calls to the two-argument checkConnection reuse this
		// host and SID.
		this.urlString="jdbc:oracle:thin:@//"+ipAddress+"/"+SID;
		try {
			System.out.println(getUrlString());
			Connection con = DriverManager.getConnection(urlString,username, password);
			con.close();
			return true;
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			return false;
		}
		
		
	}

	public static void main(String[] args) {
		DBUtil dbUtil=new DBUtil("localhost:1521","xe");
		if(dbUtil.checkConnection("thadm","<password>"))
		System.out.println("!!Connection Complete");
		else
		System.out.println("!!Connection not Complete");	
		
	}

}
