package app.setup;

import java.util.Map;

/**
 * Entry point of the push service for a support push's data.
 */
public abstract class c_2 {
    public static void b(Map data) {
        SupportBridge.handlePushData(data);
    }
}
