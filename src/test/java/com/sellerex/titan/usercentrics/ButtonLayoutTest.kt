/*
 * Feeds two rows of consent buttons, three then one, to c_2.c with each layout and compares the
 * resulting rows of labels. The theme is built only so that buttons can be made; labels and button
 * types are all the test reads.
 */
package com.sellerex.titan.usercentrics

import app.consent4.VendorFilter
import app.model.ConsentEvent
import app.model.ConsentSettings3
import app.model.Priority
import app.typeface.SpacingScale
import app.typeface.TextFont
import app.typeface.ThemeStyle
import com.usercentrics.sdk.ui.components.c_2
import com.usercentrics.sdk.ui.components.d_2
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The button layouts showDialog passes for the engine's codes 1 to 3 (Column, Row, Grid) and for
 * any other code (none), applied to the settings' button rows.
 */
class ButtonLayoutTest {

    @Test
    fun eachLayoutArrangesTheSettingsButtons() {
        val theme = TextFont(
            ThemeStyle(0xff303030.toInt(), null, null, 0xffd0d0d0.toInt(), null, null, null, null, null, 0xffffffff.toInt()),
            Priority("", 14),
            SpacingScale.createScale(14f)
        )
        val rows: List<Any> = listOf(
            listOf(
                ConsentEvent("Deny", ConsentSettings3.DENY_ALL, null),
                ConsentEvent("Accept", ConsentSettings3.ACCEPT_ALL, null),
                ConsentEvent("Save", ConsentSettings3.SAVE_SETTINGS, null)
            ),
            listOf(ConsentEvent("More", ConsentSettings3.MANAGE_SETTINGS, null))
        )
        // Reduces each built row to its labels, so every assertion compares plain strings.
        fun arrange(layout: VendorFilter?) = c_2.c(false, layout, rows, theme, null).map { row -> row.map { it.label } }

        // With no layout the rows stay as given: three buttons, then More.
        assertEquals(listOf(listOf("Deny", "Accept", "Save"), listOf("More")), arrange(null))
        assertEquals(listOf(listOf("Deny"), listOf("Accept"), listOf("Save"), listOf("More")), arrange(VendorFilter.Column()))
        assertEquals(listOf(listOf("Deny", "Accept", "Save", "More")), arrange(VendorFilter.Row()))
        // Grid pairs the four buttons into two rows of two; Column gives one button per row, and
        // Row puts all four on one row.
        assertEquals(listOf(listOf("Deny", "Accept"), listOf("Save", "More")), arrange(VendorFilter.Grid()))
        // In order, the buttons carry d_2's DENY_ALL, ACCEPT_ALL, SAVE and MORE, so
        // MANAGE_SETTINGS ends up as MORE.
        assertEquals(
            listOf(d_2.DENY_ALL, d_2.ACCEPT_ALL, d_2.SAVE, d_2.MORE),
            c_2.c(false, null, rows, theme, null).flatten().map { it.g() }
        )
    }
}
