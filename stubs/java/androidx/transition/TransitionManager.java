// Stands in for androidx.transition's TransitionManager (not served): the change shows at once and
// the transition ends on the next main-thread message.
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        sceneRoot.post(transition::run);
    }
}
