// Stands in for the consent SDK's button settings (com.usercentrics.sdk.ui.components, renamed
// c_2): a button's label, what it does (g()) and how it looks; c() makes a layer's button rows.
package com.usercentrics.sdk.ui.components

import app.consent4.VendorFilter
import app.model.ConsentEvent
import app.model.ConsentLabels
import app.model.ConsentSettings3
import app.typeface.TextFont

open class c_2(
    val label: String,
    private val type: d_2,
    val backgroundColor: Int?,
    val textColor: Int?,
    val cornerRadius: Int,
    val textSize: Float,
    val isBold: Boolean
) {
    /** What the button does. */
    fun g(): d_2 = type

    companion object {
        /**
         * The layer's buttons (rows of ConsentEvent as the settings group them) in the app's
         * layout: none keeps the settings' rows, Column puts each button in a row of its own, Row
         * puts them all in one row, Grid two to a row. Accept all is filled with the theme's main
         * colour; the others are tinted.
         */
        fun c(
            hasTitle: Boolean,
            layout: VendorFilter?,
            rows: List<Any>,
            theme: TextFont,
            labels: ConsentLabels?
        ): List<List<c_2>> {
            val given = rows.map { row -> (row as List<*>).map { create(it as ConsentEvent, theme) } }
            val all = given.flatten()
            return when (layout) {
                null -> given
                is VendorFilter.Column -> all.map { listOf(it) }
                is VendorFilter.Row -> listOf(all)
                is VendorFilter.Grid -> all.chunked(2)
            }
        }

        private fun create(event: ConsentEvent, theme: TextFont): c_2 {
            val accept = event.settings == ConsentSettings3.ACCEPT_ALL
            return c_2(
                label = event.name,
                type = when (event.settings) {
                    ConsentSettings3.ACCEPT_ALL -> d_2.ACCEPT_ALL
                    ConsentSettings3.DENY_ALL -> d_2.DENY_ALL
                    ConsentSettings3.MANAGE_SETTINGS -> d_2.MORE
                    ConsentSettings3.SAVE_SETTINGS -> d_2.SAVE
                    ConsentSettings3.OK -> d_2.OK
                },
                backgroundColor = if (accept) theme.family.textColor else theme.family.iconColor,
                textColor = if (accept) theme.family.elevation else theme.family.textColor,
                cornerRadius = 4,
                textSize = theme.spacing.mediumSpacing,
                isBold = true
            )
        }
    }
}
