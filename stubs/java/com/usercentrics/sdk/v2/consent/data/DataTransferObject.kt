// Stands in for the consent SDK's consent record (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class DataTransferObject(
    val consent: DataTransferObjectConsent,
    val settings: DataTransferObjectSettings,
    val services: List<DataTransferObjectService>,
    val timestampInSeconds: Long
) {
    fun b(): DataTransferObjectConsent = consent
    fun c(): List<DataTransferObjectService> = services
    fun d(): DataTransferObjectSettings = settings
    fun e(): Long = timestampInSeconds
}
