// Stands in for the consent SDK's stored session entry (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageSessionEntry(val settingsId: String, val timestamp: Long)
