// Stands in for the consent SDK's TCF item of a layer (com.usercentrics.sdk.models.settings,
// renamed d_2): a purpose, special feature or stack with its consent and legitimate-interest
// choices, and which of their switches show.
package com.usercentrics.sdk.models.settings

import app.consent4.SpecialFeatureConsent
import app.consent4.StackConsent
import app.consent4.TcfPurposeConsent
import app.consent4.TcfVendorConsent

class d_2(
    private val id: String,
    val title: String,
    private val description: String,
    private val tcfId: Int,
    private val consent: Boolean,
    private val legitimateInterestConsent: Boolean,
    private val showConsentToggle: Boolean,
    private val showLegitimateInterestToggle: Boolean,
    private val numberOfVendors: Int? = null,
    private val inStack: Boolean = false,
    val dependants: List<b_2>? = null
) {
    /** A purpose; its legitimate-interest switch shows only where the settings allow it. */
    constructor(purpose: TcfPurposeConsent, showToggles: Boolean, legIntEnabled: Boolean) : this(
        ServicesIdStrategy.purposeId(purpose.purpose.id),
        purpose.purpose.name,
        purpose.purpose.purposeDescription,
        purpose.purpose.id,
        purpose.consentGiven,
        purpose.legitimateInterest,
        showToggles && purpose.purpose.showConsentToggle,
        showToggles && legIntEnabled && purpose.purpose.showLegitimateInterestToggle,
        purpose.purpose.numberOfVendors,
        purpose.purpose.stackId != null
    )

    constructor(feature: SpecialFeatureConsent, showToggle: Boolean) : this(
        ServicesIdStrategy.specialFeatureId(feature.feature.id),
        feature.feature.name,
        feature.feature.purposeDescription,
        feature.feature.id,
        feature.enabled,
        false,
        showToggle,
        false,
        null,
        feature.feature.stackId != null
    )

    /** A stack; its switch moves the purposes and special features it holds (dependants). */
    constructor(stack: StackConsent, showToggle: Boolean, dependants: List<b_2>) : this(
        ServicesIdStrategy.stackId(stack.stack.id),
        stack.stack.name,
        stack.stack.description,
        stack.stack.id,
        stack.enabled,
        false,
        showToggle,
        false,
        null,
        false,
        dependants
    )

    /** A vendor: its consent and legitimate-interest switches. */
    constructor(vendor: TcfVendorConsent, legIntEnabled: Boolean) : this(
        ServicesIdStrategy.vendorId(vendor.getVendor().id),
        vendor.getVendor().name,
        "",
        vendor.getVendor().id,
        vendor.consentGiven,
        vendor.legitimateInterest,
        vendor.getVendor().showConsentToggle,
        legIntEnabled && vendor.getVendor().showLegitimateInterestToggle
    )

    fun a(): Boolean = consent
    fun b(): String = description
    fun c(): List<b_2> = dependants.orEmpty()
    fun d(): String = id
    fun e(): List<String> = emptyList()
    fun f(): Boolean = legitimateInterestConsent
    fun h(): Int? = numberOfVendors
    fun i(): Boolean = showConsentToggle
    fun j(): Boolean = showLegitimateInterestToggle
    fun k(): String = tcfId.toString()
    fun m(): Boolean = inStack
}
