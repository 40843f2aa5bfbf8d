/*
 * Carries a menu's id and its two description strings as a transfer object built on BaseDto, and
 * can order instances by menu id.
 */
package com.ss.c4.p4p.security.cn.dto;

import com.ss.base.dto.BaseDto;

public class AdmsMenuDto extends BaseDto{

	private String menuId;
	private String menuEngDesc;
	private String menuLocalDesc;

	public AdmsMenuDto(){
		super();
	}
	public String getMenuId() {
		return menuId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public String getMenuEngDesc() {
		return menuEngDesc;
	}
	public void setMenuEngDesc(String menuEngDesc) {
		this.menuEngDesc = menuEngDesc;
	}
	public String getMenuLocalDesc() {
		return menuLocalDesc;
	}
	public void setMenuLocalDesc(String menuLocalDesc) {
		this.menuLocalDesc = menuLocalDesc;
	}
	/**
	 * Orders by menuId in String natural order; the argument is cast to AdmsMenuDto, and a null
	 * menuId on either side throws NullPointerException from String.compareTo.
	 */
	public int compareTo(Object o) {
		AdmsMenuDto other = (AdmsMenuDto) o;
		return getMenuId().compareTo(other.getMenuId());
	}
	
	
	
	
}
