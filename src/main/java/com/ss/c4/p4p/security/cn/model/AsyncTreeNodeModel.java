/*
 * Holds one menu or function node while a menu tree is assembled: its identity key (node, parent,
 * user), display text, descriptions, order and menu parameter. Its flags are text, unlike the
 * boolean flags of AsyncTreeNodeMenu. Child nodes hang under subMenu as an untyped list.
 */
package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;
import java.util.List;

/**
 * A menu or function node of a menu tree, held in memory while the tree is built. Checked and
 * leaf are "Y" or "N".
 */
public class AsyncTreeNodeModel implements Serializable {
	private static final long serialVersionUID = 2868036712440962853L;

	/**
	 * Composite key; its parentId names the node whose id matches it.
	 */
	private AsyncTreeNodeModelPK aspk;
	private String text;
	private String leaf;
	private String checked;
	/**
	 * Boxed, so it can be null when no order is set.
	 */
	private Integer orderNo;
	private String localDesc;
	private String englishDesc;
	/**
	 * Raw list of child nodes; the element type is not enforced.
	 */
	private List subMenu;
	private String menuParameter;

	public AsyncTreeNodeModelPK getAspk() {
		return aspk;
	}

	public void setAspk(AsyncTreeNodeModelPK aspk) {
		this.aspk = aspk;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getLeaf() {
		return leaf;
	}

	public void setLeaf(String leaf) {
		this.leaf = leaf;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public Integer getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(Integer orderNo) {
		this.orderNo = orderNo;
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
	 * Defaults to false.
	 */
	private boolean readonly;

	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * The only way to change readonly.
	 */
	public void setIsReadonly(boolean readonly) {
		this.readonly = readonly;
	}
}
