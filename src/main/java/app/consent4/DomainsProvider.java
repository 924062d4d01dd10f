/*
 * Builds UsercentricsDomains from five local string constants, reached through the INSTANCE
 * singleton; each call returns a new object with the same contents.
 */
package app.consent4;

import com.usercentrics.sdk.UsercentricsDomains;

public final class DomainsProvider {
    public static final DomainsProvider INSTANCE;

    static {
        DomainsProvider domainsProvider = new DomainsProvider();
        INSTANCE = domainsProvider;
    }

    public final UsercentricsDomains createDomains() {
        String SECOND_LAYER = "";
        String IMPRINT_LINK = "";
        String BANNER = "";
        String PRIVACY_POLICY_LINK = "";
        String FIRST_LAYER = "";
        String banner = BANNER;
        String firstLayer = FIRST_LAYER;
        String secondLayer = SECOND_LAYER;
        String imprintLink = IMPRINT_LINK;
        String privacyPolicyLink = PRIVACY_POLICY_LINK;
        // Arguments go in by position as second layer, first layer, banner, imprint link and
        // privacy policy link; reordering them changes which field each value fills.
        return new UsercentricsDomains(secondLayer, firstLayer, banner, imprintLink, privacyPolicyLink);
    }
}
