// Stand-in for the Chartboost ad SDK's CCPA consent.
package com.chartboost.sdk.privacy.model;

public final class CCPA extends DataUseConsent {
    public enum CCPA_CONSENT { OPT_OUT_SALE, OPT_IN_SALE }

    public CCPA(CCPA_CONSENT consent) {
        super(consent);
    }
}
