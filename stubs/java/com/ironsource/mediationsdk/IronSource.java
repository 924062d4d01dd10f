// Stand-in for the ironSource mediation SDK: keeps the consent and meta-data it is given.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static boolean consent;

    private IronSource() {
    }

    public static synchronized void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setConsent(boolean given) {
        consent = given;
    }
}
