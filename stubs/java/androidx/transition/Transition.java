// Stands in for androidx.transition's Transition (not served): a transition here changes
// visibility at once and tells its listeners it has ended on the next main-thread message.
package androidx.transition;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Duration and targets are stored but never used; listeners get start and then end back to back,
 * and never cancel, pause or resume.
 */
public abstract class Transition {
    private long duration = -1;
    private final List<View> targets = new ArrayList<>();
    private final List<TransitionListener> listeners = new ArrayList<>();

    public Transition setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public Transition addTarget(View target) {
        targets.add(target);
        return this;
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    void run() {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }
}
