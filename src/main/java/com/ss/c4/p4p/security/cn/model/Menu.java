/*
 * Holds one entry of a menu tree: its id, display text, link, image, parent id, order number,
 * status, audit fields and linked Function. It offers two orderings. The natural order from
 * compareTo uses the order number alone. The Comparator order groups entries by parent id and then
 * uses the order number. Both compare ids and order numbers as strings, so they sort as text: "10"
 * sorts before "9".
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;


/**
 * Because it implements Comparator with raw types, any instance, even one built with the no-arg
 * constructor, can be passed as the comparator when sorting a list of menus.
 */
public class Menu implements Serializable, Comparable, Comparator{
	
	private String id;
	private String description;
	private String link;
	private String image;
	
	private String parentId;
	/**
	 * Stored as text, so sorting follows String.compareTo rather than numeric value.
	 */
	private String menuOrderNo;
	private Boolean status;
	private String updBy;
	private Date updDate;
	
	private Function function;

	public Menu(){
		
	}
	
	public Menu( String id, String menuOrderNo, String description, String link, String image, String parentId, Boolean status, String updBy, Date updDate, Function function){
		this.id = id;
		this.menuOrderNo = menuOrderNo;
		this.description = description;
		this.link = link;
		this.image = image;
		this.parentId = parentId;
		this.function = function;
		this.status = status;
		this.updBy = updBy;
		this.updDate = updDate;
	}

	public Menu( String id , String menuOrderNo, String description, String link, String image, String parentId, String status){
		this.id = id;
		this.menuOrderNo = menuOrderNo;
		this.description = description;
		this.link = link;
		this.image = image;
		this.parentId = parentId;
		// Boolean's String constructor yields true only for "true" in any letter case; null or any
		// other text gives false.
		this.status = new Boolean(status);
	}
	
	 
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	
	public void setDescription(String description){
		this.description = description;
	}
	
	public String getDescription(){
		return description;
	}
	
	
	public void setLink(String link){
		this.link = link;
	}
	
	public String getLink(){
		return link;
	}
	
	
	public void setImage(String image) {
		this.image = image;
	}
	
	public String getImage() {
		return image;
	}
	
	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public String getParentId() {
		return parentId;
	}
	
	
	
	public void setMenuOrderNo(String menuOrderNo) {
		this.menuOrderNo = menuOrderNo;
	}
	
	public String getMenuOrderNo() {
		return menuOrderNo;
	}

	  
	public void setStatus(Boolean status) {
		this.status = status;
	}
	
	public Boolean getStatus() {
		return status;
	}		

	 
	public void setUpdBy( String updBy) {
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

	 
	public void setFunction( Function function) {
		this.function = function;
	}
	
	public Function getFunction() {
		return function;
	}

	public String toString() {
		// The update user and update date are left out; the linked function prints through its own
		// toString, or as "null".
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{");
		strBuf.append("id:" + getId());
		strBuf.append(",menuOrderNo:" + getMenuOrderNo());
		strBuf.append(",description:" + getDescription());
		strBuf.append(",link:" + getLink());
		strBuf.append(",image:" + getImage());
		strBuf.append(",parentId:" + getParentId());
		strBuf.append(",function:" + getFunction());
		strBuf.append(",status:" + getStatus());
		strBuf.append("}");
		
		return strBuf.toString();
	}
	
	/**
	 * Throws ClassCastException for a non-Menu argument; this menu's menuOrderNo must not be null.
	 */
	public int compareTo(Object o) {
		Menu m = (Menu)o;
		int i = 0;
		i = menuOrderNo.compareTo(m.getMenuOrderNo());
		return i;
	}
	
	// Orders by parent id first, then by menu order number; menus without a parent sort last.
	public int compare(Object o1, Object o2) {
		Menu m = (Menu)o1;
		Menu n = (Menu)o2;
		int i = 0;
		if((m.getParentId() != null) && (n.getParentId() != null))
		{
			// signum reduces compareTo's result, which can be any size, to -1, 0 or 1 so the cases
			// match; parent ids "B" and "D" give -2, which becomes -1.
			switch(Integer.signum(m.getParentId().compareTo(n.getParentId())))
			{
				case -1	:
					i = -1;
					break;
				case 0	:
					// Same parent: order numbers "02" and "10" give a negative result, so "02"
					// comes first.
					i = (m.getMenuOrderNo()).compareTo(n.getMenuOrderNo());
					break;
				case 1	:
					i = 1;
					break;
				default	:
					break;
			}
		}
		else if ((m.getParentId() == null) && (n.getParentId() == null))
		{
			// Two entries with no parent are ranked only by their order numbers.
			i = m.getMenuOrderNo().compareTo(n.getMenuOrderNo());
		}
		else if ((m.getParentId() == null) && (n.getParentId() != null))
		{
			i = 1;
		}
		else if ((m.getParentId() != null) && (n.getParentId() == null))
		{
			i = -1;
		}
		else
		{
			i = (m.getId()).compareTo(n.getId());
		}
		return i;
	}	
}
