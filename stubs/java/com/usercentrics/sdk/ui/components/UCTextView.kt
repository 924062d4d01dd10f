// Stands in for the consent SDK's text widget (com.usercentrics.sdk.ui.components.UCTextView):
// a TextView styled from the dialog's theme through the renamed style methods.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import app.typeface.TextFont

open class UCTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    protected fun style(font: TextFont, size: Float, bold: Boolean, color: Int?) {
        val family = font.font.family
        val base = if (family.isEmpty()) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
        typeface = if (bold) Typeface.create(base, Typeface.BOLD) else base
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        color?.let { setTextColor(it) }
    }

    /** Body text. */
    fun x(layout: TextFont, bold: Boolean = false) {
        style(layout, layout.spacing.mediumSpacing, bold, layout.family.textColor)
    }

    /** Text given as HTML; its links show, a press on one goes nowhere in this stand-in. */
    fun <T> u(urlLink: String?, linkName: String?, listener: (T) -> Unit) {
        text = Html.fromHtml(urlLink.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
    }

    /** Title text. */
    fun E(font: TextFont) {
        style(font, font.spacing.largeSpacing, true, font.family.textColor)
    }

    /** Small text. */
    fun D(font: TextFont) {
        style(font, font.spacing.smallSpacing, false, font.family.backgroundColor)
    }

    /** Body text, bold and underlined as asked; on the layer's background it takes the text colour. */
    fun B(font: TextFont, bold: Boolean = false, decorate: Boolean = false, isOnBackground: Boolean = false) {
        style(font, font.spacing.mediumSpacing, bold, if (isOnBackground) font.family.textColor else font.family.backgroundColor)
        paintFlags = if (decorate) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    fun B(layout: TextFont, isBold: Boolean, isOnBackground: Boolean) {
        B(layout, isBold, false, isOnBackground)
    }
}
