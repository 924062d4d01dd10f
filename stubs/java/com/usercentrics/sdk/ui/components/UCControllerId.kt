// Stands in for the consent SDK's controller-id widget (com.usercentrics.sdk.ui.components.UCControllerId):
// a row with a label, the id, and a button that copies it.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.consent.layer.ActionItem
import app.typeface.TextFont
import consent.ui.icons.ConsentIcons

open class UCControllerId @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val label = UCTextView(context)
    private val value = UCTextView(context)
    private val copy = UCImageView(context)

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(label)
        texts.addView(value)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        copy.setImageDrawable(ConsentIcons.getCopyIcon(context))
        addView(copy)
    }

    /** Styles the row from the theme. */
    fun J(font: TextFont) {
        label.x(font, bold = true)
        value.x(font)
        copy.k(font)
    }

    /** Shows the item: its label, its value, and its action on the copy button. */
    internal fun D(item: ActionItem) {
        label.text = item.label
        value.text = item.description
        copy.contentDescription = item.actionText
        copy.setOnClickListener { item.onClick() }
    }
}
