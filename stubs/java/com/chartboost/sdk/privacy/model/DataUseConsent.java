// Stand-in for the Chartboost ad SDK's data-use consent: a privacy standard and its value.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
    private final Object consent;

    protected DataUseConsent(Object consent) {
        this.consent = consent;
    }

    public Object getConsent() {
        return consent;
    }
}
