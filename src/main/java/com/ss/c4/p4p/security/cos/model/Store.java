/*
 * Holds one store row: code, two descriptions, region, type, short name, an int orderable value,
 * creation and update dates, user, city code, tax location and a stop flag string. Unlike the
 * other model types it does not extend BaseModel, so it is not Comparable and has no inherited
 * audit fields.
 */
package com.ss.c4.p4p.security.cos.model;

import java.util.Date;

public class Store implements java.io.Serializable {
	
	
    private String stoStoCd ;
    private String stoEDesc ; 
    private String stoLDesc ; 
    private String stoRegion; 
    private String stoType  ; 
    private String stoShort ; 
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int    stoOrdable;
    private Date stoCre  ; 
    private Date stoUpd   ; 
    private String stoUsr   ; 
    private String cityCode;
    private String stoTaxLoc;
    private String storeStopYN;

	
	
	@Override
	public String toString(){
		String str = "";
		// Puts a tab between each label and its value and nothing between one value and the next
		// label. For example, stoStoCd "A1" and stoEDesc "Main" give
		// "stoStoCd\tA1stoEDesc\tMain...". stoLDesc is followed by three tabs. cityCode, stoTaxLoc
		// and storeStopYN are not printed.
		str = "stoStoCd\t"+stoStoCd + 
			"stoEDesc\t"+stoEDesc + 
			"stoLDesc\t\t\t"+stoLDesc + 
			"stoRegion\t"+stoRegion + 
			"stoType\t"+stoType  + 
			"stoShort\t"+stoShort + 
			"stoOrdable\t"+stoOrdable + 
			"stoCre\t"+stoCre  + 
			"stoUpd\t"+stoUpd   + 
			"stoUsr\t"+stoUsr   ;
		return str;

	}
	public Date getStoCre() {
		return stoCre;
	}
	public void setStoCre(Date stoCre) {
		this.stoCre = stoCre;
	}
	public String getStoEDesc() {
		return stoEDesc;
	}
	public void setStoEDesc(String stoEDesc) {
		this.stoEDesc = stoEDesc;
	}
	public int getStoOrdable() {
		return stoOrdable;
	}
	public void setStoOrdable(int stoOrdable) {
		this.stoOrdable = stoOrdable;
	}
	public String getStoRegion() {
		return stoRegion;
	}
	public void setStoRegion(String stoRegion) {
		this.stoRegion = stoRegion;
	}
	public String getStoShort() {
		return stoShort;
	}
	public void setStoShort(String stoShort) {
		this.stoShort = stoShort;
	}
	public String getStoStoCd() {
		return stoStoCd;
	}
	public void setStoStoCd(String stoStoCd) {
		this.stoStoCd = stoStoCd;
	}
	public String getStoType() {
		return stoType;
	}
	public void setStoType(String stoType) {
		this.stoType = stoType;
	}
	public Date getStoUpd() {
		return stoUpd;
	}
	public void setStoUpd(Date stoUpd) {
		this.stoUpd = stoUpd;
	}
	public String getStoUsr() {
		return stoUsr;
	}
	public void setStoUsr(String stoUsr) {
		this.stoUsr = stoUsr;
	}
	public String getStoLDesc() {
		return stoLDesc;
	}
	public void setStoLDesc(String stoLDesc) {
		this.stoLDesc = stoLDesc;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getStoTaxLoc() {
		return stoTaxLoc;
	}
	public void setStoTaxLoc(String stoTaxLoc) {
		this.stoTaxLoc = stoTaxLoc;
	}
	public String getStoreStopYN() {
		return storeStopYN;
	}
	public void setStoreStopYN(String storeStopYN) {
		this.storeStopYN = storeStopYN;
	}
	
	
}
