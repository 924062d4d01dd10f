// Stands in for the consent SDK's saved TCF string with its time (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import kotlinx.serialization.Serializable

@Serializable
data class ConsentStringObjectDto(
    val timestampInMillis: Long,
    val string: String,
    val tcfVendorsDisclosedMap: Map<Int, StorageVendor>
) {
    companion object {
        // Null when there is no consent string to save.
        fun a(timestampInMillis: Long, consentString: ConsentStringObject?): ConsentStringObjectDto? =
            consentString?.let { ConsentStringObjectDto(timestampInMillis, it.b(), it.a()) }
    }
}
