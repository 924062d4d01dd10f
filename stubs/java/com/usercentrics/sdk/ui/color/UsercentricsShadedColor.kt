// Stands in for the consent SDK's colour with its three lighter shades (public model of com.usercentrics.sdk.ui).
package com.usercentrics.sdk.ui.color

data class UsercentricsShadedColor(
    val color: String,
    val color80: String,
    val color16: String,
    val color2: String
) {
    fun a(): String = color
    fun b(): String = color80
    fun c(): String = color16
    fun d(): String = color2
}
