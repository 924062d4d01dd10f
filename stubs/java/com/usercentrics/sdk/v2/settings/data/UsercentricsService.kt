// Stands in for the consent SDK's service template data served with the settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsService(
    val id: String = "",
    val dataProcessor: String = "",
    val descriptionOfService: String = "",
    val category: String? = null,
    val categorySlug: String? = null,
    val isEssential: Boolean = false,
    val isHidden: Boolean = false,
    val settingsId: String = "",
    val dataCollected: List<String> = emptyList(),
    val dataPurposes: List<String> = emptyList(),
    val dataPurposesList: List<String> = emptyList(),
    val dataRecipients: List<String> = emptyList(),
    val legalBasisList: List<String> = emptyList(),
    val legalBasis: String = "",
    val processingLocation: String = "",
    val thirdPartyCountries: List<String> = emptyList(),
    val processingCompanyAddress: String = "",
    val dataProtectionOfficer: String = "",
    val processingCompanyName: String = "",
    val privacyPolicyUrl: String = "",
    val retentionPeriodDescription: String = "",
    val technologiesUsed: List<String> = emptyList(),
    val cookiePolicyUrl: String = "",
    val dataProcessingAgreementUrl: String = "",
    val optOutUrl: String = "",
    val policyOfProcessorUrl: String = "",
    val cookieMaxAgeSeconds: Long? = null,
    val deviceStorageDisclosureUrl: String? = null,
    val deviceStorage: ConsentDisclosureObject? = null,
    val dpsHash: String? = null,
    val isDeactivated: Boolean? = null,
    val disableLegalBasis: Boolean? = null,
    val usesNonCookieAccess: Boolean? = null,
    val forceConsent: Boolean = false
) {
    fun A(): List<String> = thirdPartyCountries
    fun B(): Boolean = isHidden
    fun C(): String = settingsId
    fun D(): Boolean = forceConsent
    fun d(): String = processingCompanyAddress
    fun e(): Long? = cookieMaxAgeSeconds
    fun f(): String = cookiePolicyUrl
    fun g(): List<String> = dataCollected
    fun h(): String = privacyPolicyUrl
    fun i(): String = dataProtectionOfficer
    fun j(): List<String> = dataPurposesList
    fun k(): List<String> = dataPurposes
    fun l(): List<String> = dataRecipients
    fun m(): String = dataProcessor
    fun n(): ConsentDisclosureObject? = deviceStorage
    fun o(): String? = deviceStorageDisclosureUrl
    fun p(): String? = dpsHash
    fun q(): List<String> = legalBasisList
    fun r(): String = legalBasis
    fun s(): String = dataProcessingAgreementUrl
    fun t(): String = processingLocation
    fun u(): String = processingCompanyName
    fun v(): String = optOutUrl
    fun w(): String = policyOfProcessorUrl
    fun x(): String = retentionPeriodDescription
    fun y(): List<String> = technologiesUsed
    fun z(): String = id
}
