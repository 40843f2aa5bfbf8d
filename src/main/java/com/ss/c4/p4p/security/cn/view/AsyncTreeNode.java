/*
 * Models a node of the browser's asynchronous tree: id and text, a CSS class, boolean display
 * flags and a list of child nodes, with an optional link to the parent node. Children start as an
 * empty list, so a new node can take children at once. parentNode and children are set
 * independently, so the caller keeps the two directions consistent.
 */
package com.ss.c4.p4p.security.cn.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the browser's asynchronous tree, with the display flags the tree reads.
 */
public class AsyncTreeNode implements Serializable {
	private static final long serialVersionUID = -1722763478000307544L;

	private String id;
	private String text;
	/**
	 * Back reference to the parent; setChildren does not fill it, and it is null for a root.
	 */
	private AsyncTreeNode parentNode;
	private String cls;
	/**
	 * Every flag defaults to false, so a new node is not a leaf, not draggable and not expanded
	 * until set.
	 */
	private boolean leaf;
	private boolean draggable;
	private boolean expanded;
	private boolean expandable;
	private boolean allowDrop;
	private boolean allowChildren;
	/**
	 * Raw list; setChildren replaces it, and setting null makes getChildren return null.
	 */
	private List children = new ArrayList();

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

	public AsyncTreeNode getParentNode() {
		return parentNode;
	}

	public void setParentNode(AsyncTreeNode parentNode) {
		this.parentNode = parentNode;
	}

	public String getCls() {
		return cls;
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public boolean isDraggable() {
		return draggable;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	public boolean isAllowDrop() {
		return allowDrop;
	}

	public void setAllowDrop(boolean allowDrop) {
		this.allowDrop = allowDrop;
	}

	public boolean isAllowChildren() {
		return allowChildren;
	}

	public void setAllowChildren(boolean allowChildren) {
		this.allowChildren = allowChildren;
	}

	public List getChildren() {
		return children;
	}

	public void setChildren(List children) {
		this.children = children;
	}
}
