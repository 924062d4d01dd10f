package app.setup;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

/**
 * The support SDK's entry points that HelpshiftTitan calls. Smallest version, so that
 * HelpshiftTitan and the push service build before the support part's own lands; each call does
 * nothing.
 */
public final class SupportBridge {

    private SupportBridge() {
    }

    public static void install(Application application, String domain, String appId, Map config) {
    }

    public static void trackEvent(SetupCallback callback) {
    }

    public static void handlePushData(Map data) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void updateMetadata(Map metadata) {
    }

    public static void setNotificationsEnabled(boolean enabled) {
    }

    public static void updateUserName(String name) {
    }

    public static void setUserEmail(String email) {
    }

    public static void openHelpCenter(Activity activity, Map config) {
    }

    public static void openConversation(Activity activity, Map config) {
    }

    public static void openSection(Activity activity, String section, Map config) {
    }

    public static void openFaqSection(Activity activity, String faq, Map config) {
    }
}
