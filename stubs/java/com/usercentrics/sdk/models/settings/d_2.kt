// Stands in for the consent SDK's TCF item of a layer (com.usercentrics.sdk.models.settings,
// renamed d_2): a purpose, feature or vendor with its consent and legitimate-interest choices.
package com.usercentrics.sdk.models.settings

class d_2(
    private val id: String,
    private val consent: Boolean,
    private val legitimateInterestConsent: Boolean,
    private val showConsentToggle: Boolean,
    private val showLegitimateInterestToggle: Boolean
) {
    fun a(): Boolean = consent
    fun d(): String = id
    fun f(): Boolean = legitimateInterestConsent
    fun i(): Boolean = showConsentToggle
    fun j(): Boolean = showLegitimateInterestToggle
}
