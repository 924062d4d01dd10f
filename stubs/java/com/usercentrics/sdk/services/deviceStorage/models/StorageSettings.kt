// Stands in for the consent SDK's stored settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageSettings(
    val controllerId: String = "",
    val id: String = "",
    val language: String = "",
    val services: List<StorageService> = emptyList(),
    val version: String = "",
    val timestamp: Long? = null
) {
    fun d(): String = controllerId
    fun e(): String = id
    fun g(): Long? = timestamp
    fun h(): List<StorageService> = services
    fun i(): String = version
}
