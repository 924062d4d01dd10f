package app.transition

import android.view.View

/**
 * The dialog's outer view, shown and hidden with an animation.
 */
interface AnimatedView {
    val view: View

    fun afterShow(callback: () -> Unit)

    fun show()
}
