/*
 * Wraps a LayerContainer in a full-size FrameLayout that starts invisible and serves as the
 * AnimatedView's view, built lazily on first access. show() either makes layout and content
 * visible at once or, when animated, posts a slide-and-fade transition to the main looper.
 * afterShow() runs its callback immediately when not animated, otherwise plays the BottomLayout
 * transition and runs the callback when the layout's fade ends.
 */
package app.transition

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.typeface.TextFont
import app.util.lazyValue

class AnimatedContainer(private val context: Context,
                        private val provider: TextFont,
                        val backgroundColor: Int?,
                        private var content: LayerContainer,
                        private val animated: Boolean): AnimatedView {

    /**
     * The explicit backgroundColor wins; the font family's shadow colour is used only when it is
     * null, and if both are null no background is set.
     */
    private val color: Int?
        get() = backgroundColor ?: provider.family.shadowColor

    private val lazyLayout = lazyValue {
        FrameLayout(context).also {
            it.visibility = View.INVISIBLE
            it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            it.addView(content)
            color?.let { color -> it.setBackgroundColor(color) }
        }
    }

    private val lazyView = lazyValue {
        layout
    }

    private val layout: FrameLayout
        get() = lazyLayout.value

    // Slides the content and fades the surrounding layout to the spec's visibility.
    private fun animate(
            spec: LayoutSpec,
            callback: (() -> Unit)? = null
    ) {
        // spec.width is the Slide edge, spec.gap the Fade mode, and spec.margin the visibility
        // both views end at.
        val slide = Slide(spec.width)
        slide.duration = 300L
        slide.addTarget(content)
        // Each beginDelayedTransition call must precede its visibility change so the transition
        // records the starting state.
        TransitionManager.beginDelayedTransition(content, slide)
        content.visibility = spec.margin

        val fade = Fade(spec.gap)
        fade.duration = 300L
        fade.addTarget(layout)
        if (callback != null) {
            fade.addListener(CallbackTransitionListener(callback))
        }
        TransitionManager.beginDelayedTransition(layout, fade)
        layout.visibility = spec.margin
    }

    private fun animateIn(
            callback: () -> Unit
    ) {
        animate(LayoutSpec.BottomLayout, callback)
    }

    private fun postShow() {
        // Posting defers the show animation until the main thread has finished its current work.
        Handler(Looper.getMainLooper()).post(::showAnimated)
    }

    private fun showAnimated() {
        animate(LayoutSpec.CenterLayout)
    }

    override val view: View
        get() = lazyView.value

    override fun afterShow(callback: () -> Unit) {
        if (animated) animateIn(callback) else callback.invoke()
    }

    override fun show() {
        if (animated) {
            postShow()
        } else {
            layout.visibility = View.VISIBLE
            content.visibility = View.VISIBLE
        }
    }
}
