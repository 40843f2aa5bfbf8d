/*
 * Describes one menu bar item, with nested items held in menu, so a whole menu can be built as a
 * tree of MenuExt objects.
 */
package com.ss.c4.p4p.security.cn.view;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the menu bar: its text, link, listeners and the items under it.
 */
public class MenuExt implements Serializable {
	private static final long serialVersionUID = 3874110581637455296L;

	private String id;
	private String text;
	private String href;
	/**
	 * Untyped, so any listener object can be attached; it must be serialisable for the item to
	 * serialise.
	 */
	private Object listeners;
	/**
	 * Raw list of submenu items; null until set.
	 */
	private List menu;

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

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public Object getListeners() {
		return listeners;
	}

	public void setListeners(Object listeners) {
		this.listeners = listeners;
	}

	public List getMenu() {
		return menu;
	}

	public void setMenu(List menu) {
		this.menu = menu;
	}
}
