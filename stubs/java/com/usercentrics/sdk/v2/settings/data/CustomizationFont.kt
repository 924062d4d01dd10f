// Stands in for the consent SDK's font of the settings' customization (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class CustomizationFont(
    val family: String? = null,
    val size: Int? = null
) {
    fun a(): String? = family
    fun b(): Int? = size
}
