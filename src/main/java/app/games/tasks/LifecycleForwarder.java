/*
 * Relays activity lifecycle events to one ActivityTracker: started and resumed report the activity
 * as current, destroyed clears it only if it is the tracked one, and every other event is ignored.
 */
package app.games.tasks;

import android.app.Activity;
import android.os.Bundle;

public final class LifecycleForwarder implements android.app.Application.ActivityLifecycleCallbacks {

    public final ActivityTracker tracker;

    /**
     * The TrackerOwner argument is not kept; ActivityTracker passes null for it.
     */
    public LifecycleForwarder(ActivityTracker activityTracker, TrackerOwner trackerOwner) {
        this.tracker = activityTracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // empty
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityTracker.clearActivity(tracker, activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // empty
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTracker.setActivity(tracker, activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // empty
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Start and resume of the same activity both arrive here, but only the first notifies
        // listeners, because the second finds that activity already current.
        ActivityTracker.setActivity(tracker, activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // empty
    }
}
