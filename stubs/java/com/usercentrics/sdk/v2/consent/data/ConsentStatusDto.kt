// Stands in for the consent SDK's saved consent of one service (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class ConsentStatusDto(
    val consentStatus: Boolean,
    val consentTemplateId: String,
    val consentTemplateVersion: String
)
