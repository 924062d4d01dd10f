// Stand-in for the Adjust attribution SDK's entry point: keeps the consents it is given.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static Boolean measurementConsent;
    private static final List<AdjustThirdPartySharing> sharing = new ArrayList<>();

    private Adjust() {
    }

    /**
     * Only stores the value; the real SDK sends the consent to Adjust's servers.
     */
    public static synchronized void trackMeasurementConsent(boolean consent) {
        measurementConsent = consent;
    }

    public static synchronized void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
        sharing.add(thirdPartySharing);
    }

    public static synchronized Boolean getMeasurementConsent() {
        return measurementConsent;
    }

    public static synchronized List<AdjustThirdPartySharing> getThirdPartySharing() {
        return new ArrayList<>(sharing);
    }
}
