/*
 * Derives four spacing steps from one base value, each 2 apart.
 */
package app.typeface

/**
 * A four-step spacing scale derived from a single base spacing value.
 */
data class SpacingScale(
    val largeSpacing: Float,
    val mediumSpacing: Float,
    val smallSpacing: Float,
    val tinySpacing: Float,
) {
    companion object {

        /**
         * Build a [SpacingScale] from a [baseSpacing] value.
         */
        fun createScale(baseSpacing: Float): SpacingScale = SpacingScale(
            largeSpacing = baseSpacing + 2f,
            mediumSpacing = baseSpacing,
            smallSpacing = baseSpacing - 2f,
            tinySpacing = baseSpacing - 4f,
        )
    }
}
