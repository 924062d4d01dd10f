/*
 * Adds one row to the first layer: a toggle followed by a clickable text label. Nothing is added
 * when viewState.style is null. The toggle starts from style.bold and reports every change to
 * setFirstLayerVisible. Tapping the label routes through onToggleClicked and flips the same
 * toggle, so both views drive one state.
 */
package ui.firstlayer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.text2.SettingsView
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle

internal fun addToggleRow(layout: LinearLayoutCompat, font: TextFont, viewState: SettingsView) {
    // With no style, the function returns before creating any view.
    val style = viewState.style ?: return
    val context = layout.context

    val rowLayout = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER
    }

    val toggle = UCToggle(layout.context).apply {
        u(font)
        setCurrentState(style.bold)
        setListener { isVisible ->
            viewState.setFirstLayerVisible(isVisible)
        }
    }

    val label = UCTextView(layout.context).apply {
        x(font)
        text = style.family
        // The label shares the toggle's state instead of keeping its own, so tapping the text acts
        // like tapping the toggle.
        setOnClickListener { onToggleClicked(toggle, it) }
    }

    rowLayout.addView(toggle)
    // The toggle keeps its natural width, and the heavy weight lets the label fill the space that
    // remains.
    val labelParams = LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        100f
    ).apply {
        marginStart = layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerToggleTextSpacing)
        marginEnd = 0
    }
    rowLayout.addView(label, labelParams)

    val params = LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        val horizontal = layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
        marginStart = horizontal
        marginEnd = horizontal
        // The top and bottom margins are equal, so the row is centred vertically within its own
        // margin.
        val vertical = layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerToggleVerticalMargin)
        topMargin = vertical
        bottomMargin = vertical
    }

    layout.addView(rowLayout, params)
}

/**
 * Flips the toggle passed in; the clicked view is received but not used.
 */
internal fun onToggleClicked(toggle: UCToggle, labelView: View?) {
    toggle.toggle()
}
