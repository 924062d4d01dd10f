// Stands in for the consent SDK's settings part of a consent record (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class DataTransferObjectSettings(
    val id: String,
    val controllerId: String,
    val language: String,
    val version: String
) {
    fun a(): String = id
    fun b(): String = controllerId
    fun c(): String = language
    fun d(): String = version
}
