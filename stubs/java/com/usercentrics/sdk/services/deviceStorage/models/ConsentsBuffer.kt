// Stands in for the consent SDK's buffer of consents not yet saved (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class ConsentsBuffer(val entries: List<ConsentsBufferEntry>) {
    fun b(): List<ConsentsBufferEntry> = entries
}
