/*
 * The dialog's theme as its views read it: the colours (family), the font and the spacing, made
 * from the banner theme of the settings and the app's layout settings.
 */
package app.typeface

import app.binding.NamedBinding
import app.consent4.LayoutSettings
import app.model.Priority

data class TextFont(
    val family: ThemeStyle,
    val font: Priority,
    val spacing: SpacingScale
) {
    companion object {
        fun create(binding: NamedBinding, settings: LayoutSettings?): TextFont {
            val theme = binding.handler.consent
            return TextFont(
                ThemeStyle.createStyle(theme.source, settings),
                theme.target,
                SpacingScale.createScale(theme.target.size.toFloat())
            )
        }
    }
}
