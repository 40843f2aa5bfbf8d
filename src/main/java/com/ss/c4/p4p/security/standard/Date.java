/*
 * Holds one Timestamp and converts it to and from text using Global.DATE_FORMAT and Global.LOCALE.
 * The static helpers do the work and the bean properties wrap them, with getDateSql giving a SQL
 * to_date expression.
 */
package com.ss.c4.p4p.security.standard;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Date implements Serializable {
	private Timestamp date;
	
	private static final Log logger = LogFactory.getLog(Date.class);
	
	public static String currentDate() {
		SimpleDateFormat sdf = new SimpleDateFormat(Global.DATE_FORMAT, Global.LOCALE);
		return sdf.format(new java.util.Date());
	}
	
	public static String formatDate(Timestamp date) {
		return formatDate(date, Global.DATE_FORMAT, Global.LOCALE);
	}
	
	public static String formatDate(Timestamp date, String format) {
		return formatDate(date, format, Global.LOCALE);
	}
	
	public static String formatDate(Timestamp date, Locale locale) {
		return formatDate(date, Global.DATE_FORMAT, locale);
	}
	
	/**
	 * Builds a new SimpleDateFormat on each call; a null date yields an empty string.
	 */
	public static String formatDate(Timestamp date, String format, Locale locale) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
		String ret;
		if(date != null)
			ret = sdf.format(date);
		else
			ret = "";
		return ret;
	}	
	
	/**
	 * Null or empty text gives null, and unparsable text also gives null after a warning is
	 * logged.
	 */
	public static Timestamp parseDate(String date) {
		Timestamp ret = null;
		SimpleDateFormat sdf = new SimpleDateFormat(Global.DATE_FORMAT, Global.LOCALE);
		try {
			if(date  != null && date.length() > 0)
				ret = new Timestamp(sdf.parse(date).getTime());
		}
		catch(Exception e) {
			logger.warn("Date is null value.");
		}
		return ret;
	}
	
	public String getDate() {
		return formatDate(date);
	}
	
	/**
	 * Unparsable or empty text replaces the held value with null.
	 */
	public void setDate(String date) {
		this.date = parseDate(date);
	}
	public Timestamp getDateDB() {
		return date;
	}
	
	public void setDateDB(Timestamp date) {
		this.date = date;
	}
	
	/**
	 * Formats with an English locale, then wraps the result as to_date('<text>','<format>'); a
	 * null date gives to_date('','<format>').
	 */
	public String getDateSql() {
		String dateStr = formatDate(date, new Locale("en", "EN"));
		return "to_date('" + dateStr + "','" + Global.DATE_FORMAT + "')";
	}
}
