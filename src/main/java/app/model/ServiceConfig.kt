/*
 * One service of the consent settings as the SDK keeps it: the service's own data from its
 * template, its category's flags and its consent state (status). ConsentServiceMapper builds it;
 * status is replaced in place when a consent is given.
 */
package app.model

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

data class ServiceConfig(
    val services: List<Any> = emptyList(),
    val layout: KeyValuePair = KeyValuePair(),
    val categories: List<Any> = emptyList(),
    val vendors: List<Any> = emptyList(),
    val language: String = "",
    val id: String = "",
    val translations: List<Any> = emptyList(),
    val privacyPolicyUrl: String = "",
    val optionsConfig: Triplet = Triplet(),
    val cookiePolicy: String = "",
    val dataProcessors: List<Any> = emptyList(),
    val geolocationRules: Quad = Quad(),
    val version: String = "",
    val dpsDisabledSlugs: String = "",
    val categorySlug: String = "",
    var status: SelectionState = SelectionState(emptyList(), false),
    val isEssential: Boolean = false,
    val isHidden: Boolean = false,
    val processorId: String = "",
    val subServices: List<ConsentSettings> = emptyList(),
    val retentionPeriod: Long? = null,
    val optOut: Boolean? = null,
    val cookieName: String? = null,
    val disclosure: ConsentDisclosureObject? = null,
    val isForceConsent: Boolean = false,
    val consentDefault: Boolean? = null
)
