/*
 * Adapts a plain callback to Transition.TransitionListener, invoking it only from onTransitionEnd;
 * start, cancel, pause and resume events are ignored.
 */
package app.transition

import androidx.transition.Transition

class CallbackTransitionListener(private val callback: () -> Unit): Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        callback()
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

}
