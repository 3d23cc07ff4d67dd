/*
 * A checked exception that adds nothing beyond its type.
 */
package com.tellera.exception;

public class MTableFilePartialException extends Exception {
	private static final long serialVersionUID = 1L;
}
