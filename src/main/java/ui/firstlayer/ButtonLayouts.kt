/*
 * Adds rows of buttons to a vertical first-layer layout, one horizontal row per entry of
 * viewState.links. addButtonRows reads the padding and spacing dimensions once and marks the first
 * and last rows. addButtonRow uses those flags to choose the row's outer margins, and calls
 * createButton for each item.
 */
package ui.firstlayer

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.text2.SettingsView
import app.util4.DimensionUtils
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCButton
import com.usercentrics.sdk.ui.components.c_2

internal fun addButtonRows(layout: LinearLayoutCompat, viewState: SettingsView) {
    val padding = layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
    val spacing = layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerButtonsSpacing)

    // With a single entry, that row is both first and last, so it gets both the top and the bottom
    // edge margins.
    viewState.links.forEachIndexed { index, row ->
        addButtonRow(
            layout = layout,
            viewState = viewState,
            padding = padding,
            spacing = spacing,
            row = row,
            isFirst = index == 0,
            isLast = index == viewState.links.lastIndex
        )
    }
}

internal fun addButtonRow(
    layout: LinearLayoutCompat,
    viewState: SettingsView,
    padding: Int,
    spacing: Int,
    row: List<c_2>,
    isFirst: Boolean,
    isLast: Boolean
) {
    val linear = LinearLayoutCompat(layout.context).apply { orientation = LinearLayoutCompat.HORIZONTAL }
    row.forEachIndexed { index, item ->
        val button = createButton(layout, layout.context, viewState, item)
        // Zero width with weight 1 splits the row evenly. For example, three buttons get margins
        // of 0, spacing and spacing, and each takes a third of the width left after the two gaps.
        val params = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
            marginStart = if (index == 0) 0 else spacing
            marginEnd = 0
        }
        linear.addView(button, params)
    }

    val rowParams = LinearLayoutCompat.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        marginStart = padding
        marginEnd = padding
        // Rows after the first are separated by spacing. The first row gets no top margin when a
        // style is present, and the inner padding when it is not.
        topMargin = when {
            !isFirst -> spacing
            viewState.style != null -> 0
            else -> padding
        }
        // Only the last row gets a bottom margin. It uses the powered-by margin when imprintLink
        // is set, and the inner padding otherwise.
        bottomMargin = when {
            !isLast -> 0
            viewState.imprintLink != null -> layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerPoweredByVerticalMargin)
            else -> layout.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
        }
    }

    layout.addView(linear, rowParams)
}

internal fun createButton(
    layout: LinearLayoutCompat,
    context: Context,
    viewState: SettingsView,
    item: c_2
): UCButton {
    return UCButton(context).apply {
        // The click passes item.g() to applyTheme, not the item itself.
        E(item) { viewState.applyTheme(item.g()) }
        // 50 dp is converted to pixels for the current display density.
        minimumHeight = DimensionUtils.dpToPxInt(50, context)
    }
}
