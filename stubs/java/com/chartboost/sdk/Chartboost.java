// Stand-in for the Chartboost ad SDK's entry point: keeps the data-use consents it is given.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.privacy.model.DataUseConsent;

import java.util.ArrayList;
import java.util.List;

public final class Chartboost {
    private static final List<DataUseConsent> consents = new ArrayList<>();

    private Chartboost() {
    }

    public static synchronized void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.add(consent);
    }
}
