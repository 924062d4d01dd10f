// Stands in for the consent SDK's consent part of a consent record (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import app.model.ConsentAction
import app.model.ServiceFilter
import kotlinx.serialization.Serializable

@Serializable
data class DataTransferObjectConsent(val action: ConsentAction, val type: ServiceFilter) {
    fun b(): ConsentAction = action
    fun c(): ServiceFilter = type
}
