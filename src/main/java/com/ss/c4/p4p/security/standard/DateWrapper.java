/*
 * Formats table cells for the displaytag library: a java.util.Date becomes a year/month/day string
 * such as "yyyy/MM/dd", and any other value leaves the cell null.
 */
package com.ss.c4.p4p.security.standard;

import org.apache.commons.lang.time.FastDateFormat;
import org.displaytag.decorator.ColumnDecorator;
import org.displaytag.exception.DecoratorException;

public class DateWrapper implements ColumnDecorator {
	private FastDateFormat dateFormat = FastDateFormat.getInstance("yyyy/MM/dd");

    public String decorate(Object columnValue) throws DecoratorException {
		if (columnValue instanceof java.util.Date) {
		    java.util.Date date = (java.util.Date) columnValue;
			// Take advantage of the ColumnDecorator service
			// to format and return this date.
		    return dateFormat.format(date);
		} else {
			// Non-Date values, null included, yield null rather than their toString.
			return null;
		}
    }  
}
