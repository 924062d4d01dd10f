// Stands in for the consent SDK's service template of the settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import consent.ServiceSource
import kotlinx.serialization.Serializable

@Serializable
data class ServiceConsentTemplate(
    val templateId: String,
    val version: String,
    override val description: String = "",
    val categorySlug: String? = null,
    val essential: Boolean = false,
    val isHidden: Boolean = false,
    val isDeactivated: Boolean? = null,
    val defaultConsentStatus: Boolean? = null,
    val usesNonCookieAccess: Boolean = false,
    val legalBasisList: List<String>? = null,
    val disableLegalBasis: Boolean? = null,
    val subConsents: List<SubConsentTemplate> = emptyList()
) : ServiceSource() {
    override fun id(): String = templateId
    override fun settingsId(): String = version
    override fun category(): String? = categorySlug
    override fun isEssential(): Boolean = essential
    override fun hidden(): Boolean = isHidden

    fun a(): Boolean = isHidden
    fun b(): String = templateId
    fun c(): String? = categorySlug
    fun d(): Boolean? = isDeactivated
    fun g(): Boolean? = defaultConsentStatus
    fun h(): Boolean = usesNonCookieAccess
    fun i(): List<String>? = legalBasisList
    fun j(): List<SubConsentTemplate> = subConsents
    fun k(): Boolean? = disableLegalBasis
}
