package app.util;

/**
 * Something that can provide a value
 */
public interface ValueProvider {

	/**
	 * Return the value.
	 *
	 * @return value
	 */
	Object getValue();
}
