// Stand-in for the Adjust SDK's third-party sharing setting: whether sharing is on, and the
// options given per partner.
package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdjustThirdPartySharing {
    public final Boolean isEnabled;
    public final Map<String, Map<String, String>> granularOptions = new HashMap<>();

    public AdjustThirdPartySharing(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void addGranularOption(String partnerName, String key, String value) {
        Map<String, String> options = granularOptions.get(partnerName);
        if (options == null) {
            options = new HashMap<>();
            granularOptions.put(partnerName, options);
        }
        options.put(key, value);
    }
}
