// Stands in for the consent SDK's consent record (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.consent.data

import app.model.ConsentAction
import app.model.ServiceConfig
import app.model.ServiceFilter
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.serialization.Serializable

@Serializable
data class DataTransferObject(
    val consent: DataTransferObjectConsent,
    val settings: DataTransferObjectSettings,
    val services: List<DataTransferObjectService>,
    val timestampInSeconds: Long
) {
    fun b(): DataTransferObjectConsent = consent
    fun c(): List<DataTransferObjectService> = services
    fun d(): DataTransferObjectSettings = settings
    fun e(): Long = timestampInSeconds

    companion object {
        // The record of one consent action: the settings it was given for and each service's status.
        fun b(
            settings: UsercentricsSettings,
            controllerId: String,
            services: List<ServiceConfig>,
            action: ConsentAction,
            type: ServiceFilter
        ): DataTransferObject = DataTransferObject(
            DataTransferObjectConsent(action, type),
            DataTransferObjectSettings(settings.A(), controllerId, settings.u(), settings.F()),
            services.map { DataTransferObjectService(it.id, it.language, it.status.active, it.version, it.processorId) },
            System.currentTimeMillis() / 1000
        )
    }
}
