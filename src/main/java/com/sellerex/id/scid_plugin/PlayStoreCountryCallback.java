package com.sellerex.id.scid_plugin;

/** What PlayStoreCountryObserver reports: the Play Store's country, or why it has none. */
public interface PlayStoreCountryCallback {

    void onCountryRetrieved(String countryCode);

    void onError(String errorMessage);
}
