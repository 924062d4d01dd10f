package app.util4

import android.graphics.Color

/**
 * Reads the settings' colours, given as "#RRGGBB" text.
 */
object ColorUtils {
    @JvmStatic
    fun parseColorOrNull(color: String?): Int? =
        if (color.isNullOrBlank()) null else runCatching { Color.parseColor(color) }.getOrNull()

    @JvmStatic
    fun formatRgb(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    /** The colour with the given opacity (0 to 1) as "#AARRGGBB"; null without a colour. */
    @JvmStatic
    fun withAlpha(color: String?, opacity: Number?): String? {
        val rgb = parseColorOrNull(color) ?: return null
        val alpha = ((opacity?.toFloat() ?: 1f).coerceIn(0f, 1f) * 255).toInt()
        return String.format("#%02X%06X", alpha, 0xFFFFFF and rgb)
    }
}
