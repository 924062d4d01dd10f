/*
 * Derives color strings from a hex color by way of HexColor. createShadedColor returns the base
 * color plus three blends with white at falling shares of the original. lighten raises every
 * channel by one fixed amount and caps it at 255.
 */
package ui.color

import com.usercentrics.sdk.ui.color.UsercentricsShadedColor
import kotlin.math.floor

object ColorShades {
    private val WHITE = HexColor(255, 255, 255)
    
    fun createShadedColor(base: String): UsercentricsShadedColor {
        val baseColor = HexColor.parse(base)
        return UsercentricsShadedColor(
            baseColor.toHex(),
            blendWithWhite(baseColor, 0.80),
            blendWithWhite(baseColor, 0.16),
            blendWithWhite(baseColor, 0.02)
        )
    }

    fun lighten(color: String, percent: Double): String {
        val base = HexColor.parse(color)
        // With percent 0.5 the amount is 127.5, so a channel of 100 becomes 227, and any channel
        // of 128 or more caps at 255.
        val amount = 255 * percent
        
        fun lightenComponent(value: Int): Int {
            return minOf(255.0, value + amount).toInt()
        }
        
        return HexColor(
            lightenComponent(base.r),
            lightenComponent(base.b),
            lightenComponent(base.g)
        ).toHex()
    }

    // Mixes the color with white; alpha is the share of the original color.
    private fun blendWithWhite(color: HexColor, alpha: Double): String {
        // This reduces to factor = alpha. For black with alpha 0.16, each channel is floor(0 *
        // 0.16 + 255 * 0.84) = 214, which gives #d6d6d6.
        val factor = (alpha * 2 - 1 + 1) / 2.0
        val py = 1.0 - factor
        
        fun blendComponent(colorComp: Int, whiteComp: Int): Int {
            return floor(colorComp * factor + whiteComp * py).toInt()
        }
        
        return HexColor(
            blendComponent(color.r, WHITE.r),
            blendComponent(color.b, WHITE.b),
            blendComponent(color.g, WHITE.g)
        ).toHex()
    }
}
