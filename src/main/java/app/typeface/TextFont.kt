package app.typeface

import android.graphics.Typeface
import app.consent4.LayoutSettings
import app.model.Connection

/**
 * The dialog's theme: its colours (family), its two typefaces and its text sizes, and the corner
 * radius (dp) a layer gets when the app gives none.
 */
class TextFont(
    val family: ThemeStyle,
    val font: Typeface,
    val boldFont: Typeface,
    val sizes: SpacingScale,
    val defaultDimension: Int
) {
    companion object {
        /**
         * Colours from the settings' theme, overridden by the app's layout settings where given;
         * the settings' corner radius.
         */
        fun create(customization: Connection, settings: LayoutSettings?): TextFont = TextFont(
            family = ThemeStyle.createStyle(customization.source, settings),
            font = Typeface.DEFAULT,
            boldFont = Typeface.DEFAULT_BOLD,
            sizes = SpacingScale.createScale(14f),
            defaultDimension = customization.index
        )
    }
}
