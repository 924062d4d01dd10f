// Stands in for the consent SDK's TCF vendor with the user's choice (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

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
    val showLegitimateInterestToggle: Boolean = false
) {
    fun a(): Boolean? = consent
    fun j(): Int = id
    fun b(): Int = id
    fun c(): Boolean? = legitimateInterestConsent
    fun d(): String = name
    fun e(): List<IdAndName> = features
    fun l(): List<IdAndName> = specialPurposes
    fun n(): List<IdAndName> = purposes
    fun q(): List<IdAndName> = specialFeatures
    fun r(): List<IdAndName> = legitimateInterestPurposes
    fun o(): String = policyUrl
    fun u(): List<VendorUrl> = vendorUrls
}
