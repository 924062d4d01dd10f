package app.logging2;

/**
 * A fundamental logging interface.
 */
public interface Logger {

	/**
	 * Log an error
	 *
	 * @param activity The source of the message
	 * @param msg      The message
	 **/
	void error(final String activity, final String msg);

	/**
	 * Log a diagnostic message, with the same parameters as error.
	 */
	void debug(final String activity, final String msg);


	/**
	 * Log an informational message; LogLevel has no matching level.
	 */
	void info(final String activity, final String msg);
}
