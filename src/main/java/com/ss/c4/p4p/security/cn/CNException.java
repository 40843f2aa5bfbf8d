package com.ss.c4.p4p.security.cn;

/**
 * Base exception in Central Merchandise system.
 */
public class CNException extends Exception {
	/**
	 * Fixed so that serialized instances stay readable by this class between builds.
	 */
	private static final long serialVersionUID = 5637449667234588208L;

	/**
     * Creates a new instance of <code>CNException</code> without detail message.
     */
    public CNException() {
    }


    /**
     * Constructs an instance of <code>CNException</code> with the specified detail message.
     * @param msg the detail message.
     */
    public CNException(String msg) {
        super(msg);
    }
    
    /**
     * Constructs an instance of <code>CNException</code> with the specified cause.
     * @param cause the cause.
     */
    public CNException(Throwable cause) {
        super(cause);
    }

}
