// Stands in for the consent SDK's stored consent history entry (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageConsentHistory(
    val action: StorageConsentAction,
    val status: Boolean,
    val type: StorageConsentType,
    val language: String,
    val timestampInMillis: Long
)
