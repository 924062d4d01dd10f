/*
 * Holds an event's fixed name, origin, timestamp, internal flag and time to live, plus one mutable
 * active flag that always starts false.
 */
package app.strings;

public final class EventConfig {
	public final String name;
	public final String origin;
	public final long timestamp;
	public boolean active;
	public final boolean internal;
	public final long timeToLive;

	/**
	 * Shorthand for a non-internal config with a time to live of zero.
	 */
	public EventConfig(String name, String origin, long timestamp) {
		this(name, origin, timestamp, false, 0L);
	}

	public EventConfig(String name, String origin, long timestamp, boolean internal, long millis) {
		this.name = name;
		this.origin = origin;
		this.timestamp = timestamp;
		// active is not a constructor argument, so callers must set it afterwards.
		this.active = false;
		this.internal = internal;
		this.timeToLive = millis;
	}

}
