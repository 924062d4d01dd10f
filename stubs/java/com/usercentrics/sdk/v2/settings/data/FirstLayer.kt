// Stands in for the consent SDK's first-layer settings (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.v2.settings.data

import app.model.PlatformType
import consent.AdSettings
import consent.ContentImage
import consent.LayerType
import kotlinx.serialization.Serializable

@Serializable
data class FirstLayer(
    val hideAdditionalInfo: AdSettings? = null,
    val hideButtonDeny: Boolean? = null,
    val logoPosition: ContentImage? = null,
    val layout: PlatformType? = null,
    val secondLayerTrigger: LayerType? = null
) {
    fun b(): AdSettings? = hideAdditionalInfo
    fun c(): Boolean? = hideButtonDeny
    fun d(): ContentImage? = logoPosition
    fun e(): PlatformType? = layout
    fun f(): LayerType? = secondLayerTrigger
}
