/*
 * Turns a banner theme, optionally overridden by layout settings, into one flat style record of
 * nullable integers plus a required elevation. The factory first picks a shade set, then fills
 * each field from settings when available, else from a value parsed from the theme.
 */
package app.typeface

import ui.color.ColorShades
import com.usercentrics.sdk.ui.color.UsercentricsShadedColor
import app.consent4.LayoutSettings
import app.model.BannerTheme
import app.util4.ColorUtils

/**
 * Immutable style configuration derived from [BannerTheme] and [LayoutSettings].
 */
data class ThemeStyle(
    val textColor: Int?,
    val borderColor: Int?,
    val backgroundColor: Int?,
    val iconColor: Int?,
    val borderWidth: Int?,
    val cornerRadius: Int?,
    val fontSize: Int?,
    val opacity: Int?,
    val shadowColor: Int?,
    val elevation: Int,
) {
    companion object {
        /**
         * Build a [ThemeStyle] from the supplied [theme] and optional [settings].
         */
        fun createStyle(theme: BannerTheme, settings: LayoutSettings?): ThemeStyle {
            // A shade set is built from settings.width when both exist; with null settings or null
            // width the theme's own shadedColor is used.
            val shades: UsercentricsShadedColor = settings?.width?.let {
                ColorShades.createShadedColor(ColorUtils.formatRgb(it))
            } ?: theme.shadedColor

            // The last five fields fall back to the theme only when settings or that value is
            // null, and shadowColor always comes from the theme. If settings.limit and the parsed
            // caption are both null, this throws NullPointerException.
            return ThemeStyle(
                textColor = ColorUtils.parseColorOrNull(shades.a()),
                borderColor = ColorUtils.parseColorOrNull(shades.d()),
                backgroundColor = ColorUtils.parseColorOrNull(shades.b()),
                iconColor = ColorUtils.parseColorOrNull(shades.c()),
                borderWidth = settings?.height ?: ColorUtils.parseColorOrNull(theme.title),
                cornerRadius = settings?.depth ?: ColorUtils.parseColorOrNull(theme.description),
                fontSize = settings?.count ?: ColorUtils.parseColorOrNull(theme.hint),
                opacity = settings?.weight ?: ColorUtils.parseColorOrNull(theme.policyText),
                shadowColor = ColorUtils.parseColorOrNull(ColorUtils.withAlpha(theme.label, theme.opacity)),
                elevation = settings?.limit
                    ?: ColorUtils.parseColorOrNull(theme.caption)
                    ?: throw NullPointerException(),
            )
        }
    }
}
