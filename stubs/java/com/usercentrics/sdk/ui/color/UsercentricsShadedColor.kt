// Stands in for the consent SDK's shaded colour (com.usercentrics.sdk.ui.color): a base colour and
// three lighter shades of it, as "#rrggbb" texts, read through the renamed getters a() to d().
package com.usercentrics.sdk.ui.color

class UsercentricsShadedColor(
    private val color: String,
    private val color80: String,
    private val color16: String,
    private val color2: String
) {
    fun a(): String = color

    fun b(): String = color80

    fun c(): String = color16

    fun d(): String = color2
}
