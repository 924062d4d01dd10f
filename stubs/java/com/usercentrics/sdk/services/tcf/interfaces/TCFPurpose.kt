// Stands in for the consent SDK's TCF purpose with the user's choice (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.tcf.interfaces

data class TCFPurpose(
    val id: Int,
    val name: String,
    val purposeDescription: String,
    val consent: Boolean?,
    val legitimateInterestConsent: Boolean?,
    val showConsentToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
    val numberOfVendors: Int?,
    val stackId: Int?
) {
    fun a(): Boolean? = consent
    fun b(): Int = id
    fun e(): String = name
    fun f(): Boolean? = legitimateInterestConsent
    fun h(): Int? = numberOfVendors
    fun c(): String = purposeDescription
}
