/*
 * Adds sort and paging state to BaseForm for search screens: order column, order direction, a list
 * of order choices, start row, page group, rows per page and a PageGroup for display. It is a
 * plain holder with no checks, so the int fields stay 0 until they are set.
 */
package com.ss.c4.p4p.security.standard;

import com.ss.c4.p4p.security.view.PageGroup;

import java.util.List;

public class BaseSearch extends BaseForm {
	
	private String orderBy;
	private String orderType;
	private List orderByList;
	/**
	 * Nothing here keeps startRow, pageGroup and maxRowPerPage consistent with one another; any
	 * relation between them is left to the callers.
	 */
	private int startRow;
	private int pageGroup;
	private int maxRowPerPage;
	private PageGroup pageGroupDisplay;
	
	
	
	
	public int getMaxRowPerPage() {
		return maxRowPerPage;
	}

	public void setMaxRowPerPage(int maxRowPerPage) {
		this.maxRowPerPage = maxRowPerPage;
	}

	public int getPageGroup() {
		return pageGroup;
	}

	public void setPageGroup(int pageGroup) {
		this.pageGroup = pageGroup;
	}

	public PageGroup getPageGroupDisplay() {
		return pageGroupDisplay;
	}

	public void setPageGroupDisplay(PageGroup pageGroupDisplay) {
		this.pageGroupDisplay = pageGroupDisplay;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public List getOrderByList() {
		return orderByList;
	}

	public void setOrderByList(List orderByList) {
		this.orderByList = orderByList;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
	
}
