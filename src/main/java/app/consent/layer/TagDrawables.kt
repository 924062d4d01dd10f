/*
 * Creates the background drawable for a tag from a ThemeStyle. It has 4dp rounded corners and a
 * 1dp stroke in the style's elevation colour.
 */
package app.consent.layer

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.typeface.ThemeStyle
import app.util4.DimensionUtils

object TagDrawables {
    fun createTagDrawable(style: ThemeStyle, context: Context): Drawable {
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.setCornerRadius(DimensionUtils.dpToPxInt(4, context).toFloat())
        drawable.setStroke(DimensionUtils.dpToPxInt(1, context), style.elevation)
        val backgroundColor = style.borderWidth
        // The fill comes from borderWidth, and when that is null a fixed fallback colour is used
        // so the tag always has a fill.
        drawable.setColor(backgroundColor?.toInt() ?: -0x1)

        return drawable
    }
}
