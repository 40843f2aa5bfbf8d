/*
 * Extends the tree node with what the menu and profile pages need: checked state, icon, user id,
 * order, local and English texts, submenus and a menu parameter. Its toString prints a compact
 * id/text/checked/leaf form built from inherited and own fields.
 */
package com.ss.c4.p4p.security.cn.view;

import java.util.List;

/**
 * A menu tree node as the menu and profile pages show it: checked when the profile holds the
 * menu, with its texts, order, submenus and menu parameter.
 */
public class AsyncTreeNodeMenu extends AsyncTreeNode {
	private static final long serialVersionUID = 6526584914935367342L;

	private String userId;
	private String icon;
	/**
	 * Defaults to false, meaning unchecked.
	 */
	private boolean checked;
	private Integer orderNo;
	/**
	 * Exposed through getIsReadonly and setIsReadonly.
	 */
	private boolean isReadonly;
	private String localDesc;
	private String englishDesc;
	/**
	 * Raw list kept apart from the inherited children list; the two can hold nodes independently.
	 */
	private List subMenu;
	private String menuParameter;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public Integer getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(Integer orderNo) {
		this.orderNo = orderNo;
	}

	public boolean getIsReadonly() {
		return isReadonly;
	}

	public void setIsReadonly(boolean isReadonly) {
		this.isReadonly = isReadonly;
	}

	public String getLocalDesc() {
		return localDesc;
	}

	public void setLocalDesc(String localDesc) {
		this.localDesc = localDesc;
	}

	public String getEnglishDesc() {
		return englishDesc;
	}

	public void setEnglishDesc(String englishDesc) {
		this.englishDesc = englishDesc;
	}

	public List getSubMenu() {
		return subMenu;
	}

	public void setSubMenu(List subMenu) {
		this.subMenu = subMenu;
	}

	public String getMenuParameter() {
		return menuParameter;
	}

	public void setMenuParameter(String menuParameter) {
		this.menuParameter = menuParameter;
	}

	/**
	 * Leaves out the other fields. Example: id m1, text Home, unchecked and not a leaf gives
	 * {id:m1,text:Home,checked:false,leaf:false}.
	 */
	public String toString() {
		return "{id:" + getId() + ",text:" + getText() + ",checked:" + checked + ",leaf:" + isLeaf() + "}";
	}
}
