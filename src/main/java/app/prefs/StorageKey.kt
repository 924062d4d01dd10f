package app.prefs

/**
 * The keys the consent storage keeps its own values under; the two patterns take the settings id
 * as a suffix.
 */
enum class StorageKey(val key: String) {
    STORAGE_VERSION("consent_storage_version"),
    SETTINGS_PATTERN("consent_settings_"),
    TCF_PATTERN("consent_tcf_"),
    ACTUAL_TCF_SETTINGS_ID("consent_tcf_settings_id"),
    USER_ACTION_REQUIRED("consent_user_action_required"),
    CONSENTS_BUFFER("consent_buffer"),
    SESSION_BUFFER("consent_session_buffer"),
    SESSION_TIMESTAMP("consent_session_timestamp"),
    CCPA_TIMESTAMP("consent_ccpa_timestamp"),
    AB_TESTING_VARIANT("consent_ab_testing_variant"),
    LOCATION_CACHE("consent_location_cache")
}
