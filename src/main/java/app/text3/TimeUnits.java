/*
 * Converts between milliseconds and seconds with long arithmetic; toSeconds truncates toward zero,
 * so 1999 ms gives 1.
 */
package app.text3;

public abstract class TimeUnits {

    public static final long toSeconds(long ms) {
        return ms / 1000;
    }

    public static final long toMillis(long seconds) {
        return seconds * 1000;
    }
}
