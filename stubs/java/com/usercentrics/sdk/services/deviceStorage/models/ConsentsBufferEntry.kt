// Stands in for the consent SDK's buffered consents entry (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import kotlinx.serialization.Serializable

@Serializable
data class ConsentsBufferEntry(val timestampInMillis: Long, val consents: SaveConsentsData) {
    fun a(): SaveConsentsData = consents
    fun b(): Long = timestampInMillis
}
