package com.ss.ext.dwrcontroller;

import java.io.Serializable;

/**
 * A record of a browser grid.
 */
public class GridRecordDto implements Serializable {
	/**
	 * Fixed so serialized records stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = -4623806004575707036L;
}
