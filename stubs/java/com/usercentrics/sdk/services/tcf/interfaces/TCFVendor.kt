// Stands in for the consent SDK's TCF vendor with the user's choice (public model of com.usercentrics.sdk).
// Letters as the SDK code reads them (the vendor card, VendorMapper, VendorUrlResolver); the rest is read by property name.
// r() is the special purposes: the vendor card pairs it with the special purposes' retention periods.
package com.usercentrics.sdk.services.tcf.interfaces

import com.usercentrics.tcf.core.model.gvl.DataRetention
import com.usercentrics.tcf.core.model.gvl.VendorUrl

data class TCFVendor(
    val id: Int,
    val name: String,
    val consent: Boolean?,
    val legitimateInterestConsent: Boolean?,
    val purposes: List<IdAndName>,
    val legitimateInterestPurposes: List<IdAndName>,
    val features: List<IdAndName>,
    val specialFeatures: List<IdAndName>,
    val specialPurposes: List<IdAndName>,
    val policyUrl: String,
    val vendorUrls: List<VendorUrl> = emptyList(),
    val showConsentToggle: Boolean = true,
    val showLegitimateInterestToggle: Boolean = false,
    val dataCategories: List<IdAndName> = emptyList(),
    val dataRetention: DataRetention? = null,
    val cookieMaxAgeSeconds: Double? = null,
    val cookieRefresh: Boolean? = null,
    val usesCookies: Boolean? = null,
    val usesNonCookieAccess: Boolean? = null,
    val deviceStorageDisclosureUrl: String? = null,
    val showsOptionalEntry: Boolean? = null
) {
    fun c(): Double? = cookieMaxAgeSeconds
    fun d(): Boolean? = cookieRefresh
    fun e(): List<IdAndName> = features
    fun f(): DataRetention? = dataRetention
    fun g(): Boolean? = showsOptionalEntry
    fun h(): String? = deviceStorageDisclosureUrl
    fun i(): List<IdAndName> = dataCategories
    fun j(): Int = id
    fun l(): List<IdAndName> = legitimateInterestPurposes
    fun n(): List<IdAndName> = purposes
    fun q(): List<IdAndName> = specialFeatures
    fun r(): List<IdAndName> = specialPurposes
    fun s(): Boolean? = usesNonCookieAccess
    fun t(): Boolean? = usesCookies
    fun u(): List<VendorUrl> = vendorUrls
}
