package com.ss.base.dto;

import java.io.Serializable;

/**
 * Root of the DTOs passed between layers; each DTO gives its own order.
 */
public abstract class BaseDto implements Comparable, Serializable {
	/**
	 * Changing this value stops instances serialised under the old value from being read back.
	 */
	private static final long serialVersionUID = 7413606112953154735L;
}
