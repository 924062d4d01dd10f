package app.logging2;

/**
 * Log severity values.
 */
public enum LogLevel {
	/**
	 * Nothing is logged.
	 */
	OFF(0),

	/**
	 * Something went wrong.
	 */
	ERROR(1),

	/**
	 * Diagnostic messages
	 */
	DEBUG(2),

	/**
	 * Verbose messages
	 */
	VERBOSE(3);

	/**
	 * Numeric value of the level.
	 */
	public final int value;

	/**
	 * The value equals the declaration position, from 0 for OFF up to 3 for VERBOSE.
	 */
	LogLevel(int severity) {
		this.value = severity;
	}

	/**
	 * Returns all log levels in declaration order
	 */
	public static final LogLevel[] all() {
		// Builds a new array on every call, so a caller that changes it affects no one else.
		return new LogLevel[] {
				OFF,
				ERROR,
				DEBUG,
				VERBOSE
		};
	}

	/**
	 * Returns the numeric value of the level.
	 */
	public final int getValue() {
		return this.value;
	}
}
