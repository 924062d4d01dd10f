// Stands in for the consent SDK's card widget (com.usercentrics.sdk.ui.components.cards.UCCard):
// a bordered box with a section's name, its main switch and subtitle; pressed, it opens to show
// the section's entries (details, switches, history table) and tells the listener.
package com.usercentrics.sdk.ui.components.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.consent.layer.CardSectionEntryView
import app.consent.layer.CategoryItem
import app.consent.layer.ConsentSection
import app.consent.layer.HistoryTableBuilder
import app.consent.layer.StyledItem
import app.consent.layer.TextGroup
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.components.i_2
import com.usercentrics.sdk.ui.components.t

open class UCCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val header = LinearLayout(context)
    private val title = UCTextView(context)
    private val toggle = UCToggle(context)
    private val subtitle = UCTextView(context)
    private val content = LinearLayout(context)
    private var expanded = false
    private var onExpanded: ((Boolean, Boolean) -> Unit)? = null
    private var onExpandedChanged: ((Boolean) -> Unit)? = null
    private var font: TextFont? = null

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.ucCardHorizontalMargin)
        setPadding(padding, padding, padding, padding)
        header.orientation = HORIZONTAL
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(toggle)
        addView(header)
        addView(subtitle)
        content.id = R.id.ucCardContent
        content.orientation = VERTICAL
        content.visibility = View.GONE
        addView(content)
        header.setOnClickListener {
            expanded = !expanded
            content.visibility = if (expanded) View.VISIBLE else View.GONE
            onExpanded?.invoke(true, expanded)
            onExpandedChanged?.invoke(expanded)
        }
    }

    /** Styles the card from the theme: its border and its texts. */
    fun n(font: TextFont) {
        this.font = font
        background = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 4
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), font.family.borderColor ?: 0xFFDDDDDD.toInt())
            font.family.elevation.let { setColor(it) }
        }
        title.E(font)
        subtitle.x(font)
        toggle.u(font)
    }

    /**
     * Shows the section: its name, its main switch (bound to its service), its subtitle, and,
     * open or closed as given, its entries and further switches.
     */
    internal fun e(
        font: TextFont,
        section: ConsentSection,
        expanded: Boolean,
        onExpandedChanged: ((Boolean) -> Unit)?,
        onInfoClick: ((String) -> Unit)?
    ) {
        this.onExpandedChanged = onExpandedChanged
        title.text = section.name
        subtitle.text = section.subtitle.orEmpty()
        subtitle.visibility = if (section.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        val main = section.style
        if (main != null) {
            toggle.t(main)
            toggle.contentDescription = section.name
            toggle.visibility = View.VISIBLE
        } else {
            toggle.visibility = View.GONE
        }
        content.removeAllViews()
        for (item in section.items) {
            val view = when (item) {
                is CategoryItem -> CardSectionEntryView.createEntryView(context, content, font, item)
                is TextGroup -> HistoryTableBuilder.buildHistorySection(context, content, font, item)
                is StyledItem -> switchRow(font, item.name, item.style, onInfoClick?.let { { it(item.id) } })
                else -> null
            }
            view?.let { content.addView(it) }
        }
        section.children?.forEach { content.addView(switchRow(font, it.label ?: section.name, it, null)) }
        this.expanded = expanded
        content.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun switchRow(font: TextFont, label: String, settings: i_2?, onInfo: (() -> Unit)?): View {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        val text = UCTextView(context)
        text.text = label
        text.x(font)
        onInfo?.let { click -> text.setOnClickListener { click() } }
        row.addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (settings != null) {
            val rowToggle = UCToggle(context)
            rowToggle.u(font)
            rowToggle.t(settings)
            rowToggle.contentDescription = label
            row.addView(rowToggle)
        }
        return row
    }

    fun setOnExpandedListener(listener: (Boolean, Boolean) -> Unit) {
        onExpanded = listener
    }
}
