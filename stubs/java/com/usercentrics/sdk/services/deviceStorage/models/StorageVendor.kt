// Stands in for the consent SDK's stored TCF vendor (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageVendor(
    val legitimateInterestPurposeIds: List<Int>,
    val consentPurposeIds: List<Int>,
    val specialPurposeIds: List<Int>
)
