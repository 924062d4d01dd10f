/*
 * Holds an immutable token string with an enabled flag and timestamp, all fixed at construction.
 */
package app.strings;

public final class TimedToken {
    public final String token;
    public final boolean enabled;
    public final long timestamp;

    public TimedToken(String token, boolean enabled, long timestamp) {
        this.token = token;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
