// Stand-in for Cloud Messaging's incoming message, under the renamed members the code calls:
// J1() is getData, K1() getFrom and L1() getNotification (null when the message carries no
// "gcm.notification.*" keys).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** getData: the message's own keys, without the platform's. */
    public Map<String, String> J1() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** getFrom. */
    public String K1() {
        return bundle.getString("from");
    }

    /** getNotification. */
    public Notification L1() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    /** The message's notification part. */
    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        /** getBody. */
        public String a() {
            return bundle.getString(NOTIFICATION_PREFIX + "body");
        }

        /** getColor. */
        public String b() {
            return bundle.getString(NOTIFICATION_PREFIX + "color");
        }

        /** getTicker. */
        public String d() {
            return bundle.getString(NOTIFICATION_PREFIX + "ticker");
        }

        /** getTitle. */
        public String e() {
            return bundle.getString(NOTIFICATION_PREFIX + "title");
        }
    }
}
