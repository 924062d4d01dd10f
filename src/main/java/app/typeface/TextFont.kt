/*
 * The dialog's theme as its views read it: the colours (family), the font and the spacing, made
 * from the banner theme of the settings and the app's layout settings.
 */
package app.typeface

import app.model.Connection
import app.consent4.LayoutSettings
import app.model.Priority

data class TextFont(
    val family: ThemeStyle,
    val font: Priority,
    val spacing: SpacingScale
) {
    /** The layers' corner radius in dp when the settings give none. */
    val defaultDimension: Int get() = 8

    companion object {
        fun create(theme: Connection, settings: LayoutSettings?): TextFont {
            return TextFont(
                ThemeStyle.createStyle(theme.source, settings),
                theme.target,
                SpacingScale.createScale(theme.target.size.toFloat())
            )
        }
    }
}
