/*
 * Provides one shared Object instance, created at class load and compared by identity.
 */
package app.serial;

public abstract class Sentinel {
    public static final Object INSTANCE;

    static {
        INSTANCE = new Object();
    }

    public static final Object getMarker() {
        return INSTANCE;
    }
}
