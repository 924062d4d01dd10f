// Stand-in for the Play Billing library's BillingConfig: the user's Play country.
package com.android.billingclient.api;

public final class BillingConfig {

    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
