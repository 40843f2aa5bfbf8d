/*
 * PropertyEditor that BaseController.initBinder registers for java.util.Date fields. It holds one
 * date, set through setValue or setAsText. Most other methods only log and return fixed results:
 * nothing is painted, getCustomEditor returns null and no listeners are kept.
 */
package com.ss.c4.p4p.security.standard;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DateProperty implements PropertyEditor {
	/**
	 * Starts at the moment the editor was built, so getValue before any set returns that instant.
	 */
	private java.util.Date date = new java.util.Date();
	private final Log logger = LogFactory.getLog(getClass());
	public DateProperty() {
		
	}
	
	public boolean isPaintable() {
		logger.info("------ isPaintable -----");
		return false;
	}

	public boolean supportsCustomEditor() {
		logger.info("------ supportsCustomEditor -----");
		return true;
	}
	
	public Component getCustomEditor() {
		logger.info("------ getCustomEditor -----");
		return null;
	}
	
	/**
	 * Listeners are neither stored nor notified, so no change events ever fire.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		logger.info("------ addPropertyChangeListener -----");
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		logger.info("------ removeProprtyChangeListener -----");	
	}
	
	public Object getValue() {
		logger.info("------ getValue -----");
		return date;
	}
	
	/**
	 * Any non-Date value throws ClassCastException, and null is stored as is.
	 */
	public void setValue(Object value) {
		logger.info("------ setValue -----");
		date =(java.util.Date) value;
	}
	
	/**
	 * Returns the same literal whatever date is held.
	 */
	public String getAsText() {
		logger.info("------ getAsText -----");
		return "01/01/2008";
	}
	
	public String getJavaInitializationString() {
		logger.info("------ getJavaInitializationString -----");
		return null;
	}
	
	public String[] getTags() {
		logger.info("------ getTags -----");
		return null;
	}
	
	/**
	 * Empty text leaves the previous date unchanged. Text that cannot be parsed throws
	 * IllegalArgumentException, which the binder reports as a field error, and null text throws a
	 * NullPointerException.
	 */
	public void setAsText(String text) throws IllegalArgumentException {
		// Parses with the deprecated java.util.Date(String) constructor, which reads times without
		// a zone in the default time zone.
		if(text.length() > 0)
			date =  new java.util.Date(text);
	}
	
	public void paintValue(Graphics gfx, Rectangle box) {
		logger.info("------ paintValue -----");
	}
}
