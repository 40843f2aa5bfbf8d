package com.ss.c4.p4p.security.cn.model;

import java.io.Serializable;

/**
 * Identity of a node in a menu tree: its id, its parent's id and the user or profile it is built
 * for.
 */
public class AsyncTreeNodeModelPK implements Serializable {
	private static final long serialVersionUID = -4150346602349627110L;

	/**
	 * There is no equals or hashCode, so two keys with the same ids are different map and set
	 * keys.
	 */
	private String id;
	private String parentId;
	private String userId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
