// Stands in for the consent SDK's stored consent type (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import app.model.ServiceFilter
import kotlinx.serialization.Serializable

@Serializable
enum class StorageConsentType {
    EXPLICIT,
    IMPLICIT;

    companion object {
        fun a(type: ServiceFilter): StorageConsentType = valueOf(type.name)
    }
}
