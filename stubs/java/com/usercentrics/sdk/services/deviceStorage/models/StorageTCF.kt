// Stands in for the consent SDK's stored TCF data (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageTCF(
    val tcString: String = "",
    val vendorsDisclosedMap: Map<Int, StorageVendor> = emptyMap(),
    val acString: String? = ""
) {
    fun e(): String = tcString
    fun f(): Map<Int, StorageVendor> = vendorsDisclosedMap
}
