// Stands in for the consent SDK's second-layer settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class SecondLayer(
    val acceptButtonText: String? = null,
    val denyButtonText: String? = null,
    val hideButtonDeny: Boolean? = null,
    val hideTogglesForServices: Boolean = false,
    val hideLanguageSwitch: Boolean? = null,
    val hideDataProcessingServices: Boolean = false,
    val tabsCategoriesLabel: String = "",
    val tabsServicesLabel: String = ""
) {
    fun a(): String? = acceptButtonText
    fun b(): String? = denyButtonText
    fun c(): Boolean? = hideButtonDeny
    fun d(): Boolean = hideTogglesForServices
    fun e(): Boolean? = hideLanguageSwitch
    fun f(): Boolean = hideDataProcessingServices
    fun g(): String = tabsCategoriesLabel
    fun h(): String = tabsServicesLabel
}
