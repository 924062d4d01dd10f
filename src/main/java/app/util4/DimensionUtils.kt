package app.util4

import android.content.Context

/**
 * Converts the consent dialog's sizes from dp to pixels of the device.
 */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Number, context: Context): Float = dp.toFloat() * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPxInt(dp: Int, context: Context): Int = dpToPx(dp, context).toInt()

    @JvmStatic
    fun toInt(dp: Int, context: Context): Int = dpToPxInt(dp, context)
}
