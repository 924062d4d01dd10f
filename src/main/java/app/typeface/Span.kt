/*
 * Converts a GoogleSignatureCert into a Span, passing its color and size through
 * ColorUtils.parseColorOrNull so either may be null, and copying its position.
 */
package app.typeface

import app.model.GoogleSignatureCert
import app.util4.ColorUtils

data class Span(val color: Int?, val size: Int?, val position: Int) {
    companion object {
        fun from(s: GoogleSignatureCert): Span {
            return Span(ColorUtils.parseColorOrNull(s.color()), ColorUtils.parseColorOrNull(s.size()), s.position())
        }
    }
}
