/*
 * Builds a service's history section with HistoryTableBuilder from a TextGroup of two decisions.
 * It checks the title, the header texts, the rows, the dates and the icons by the UI library's
 * view ids. The theme only has to be valid for building, and no colour is asserted.
 */
package com.sellerex.titan.usercentrics

import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.consent.layer.FlaggedText
import app.consent.layer.HistoryTableBuilder
import app.consent.layer.TextGroup
import app.model.Priority
import app.typeface.SpacingScale
import app.typeface.TextFont
import app.typeface.ThemeStyle
import com.sellerex.titan.GameApp
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The history table of a service, built as its card builds it.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTableTest {

    @Test
    fun showsOneRowPerDecisionWithItsIconTextAndDate() {
        val app = Robolectric.buildActivity(GameApp::class.java).setup().get()
        val theme = TextFont(
            ThemeStyle(0xff303030.toInt(), 0xffe0e0e0.toInt(), 0xff595959.toInt(), 0xff0045a5.toInt(),
                null, null, null, null, 0x80000000.toInt(), 0xffffffff.toInt()),
            Priority("", 14),
            SpacingScale.createScale(14f)
        )
        // A title, two decisions (the first flagged true, the second false), then the decision and
        // date header texts.
        val group = TextGroup(
            "History",
            listOf(FlaggedText(true, "16.12.2026", "Accepted"), FlaggedText(false, "17.12.2026", "Denied")),
            "Decision",
            "Date"
        )

        val section = HistoryTableBuilder.buildHistorySection(app, FrameLayout(app), theme, group)

        assertEquals("History", section.findViewById<TextView>(R.id.ucCardSectionEntryTitle).text.toString())
        // The table is reached through its header row's parent, since no id is looked up for the
        // table itself.
        val table = section.findViewById<TableRow>(R.id.ucTableHeaderRow).parent as TableLayout
        assertEquals("Decision", table.findViewById<TextView>(R.id.ucTableDecisionHeader).text.toString())
        assertEquals("Date", table.findViewById<TextView>(R.id.ucTableDateHeader).text.toString())
        // One header row plus one row per decision: 2 decisions give 3 children.
        assertEquals(3, table.childCount)
        // Children 1 and 2 are the decision rows; child 0 is the header.
        val rows = (1..2).map { table.getChildAt(it) as TableRow }
        assertEquals(listOf("Accepted", "Denied"), rows.map { it.findViewById<TextView>(R.id.ucTableDecisionText).text.toString() })
        assertEquals(listOf("16.12.2026", "17.12.2026"), rows.map { it.findViewById<TextView>(R.id.ucTableDate).text.toString() })
        // The true-flagged decision gets the yes icon and the false one the no icon, read back as
        // resource ids through Robolectric's drawable shadow.
        assertEquals(
            listOf(R.drawable.uc_ic_yes, R.drawable.uc_ic_no),
            rows.map { shadowOf(it.findViewById<UCImageView>(R.id.ucTableDecisionIcon).drawable).createdFromResId }
        )
    }
}
