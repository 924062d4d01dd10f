// Stands in for the consent SDK's CCPA settings of the settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import app.model.PlatformType
import region.ConsentField
import kotlinx.serialization.Serializable

@Serializable
data class CCPASettings(
    val firstLayerDescription: String? = null,
    val btnSave: String = "",
    val btnMoreInfo: String = "",
    val firstLayerTitle: String? = null,
    val firstLayerMobileDescriptionIsActive: Boolean = false,
    val firstLayerLayout: PlatformType? = null,
    val firstLayerMobileDescription: String? = null,
    val showOnPageLoad: Boolean? = null,
    val secondLayerTitle: String = "",
    val region: ConsentField? = null,
    val firstLayerHideLanguageSwitch: Boolean = false,
    val secondLayerDescription: String = "",
    val secondLayerHideLanguageSwitch: Boolean = false,
    val optOutNoticeLabel: String = "",
    val isActive: Boolean = false
) {
    fun b(): String? = firstLayerDescription
    fun c(): String = btnSave
    fun d(): String = btnMoreInfo
    fun e(): String? = firstLayerTitle
    fun f(): Boolean = firstLayerMobileDescriptionIsActive
    fun g(): PlatformType? = firstLayerLayout
    fun h(): String? = firstLayerMobileDescription
    fun i(): Boolean? = showOnPageLoad
    fun j(): String = secondLayerTitle
    fun k(): ConsentField? = region
    fun l(): Boolean = firstLayerHideLanguageSwitch
    fun n(): String = secondLayerDescription
    fun o(): Boolean = secondLayerHideLanguageSwitch
    fun p(): String = optOutNoticeLabel
    fun r(): Boolean = isActive
}
