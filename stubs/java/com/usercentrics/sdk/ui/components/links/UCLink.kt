// Stands in for the consent SDK's link widget (com.usercentrics.sdk.ui.components.links.UCLink):
// underlined text that runs the link's action when pressed.
package com.usercentrics.sdk.ui.components.links

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import app.typeface.TextFont
import com.usercentrics.sdk.ui.components.UCTextView
import views.ButtonItem

open class UCLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UCTextView(context, attrs) {

    /** Link style from the theme. */
    fun F(font: TextFont) {
        x(font)
        font.family.iconColor?.let { setTextColor(it) }
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /** Shows the link's label; a press runs its action. */
    fun C(link: ButtonItem) {
        text = link.label
        setOnClickListener { link.action() }
    }
}
