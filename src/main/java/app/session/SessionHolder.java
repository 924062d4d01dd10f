package app.session;

import app.model.PlatformType;

/**
 * A holder of a current value.
 */
public interface SessionHolder {
	/**
	 * Set the current value.
	 * @param current The current value
	 */
	void setCurrent(PlatformType current);

	/**
	 * Gets the current value.
	 */
	PlatformType getCurrent();

	/**
	 * Gets whether it is active.
	 * @return True if active, false otherwise
	 */
	boolean isActive();
}
