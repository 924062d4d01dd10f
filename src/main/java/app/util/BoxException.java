package app.util;

/**
 * An unchecked exception carrying an optional message.
 */
public final class BoxException extends RuntimeException {

	/**
	 * Call the default constructor
	 */
	public BoxException() {
		// getMessage returns null for exceptions built with this constructor.
		super();
	}

	/**
	 * Construct with a message
	 */
	public BoxException(String message) {
		super(message);
	}
}
