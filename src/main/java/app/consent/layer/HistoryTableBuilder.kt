/*
 * Builds a card section that shows a consent history as a table: a title, a header row, then one
 * row per entry of the group. buildHistorySection inflates the section and the table, styles the
 * header with a rounded 1 dp outline in the theme's elevation color, then calls addDecisionRow for
 * each entry, so rows keep the order of group.entries. Each row gets its own outlined background
 * and a yes or no icon picked from the entry's isEnabled flag. The finished table goes into the
 * section's flexbox, and the section is returned without being attached to parent.
 */
package app.consent.layer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import app.typeface.TextFont
import app.util4.ContextUtils
import app.util4.DimensionUtils
import com.google.android.flexbox.FlexboxLayout
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import consent.ui.icons.ConsentIcons

internal abstract class HistoryTableBuilder {
    companion object {
        @JvmStatic
        private fun addDecisionRow(
            context: Context,
            table: TableLayout,
            themeTextPreset: TextFont,
            group: TextGroup,
            link: FlaggedText,
        ) {
            // Inflated with attachToRoot false, so the table only supplies layout params; the row
            // joins the table at the final addView, after all its views are set.
            val row = ContextUtils.getLayoutInflater(context).inflate(R.layout.uc_history_table_row, table, false)
            val drawable =
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.TRANSPARENT)
                    cornerRadius = DimensionUtils.dpToPxInt(2, context).toFloat()
                    setStroke(DimensionUtils.dpToPxInt(1, context), themeTextPreset.family.elevation)
                }
            // A negative top inset makes the outline reach above the row's top edge by 2 dp, so
            // its top stroke can overlap the bottom stroke of the row or header above instead of
            // doubling the line.
            val verticalInset = DimensionUtils.dpToPxInt(-2, context)
            row.background = InsetDrawable(drawable, 0, verticalInset, 0, 0)
            row.findViewById<UCImageView>(R.id.ucTableDecisionIcon).apply {
                // isEnabled true gives the yes icon, false the no icon; the icon is then styled
                // from the same text preset as the labels.
                val icon = if (link.isEnabled) ConsentIcons.getYesIcon(context) else ConsentIcons.getNoIcon(context)
                setImageDrawable(icon)
                k(themeTextPreset)
            }
            row.findViewById<UCTextView>(R.id.ucTableDecisionText).apply {
                text = link.description
                x(themeTextPreset)
            }
            // The date column takes the entry's title, while the decision column above takes its
            // description.
            row.findViewById<UCTextView>(R.id.ucTableDate).apply {
                text = link.title
                x(themeTextPreset)
            }
            table.addView(row)
        }

        @JvmStatic
        fun buildHistorySection(
            context: Context,
            parent: ViewGroup,
            themeTextPreset: TextFont,
            group: TextGroup,
        ): View {
            val theme = themeTextPreset.family
            val view = ContextUtils.getLayoutInflater(context).inflate(R.layout.uc_card_section_entry, parent, false)
            view.findViewById<UCTextView>(R.id.ucCardSectionEntryTitle).apply {
                text = group.title
                B(themeTextPreset, false, false, true)
            }
            // GONE rather than INVISIBLE, so the hidden description leaves no empty space under
            // the title.
            view.findViewById<UCTextView>(R.id.ucCardSectionEntryDescription).visibility = View.GONE
            val flexbox: ViewGroup = view.findViewById<FlexboxLayout>(R.id.ucCardSectionEntryFlexbox)
            // The cast throws ClassCastException if the layout's root is not a TableLayout; parent
            // is passed only for layout params, not attached.
            val table = ContextUtils.getLayoutInflater(context).inflate(R.layout.uc_history_table, parent, false) as TableLayout
            val headerRow = table.findViewById<View>(R.id.ucTableHeaderRow)
            val decisionHeader = table.findViewById<UCTextView>(R.id.ucTableDecisionHeader)
            val dateHeader = table.findViewById<UCTextView>(R.id.ucTableDateHeader)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = DimensionUtils.dpToPxInt(2, context).toFloat()
            drawable.setStroke(DimensionUtils.dpToPxInt(1, context), theme.elevation)
            // The header is only filled when the theme defines a background color
            theme.backgroundColor?.let { drawable.setColor(it) }
            headerRow.background = drawable
            decisionHeader.text = group.decisionHeader
            dateHeader.text = group.dateHeader
            decisionHeader.x(themeTextPreset)
            dateHeader.x(themeTextPreset)
            // With no entries the table shows just the header row.
            for (entry in group.entries) {
                addDecisionRow(context, table, themeTextPreset, group, entry)
            }
            flexbox.addView(table)
            return view
        }
    }
}
