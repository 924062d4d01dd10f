package com.milalor.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import java.lang.ref.WeakReference;

import unnamed.KeyEventCallbackWrapper;
import unnamed.TouchInterceptCallback;
import unnamed.WindowCallbackWrapper;
import unnamed.WindowCallbackWrapper2;

/**
 * Wraps the window callback of started activities and forwards
 * activity lifecycle events to Milalor.
 */
@SuppressWarnings("WeakerAccess")
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Read on every attach, so flag changes made on the shared settings object after build()
     * affect the next activity start.
     */
    public final MilalorSettings settings;

    /**
     * Creates a new instance of the ActivityLifecycleTracker class.
     *
     * @param settings to configure
     */
    public ActivityLifecycleTracker(MilalorSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // Runs on every start, so a window whose callback was replaced in the meantime is wrapped
        // again.
        attachDispatcher(activity);
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Held weakly so this reference does not keep a finished activity alive. It is updated
        // before Milalor.onResume runs.
        Milalor.currActivityRef = new WeakReference<>(activity);
        Milalor.onResume();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Milalor.onStop();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Milalor.onPause();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void attachDispatcher(Activity activity) {
        if (activity == null) {
            return;
        }

        final Window window = activity.getWindow();

        if (window == null) {
            return;
        }

        final Window.Callback callback = window.getCallback();

        // Only a WindowCallbackWrapper2 is left unchanged; any other callback, null included, is
        // wrapped again on each start.
        if (callback instanceof WindowCallbackWrapper2) {
            // callback already wrapped.
            return;
        }

        // Motion and keys selects WindowCallbackWrapper, motion alone selects
        // TouchInterceptCallback, keys alone selects KeyEventCallbackWrapper, and neither selects
        // MilalorWindowCallback.
        if (settings.isManualMotionDispatcherEnabled()) {
            if (settings.isManualKeysDispatcherEnabled()) {
                window.setCallback(new WindowCallbackWrapper(callback));
            } else {
                window.setCallback(new TouchInterceptCallback(callback));
            }
        } else if (settings.isManualKeysDispatcherEnabled()) {
            window.setCallback(new KeyEventCallbackWrapper(callback));
        } else {
            window.setCallback(new MilalorWindowCallback(callback));
        }
    }
}
