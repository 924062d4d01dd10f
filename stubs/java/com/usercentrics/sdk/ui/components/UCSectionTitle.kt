// Stands in for the consent SDK's section title widget
// (com.usercentrics.sdk.ui.components.UCSectionTitle): a bold text line above a group of cards.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import app.consent.layer.TextItem
import app.typeface.TextFont

open class UCSectionTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UCTextView(context, attrs) {

    /** Styles the title from the theme. */
    fun H(font: TextFont) {
        style(font, font.spacing.mediumSpacing, true, font.family.textColor)
    }

    /** Shows the item's text. */
    internal fun G(item: TextItem) {
        text = item.text
    }
}
