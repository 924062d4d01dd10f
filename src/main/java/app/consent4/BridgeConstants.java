/*
 * Holds fixed bridge settings as static constants: a flag that isEnabled always reports as false,
 * and two strings that name the same UI flag class. It also offers a timestamp helper that reads
 * the wall clock on each call.
 */
package app.consent4;

public abstract class BridgeConstants {
    public static final boolean enabled = false;

    public static final String predefinedUiFlagClass;
    public static final String predefinedUiFlagAlias = "com.usercentrics.sdk.bridge.UCPredefinedUIFlag";

    static {
        predefinedUiFlagClass = "com.usercentrics.sdk.bridge.UCPredefinedUIFlag";
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final String getPredefinedUiFlagClass() {
        return predefinedUiFlagClass;
    }

    public static final String getPredefinedUiFlagAlias() {
        return predefinedUiFlagAlias;
    }

    public static final long timestampMillis() {
        return System.currentTimeMillis();
    }
}
