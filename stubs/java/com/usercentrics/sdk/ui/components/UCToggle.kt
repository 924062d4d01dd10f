// Stands in for the consent SDK's toggle widget (com.usercentrics.sdk.ui.components.UCToggle):
// a Switch that reports each change to one listener.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Switch
import app.typeface.TextFont

open class UCToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle
) : Switch(context, attrs, defStyleAttr) {

    private var listener: ((Boolean) -> Unit)? = null

    init {
        // The switch carries no text of its own.
        showText = false
        setOnCheckedChangeListener { _, isChecked -> listener?.invoke(isChecked) }
    }

    /** Colours the toggle from the theme: on and off states apart. */
    fun u(font: TextFont) {
        val on = font.family.textColor ?: return
        val off = font.family.iconColor ?: return
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        thumbTintList = ColorStateList(states, intArrayOf(on, off))
        trackTintList = ColorStateList(states, intArrayOf(on, off))
    }

    /** Sets the state without telling the listener. */
    fun setCurrentState(checked: Boolean) {
        val held = listener
        listener = null
        isChecked = checked
        listener = held
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
