// Stands in for the consent SDK's service part of a consent record (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class DataTransferObjectService(
    val id: String,
    val name: String,
    val status: Boolean,
    val version: String,
    val processorId: String
) {
    fun a(): String = id
    fun b(): Boolean = status
    fun c(): String = version
}
