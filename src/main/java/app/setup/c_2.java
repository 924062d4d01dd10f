package app.setup;

import java.util.Map;

/**
 * The support SDK's check of its own push messages. Smallest version, so that the push service
 * builds before the support part's own lands; it does nothing.
 */
public final class c_2 {

    private c_2() {
    }

    public static void b(Map<String, String> data) {
    }
}
