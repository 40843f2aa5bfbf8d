/*
 * Receives one tree node posted by the browser, with the flags as text and the parent given as an
 * id rather than an object, so nodes can be bound from request values without building the tree. A
 * reader rebuilds the tree by matching parentNode against the ids of other nodes.
 */
package com.ss.c4.p4p.security.cn.view;

import java.io.Serializable;

/**
 * A tree node as the browser sends it back on save: leaf and checked are "true" or another text,
 * parentNode is the parent's id.
 */
public class AsyncTreeNodeView implements Serializable {
	private static final long serialVersionUID = -6014702779584466137L;

	private String id;
	private String text;
	private String leaf;
	private String checked;
	/**
	 * Parent's id as text, not an AsyncTreeNode.
	 */
	private String parentNode;
	private String userId;
	/**
	 * Boxed, so an absent value stays null instead of false.
	 */
	private Boolean isReadonly;
	private String menuParameter;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getParentNode() {
		return parentNode;
	}

	public void setParentNode(String parentNode) {
		this.parentNode = parentNode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Boolean getIsReadonly() {
		return isReadonly;
	}

	public void setIsReadonly(Boolean isReadonly) {
		this.isReadonly = isReadonly;
	}

	public String getMenuParameter() {
		return menuParameter;
	}

	public void setMenuParameter(String menuParameter) {
		this.menuParameter = menuParameter;
	}
}
