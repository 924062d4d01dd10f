// Stands in for the consent SDK's stored consent history entry (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import app.model.ConsentAction
import app.model.ScheduledItem
import app.model.ServiceFilter
import kotlinx.serialization.Serializable

@Serializable
data class StorageConsentHistory(
    val action: StorageConsentAction,
    val status: Boolean,
    val type: StorageConsentType,
    val language: String,
    val timestampInMillis: Long
) {
    fun b(): Long = timestampInMillis

    // The history entry as the SDK's services keep it.
    fun d(): ScheduledItem = ScheduledItem(
        ConsentAction.valueOf(action.name), status, ServiceFilter.valueOf(type.name), language, timestampInMillis
    )

    companion object {
        fun a(item: ScheduledItem): StorageConsentHistory = StorageConsentHistory(
            StorageConsentAction.a(item.kind), item.active, StorageConsentType.a(item.mode), item.key, item.timestamp
        )
    }
}
