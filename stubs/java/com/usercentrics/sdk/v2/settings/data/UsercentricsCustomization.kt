// Stands in for the consent SDK's customization of the settings (colours, font, logo) (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsCustomization(
    val borderRadiusLayer: Int? = null,
    val borderRadiusButton: Int? = null,
    val color: CustomizationColor? = null,
    val font: CustomizationFont? = null,
    val logoAltTag: String? = null,
    val logoUrl: String? = null,
    val overlayOpacity: String? = null
) {
    fun a(): Int? = borderRadiusLayer
    fun b(): Int? = borderRadiusButton
    fun c(): CustomizationColor? = color
    fun d(): CustomizationFont? = font
    fun e(): String? = logoAltTag
    fun f(): String? = logoUrl
    fun g(): String? = overlayOpacity
}
