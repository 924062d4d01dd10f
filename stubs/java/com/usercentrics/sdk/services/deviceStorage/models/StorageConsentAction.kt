// Stands in for the consent SDK's stored consent action (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import app.model.ConsentAction
import kotlinx.serialization.Serializable

@Serializable
enum class StorageConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES;

    companion object {
        fun a(action: ConsentAction): StorageConsentAction = valueOf(action.name)
    }
}
