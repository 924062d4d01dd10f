/*
 * Counts started activities across the app and calls its listener on the transitions from none to
 * one and from one to none.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tells its listener when the app comes to the foreground (its first activity starts) and when it
 * goes to the background (its last started activity stops).
 */
public class BackgroundObserver implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground(Context context);

        void onBackground(Context context);
    }

    public final Listener listener;
    public int startedActivities = 0;

    public BackgroundObserver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the start that lifts it from 0 to 1
        // reports foreground.
        if (startedActivities++ == 0) {
            listener.onForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a counted
        // start, such as for an activity started before registration; no background is reported
        // then.
        if (startedActivities > 0 && --startedActivities == 0) {
            listener.onBackground(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
