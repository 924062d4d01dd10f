package app.util;

import java.io.Serializable;

/**
 * Immutable holder of one value, which may be null.
 */
public final class ValueHolder implements ValueProvider, Serializable {

	public final Object value;

	public ValueHolder(Object value) {
		this.value = value;
	}

	/**
	 * Returns the held value
	 */
	@Override
	public Object getValue() {
		return this.value;
	}

	/**
	 * @return the value in human-readable form.
	 */
	public String toString() {
		// String.valueOf gives "null" for a null value rather than throwing.
		return String.valueOf(this.getValue());
	}
}
