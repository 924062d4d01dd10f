/*
 * Holds a consent configuration snapshot as an immutable data class, whose equality, hashing and
 * copy come from all the declared fields.
 */
package app.model

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

/**
 * List elements are typed Any, so readers must cast them; the nullable fields may be left null,
 * while forceConsent always needs a value.
 */
data class ConsentSettings(
    val services: List<Any>,
    val layout: KeyValuePair,
    val categories: List<Any>,
    val vendors: List<Any>,
    val controllerId: String,
    val version: String,
    val translations: List<Any>,
    val privacyPolicyUrl: String,
    val ccpaActive: Boolean?,
    val optionsConfig: Triplet,
    val cookiePolicy: String,
    val dataProcessors: List<Any>,
    val geolocationRules: Quad,
    val settingsId: String,
    val timestamp: Long?,
    val hideBanner: Boolean?,
    val templateId: String?,
    val disclosure: ConsentDisclosureObject?,
    val definitionHash: String?,
    val forceConsent: Boolean
)
