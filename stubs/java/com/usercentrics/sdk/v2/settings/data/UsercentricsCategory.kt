// Stands in for the consent SDK's service category of the settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsCategory(
    val categorySlug: String,
    val label: String,
    val description: String? = null,
    val isEssential: Boolean = false,
    val isHidden: Boolean = false
) {
    fun a(): String = categorySlug
    fun b(): String? = description
    fun c(): String = label
    fun d(): Boolean = isEssential
    fun e(): Boolean = isHidden
}
