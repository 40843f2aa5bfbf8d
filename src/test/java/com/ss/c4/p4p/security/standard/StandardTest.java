/*
 * Checks the shared date helpers, the display settings StandardUI gives each mode, the CSV export
 * and the date column decorator.
 */
package com.ss.c4.p4p.security.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.GregorianCalendar;

import org.displaytag.model.HeaderCell;
import org.displaytag.model.TableModel;
import org.displaytag.properties.TableProperties;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class StandardTest {

	@Test
	public void dateFormatsAndParsesInTheSharedFormat() {
		Timestamp t = new Timestamp(new GregorianCalendar(2024, 2, 5).getTimeInMillis());
		// Even with the en_US locale the day comes first, so the shared format does not follow the
		// locale.
		assertEquals("05/03/2024", Date.formatDate(t, new java.util.Locale("en", "US")));
		assertEquals(t, Date.parseDate(Date.formatDate(t)));
		// Null formats as empty text, while text that cannot be parsed, empty text included,
		// parses to null.
		assertEquals("", Date.formatDate(null));
		assertNull(Date.parseDate("5th of March"));
		assertNull(Date.parseDate(""));
	}

	@Test
	public void standardUiGivesTheUiOfEachMode() {
		StandardUI ui = new StandardUI();
		assertEquals("Add", ui.getDisplay(StandardUI.ADD_MODE).getTextInput().getMode());
		assertEquals("Edit", ui.getDisplay(StandardUI.EDIT_MODE).getDateKey().getMode());
		assertEquals("View", ui.getDisplay(StandardUI.VIEW_MODE).getCodeDisplay().getMode());
		assertEquals("Display", ui.getDisplay(StandardUI.NORMAL_MODE).getNumberDisplay().getRole());
		// A mode with no display, such as 9, gives null.
		assertNull(ui.getDisplay(9));
	}

	@Test
	public void csvExportStartsWithTheColumnTitles() throws Exception {
		TableModel model = new TableModel(TableProperties.getInstance(new MockHttpServletRequest()), "UTF-8", null);
		for (String title : new String[] { "Code", "Name" }) {
			HeaderCell cell = new HeaderCell();
			cell.setTitle(title);
			model.addColumnHeader(cell);
		}
		CsvView view = new CsvView();
		view.setParameters(model, true, false, false);
		StringWriter out = new StringWriter();
		view.doExport(out);
		// With two headers and no rows the export is only the title line, joined by commas.
		assertEquals("Code,Name\n", out.toString());
	}

	@Test
	public void dateColumnsShowYearMonthDay() throws Exception {
		DateWrapper wrapper = new DateWrapper();
		assertEquals("2024/03/05", wrapper.decorate(new GregorianCalendar(2024, 2, 5).getTime()));
		// Only Date values are decorated; a string, even one that reads as a date, gives null.
		assertNull(wrapper.decorate("2024-03-05"));
	}
}
