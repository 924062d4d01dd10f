// Stands in for the consent SDK's button widget (com.usercentrics.sdk.ui.components.UCButton).
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button

open class UCButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Button(context, attrs) {

    /** Shows the button's settings; a press calls onClick. */
    fun E(settings: c_2, onClick: () -> Unit) {
        text = settings.label
        isAllCaps = false
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.textSize)
        typeface = if (settings.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        settings.textColor?.let { setTextColor(it) }
        background = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, settings.cornerRadius.toFloat(), resources.displayMetrics
            )
            settings.backgroundColor?.let { setColor(it) }
        }
        setOnClickListener { onClick() }
    }
}
