// Stand-in for the AppLovin ad SDK's privacy settings: keeps the consent values it is given.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static synchronized void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static synchronized boolean hasUserConsent(Context context) {
        return Boolean.TRUE.equals(hasUserConsent);
    }

    public static synchronized void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static synchronized boolean isDoNotSell(Context context) {
        return Boolean.TRUE.equals(doNotSell);
    }
}
