// Stand-in for the Chartboost ad SDK's GDPR consent.
package com.chartboost.sdk.privacy.model;

public final class GDPR extends DataUseConsent {
    public enum GDPR_CONSENT { NON_BEHAVIORAL, BEHAVIORAL }

    public GDPR(GDPR_CONSENT consent) {
        super(consent);
    }
}
