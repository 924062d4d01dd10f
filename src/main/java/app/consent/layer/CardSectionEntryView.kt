/*
 * Builds the view for one card-section entry from a CategoryItem: it inflates the entry layout,
 * then fills in the title and description or hides them. An optional status link and one tag per
 * option are appended to the entry's flexbox, with the link added first. Text styling comes from
 * the TextFont passed in. The tag border and fill colours come from its family.
 */
package app.consent.layer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import app.typeface.TextFont
import app.util4.ContextUtils
import app.util4.DimensionUtils
import com.google.android.flexbox.FlexboxLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.links.UCLink

internal object CardSectionEntryView {
    fun createEntryView(
        context: Context,
        parent: ViewGroup,
        style: TextFont,
        item: CategoryItem
    ): View {
        val colors = style.family

        var view: View =
            ContextUtils.getLayoutInflater(context).inflate(R.layout.uc_card_section_entry, parent, false)
        val titleView: UCTextView = view.findViewById(R.id.ucCardSectionEntryTitle)
        val title = item.name

        // A null or whitespace-only title collapses the title view with GONE, so it takes no space
        // in the layout.
        if (title == null || title.isBlank()) {
            titleView.setVisibility(View.GONE)
        } else {
            titleView.setText(title)
            titleView.x(style, bold = true)
        }
        val descriptionView: UCTextView = view.findViewById(R.id.ucCardSectionEntryDescription)
        val description = item.description

        if (description == null || description.isBlank()) {
            descriptionView.setVisibility(View.GONE)
        } else {
            // Visibility is set explicitly in both branches rather than relying on the state the
            // layout was inflated with.
            descriptionView.setVisibility(View.VISIBLE)
            descriptionView.setText(item.description)
            descriptionView.x(style)
        }
        val flexbox: FlexboxLayout = view.findViewById(R.id.ucCardSectionEntryFlexbox)
        val statusBtn = item.status

        // With no status, no link is added and the flexbox holds only tags.
        if (statusBtn != null) {
            val uCLink = UCLink(context)
            uCLink.F(style)
            uCLink.C(statusBtn)
            flexbox.addView(uCLink)
        }
        val options = item.options
        val count = options.size

        // An empty options list adds no tags, and the loop body never runs.
        for (index in 0..<count) {
            val str = options.get(index)
            // Inflating with the flexbox as parent but without attaching gives the tag flexbox
            // layout params; addView below attaches it.
            val tagView = ContextUtils.getLayoutInflater(context)
                .inflate(R.layout.uc_tag, flexbox, false) as UCTextView
            tagView.setText(str)

            val drawable = GradientDrawable()
            drawable.setShape(GradientDrawable.RECTANGLE)
            // Corners are 2dp here, while TagDrawables uses 4dp.
            drawable.setCornerRadius(
                DimensionUtils.dpToPxInt(
                    2,
                    context
                ).toFloat()
            )
            drawable.setStroke(DimensionUtils.dpToPxInt(1, context), colors.elevation)

            val backgroundColor = colors.borderWidth
            // When borderWidth is null no fill colour is set, and unlike TagDrawables there is no
            // fallback colour.
            backgroundColor?.toInt()?.let {
                drawable.setColor(it)
            }
            tagView.setBackground(drawable)

            tagView.x(style)
            flexbox.addView(tagView)
        }
        return view
    }

}
