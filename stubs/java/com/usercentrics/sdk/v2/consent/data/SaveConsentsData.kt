// Stands in for the consent SDK's consents waiting to be saved (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class SaveConsentsData(
    val dataTransferObject: DataTransferObject,
    val consentStringObject: ConsentStringObject?,
    val acString: String? = null
) {
    fun a(): String? = acString
    fun b(): ConsentStringObject? = consentStringObject
    fun c(): DataTransferObject = dataTransferObject
    fun d(): Long = dataTransferObject.timestampInSeconds
}
