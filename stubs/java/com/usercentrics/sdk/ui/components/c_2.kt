// Stands in for the consent SDK's button settings (com.usercentrics.sdk.ui.components, renamed
// c_2): a button's label, what it does (g()) and how it looks.
package com.usercentrics.sdk.ui.components

open class c_2(
    val label: String,
    private val type: d_2,
    val backgroundColor: Int?,
    val textColor: Int?,
    val cornerRadius: Int,
    val textSize: Float,
    val isBold: Boolean
) {
    /** What the button does. */
    fun g(): d_2 = type
}
