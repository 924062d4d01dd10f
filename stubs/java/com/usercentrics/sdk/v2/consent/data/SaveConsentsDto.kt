// Stands in for the consent SDK's request body of a consent save (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class SaveConsentsDto(
    val action: String,
    val userOS: String,
    val settingsId: String,
    val language: String,
    val controllerId: String,
    val settingsVersion: String,
    val consentString: String,
    val consentMeta: String,
    val consents: List<ConsentStatusDto>,
    val xdevice: String,
    val bundleId: String,
    val appId: String,
    val tcfEnabled: Boolean,
    val gdprApplies: Boolean,
    val acString: String
)
