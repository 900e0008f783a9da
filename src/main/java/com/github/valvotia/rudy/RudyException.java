/*
 * Checked exception carrying a message, a cause or both; the syntax check uses it to report
 * collected parse errors.
 */
package com.github.valvotia.rudy;

@SuppressWarnings("serial")
public class RudyException extends Exception {
	public RudyException(String message) {
		super(message);
	}
	public RudyException(String message, Throwable cause) {
		super(message, cause);
	}
	public RudyException(Throwable cause) {
		super(cause);
	}
}
