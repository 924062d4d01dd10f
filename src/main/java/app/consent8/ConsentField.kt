/*
 * Maps each IAB TCF value the SDK keeps to its preference key, and builds one extra key per
 * purpose for publisher restrictions when asked.
 */
package app.consent8

/**
 * The IAB TCF keys kept in the default preferences; cleared together when consent is reset.
 */
enum class ConsentField(val key: String) {
    /**
     * Callers read and write the key string, not the constant's name, so a renamed constant still
     * finds stored values, while a changed key string does not.
     */
    CMP_SDK_ID("IABTCF_CmpSdkID"),
    CMP_SDK_VERSION("IABTCF_CmpSdkVersion"),
    POLICY_VERSION("IABTCF_PolicyVersion"),
    GDPR_APPLIES("IABTCF_gdprApplies"),
    PUBLISHER_CC("IABTCF_PublisherCC"),
    PURPOSE_ONE_TREATMENT("IABTCF_PurposeOneTreatment"),
    USE_NON_STANDARD_TEXTS("IABTCF_UseNonStandardTexts"),
    TC_STRING("IABTCF_TCString"),
    VENDOR_CONSENTS("IABTCF_VendorConsents"),
    VENDOR_LEGITIMATE_INTERESTS("IABTCF_VendorLegitimateInterests"),
    PURPOSE_CONSENTS("IABTCF_PurposeConsents"),
    PURPOSE_LEGITIMATE_INTERESTS("IABTCF_PurposeLegitimateInterests"),
    SPECIAL_FEATURES_OPT_INS("IABTCF_SpecialFeaturesOptIns"),
    PUBLISHER_CONSENT("IABTCF_PublisherConsent"),
    PUBLISHER_LEGITIMATE_INTERESTS("IABTCF_PublisherLegitimateInterests"),
    PUBLISHER_CUSTOM_PURPOSES_CONSENTS("IABTCF_PublisherCustomPurposesConsents"),
    PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTERESTS("IABTCF_PublisherCustomPurposesLegitimateInterests"),
    ADDITIONAL_CONSENT_MODE("IABTCF_AddtlConsent");

    /**
     * Publisher restriction keys are built here rather than listed, since each purpose needs its
     * own: keyAt(3) gives IABTCF_PublisherRestrictions3.
     */
    companion object {
        /** The publisher restrictions key of one purpose. */
        fun keyAt(purposeId: Int): String = "IABTCF_PublisherRestrictions$purposeId"
    }
}
