/*
 * Replaces displaytag's CSV document start with a header row of column titles. setParameters keeps
 * the table model for this, and it must run before getDocumentStart.
 */
package com.ss.c4.p4p.security.standard;

import java.util.List;

import org.displaytag.model.HeaderCell;
import org.displaytag.model.TableModel;

public class CsvView extends org.displaytag.export.CsvView {

	private TableModel tableModel;

	/**
	 * Titles are joined with commas and ended by a newline: columns A, B and C give "A,B,C\n", and
	 * no columns give an empty string. Titles are written without quoting.
	 */
	protected String getDocumentStart() {
		String stringValue = "";
		List headerCell = tableModel.getHeaderCellList();
		for(int i = 0; i < headerCell.size(); i++) {
			HeaderCell hd = (HeaderCell) headerCell.get(i);
			stringValue = stringValue + hd.getTitle(); 
			if(i == headerCell.size() - 1) {
				stringValue = stringValue + "\n";		
			}
			else
				stringValue = stringValue + ",";
		}
		return stringValue;
	}

	@Override
	public void setParameters(TableModel tableModel, boolean exportFullList, boolean includeHeader, boolean decorateValues) {
		this.tableModel = tableModel;
		super.setParameters(tableModel, exportFullList, includeHeader, decorateValues);
	} 

}
