/*
 * Fixed spacing presets. gap reads the second constructor value and width the first, so
 * BottomLayout gives width 80, gap 2 and margin 4.
 */
package app.transition

sealed class LayoutSpec(private val gapField: Int, private val widthField: Int, private val marginField: Int) {
    val gap: Int
        get() = widthField

    val width: Int
        get() = gapField

    val margin: Int
        get() = marginField

    object BottomLayout : LayoutSpec(80, 2, 4)

    object CenterLayout : LayoutSpec(80, 1, 0)
}
