// Stands in for the consent SDK's settings as the server serves them (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsSettings(
    val labels: UsercentricsLabels = UsercentricsLabels(),
    val secondLayer: SecondLayer = SecondLayer(),
    val version: String = "",
    val language: String = "",
    val settingsId: String = "",
    val imprintUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val bannerMessage: String? = null,
    val bannerMobileDescription: String? = null,
    val bannerMobileDescriptionIsActive: Boolean = false,
    val logoUrl: String? = null,
    val gdprApplies: Boolean = true,
    val tcf2Enabled: Boolean = false,
    val tcf2: TCF2Settings? = null,
    val ccpa: CCPASettings? = null,
    val framework: USAFramework? = null,
    val customization: UsercentricsCustomization? = null,
    val firstLayer: FirstLayer? = null,
    val variants: VariantsSettings? = null,
    val displayOnlyForEU: Boolean = false,
    val isReportingEnabled: Boolean = false,
    val reshowBanner: Int? = null,
    val renewConsentsTimestamp: Long? = null,
    val showInitialViewForVersionChange: List<String> = emptyList(),
    val dpsDisplayFormat: DpsDisplayFormat? = null,
    val languagesAvailable: List<String> = emptyList(),
    val categories: List<UsercentricsCategory>? = null,
    val consentTemplates: List<ServiceConsentTemplate> = emptyList()
) {
    fun A(): String = settingsId
    fun B(): List<String> = showInitialViewForVersionChange
    fun C(): TCF2Settings? = tcf2
    fun D(): Boolean = tcf2Enabled
    fun E(): VariantsSettings? = variants
    fun F(): String = version
    fun d(): Boolean = bannerMobileDescriptionIsActive
    fun e(): List<UsercentricsCategory>? = categories
    fun f(): CCPASettings? = ccpa
    fun g(): Boolean = gdprApplies
    fun h(): List<ServiceConsentTemplate> = consentTemplates
    fun i(): Boolean = tcf2Enabled
    fun j(): UsercentricsCustomization? = customization
    fun k(): Boolean = displayOnlyForEU
    fun l(): DpsDisplayFormat? = dpsDisplayFormat
    fun m(): String? = logoUrl
    fun n(): FirstLayer? = firstLayer
    fun o(): String? = bannerMobileDescription
    fun p(): String? = bannerMessage
    fun q(): USAFramework? = framework
    fun r(): String? = imprintUrl
    // Whether the SDK reports the user's interactions with the consent layers.
    fun s(): Boolean = isReportingEnabled
    fun t(): UsercentricsLabels = labels
    fun u(): String = language
    fun v(): List<String> = languagesAvailable
    fun w(): String? = privacyPolicyUrl
    fun x(): Long? = renewConsentsTimestamp
    fun y(): Int? = reshowBanner
    fun z(): SecondLayer = secondLayer
}
