// Stands in for the consent SDK's TCF string with its disclosed vendors (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import kotlinx.serialization.Serializable

@Serializable
data class ConsentStringObject(
    val string: String,
    val tcfVendorsDisclosedMap: Map<Int, StorageVendor> = emptyMap()
) {
    fun a(): Map<Int, StorageVendor> = tcfVendorsDisclosedMap
    fun b(): String = string
}
