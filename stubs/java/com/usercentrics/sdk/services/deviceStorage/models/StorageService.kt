// Stands in for the consent SDK's stored service (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageService(
    val history: List<StorageConsentHistory>,
    val id: String,
    val processorId: String,
    val status: Boolean
) {
    fun d(): List<StorageConsentHistory> = history
    fun e(): String = id
    fun g(): String = processorId
    fun h(): Boolean = status
}
