package com.ss.c4.p4p.security.view;

import com.ss.c4.p4p.security.standard.BaseSearch;

/**
 * Search criteria of a list page, kept in the user's bag between requests.
 */
public class SearchForm extends BaseSearch {
	/**
	 * Fixed so a form kept in the user's bag still deserializes after compatible class changes.
	 */
	private static final long serialVersionUID = -1230458802547917351L;
}
