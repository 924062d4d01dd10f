/*
 * Starts the SDK once per process and forwards the app's segment, lifecycle and identity calls to
 * one shared tracker. initialize configures logging and initializes the tracker with the endpoint
 * read from the app's meta-data. It then registers a lifecycle tracker with the application so
 * later activities are followed. Every other static method only delegates to the tracker.
 */
package com.milalor.mobile.sdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.DefaultLocales;
import unnamed.EventTracker;

/**
 * The SDK's entry point. initialize starts sampling for the app (touches and keys through the
 * window callback, sensors, input devices, battery) and the segment calls turn the samples into
 * JSON segments for the app's callback and the server named by the app's
 * {@value #ENDPOINT_META_DATA} meta-data.
 */
public final class Milalor {
    public static final String ENDPOINT_META_DATA = "com.milalor.mobile.sdk.ENDPOINT";

    public static EventTracker milalorManager = new EventTracker();
    /**
     * Starts empty so get() returns null before initialize, and holds the activity weakly so it
     * can still be collected.
     */
    public static WeakReference<Activity> currActivityRef = new WeakReference<>(null);
    public static ActivityLifecycleTracker lifecycleTracker;

    private Milalor() {
    }

    public static synchronized void initialize(Activity activity, MilalorSettings.Builder builder) {
        // A call after the tracker reports itself initialized returns here whatever settings it
        // passes, and synchronized keeps concurrent calls from running this body together.
        if (milalorManager.initialized) {
            return;
        }
        MilalorSettings settings = builder.build();
        DefaultLocales.configure(settings.logLevel.priority, settings.loggerCallback);
        milalorManager.initialize(activity, settings, endpoint(activity));
        lifecycleTracker = new ActivityLifecycleTracker(settings);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleTracker);
        // Callbacks registered now only see later lifecycle events, so the activity already
        // running is attached directly.
        lifecycleTracker.attachDispatcher(activity);
        currActivityRef = new WeakReference<>(activity);
    }

    static String endpoint(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Null when the app has no meta-data bundle, lacks the entry, or the package lookup
            // fails.
            return metaData == null ? null : metaData.getString(ENDPOINT_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void beginSegment(String name) {
        milalorManager.beginSegment(name);
    }

    public static void endSegment() {
        milalorManager.endSegment();
    }

    public static void onPause() {
        milalorManager.onPause();
    }

    public static void onResume() {
        milalorManager.onResume();
    }

    public static void onStop() {
        milalorManager.onStop();
    }

    public static void setAdditionalId(String id) {
        milalorManager.setAdditionalId(id);
    }

    public static void setUserId(String id) {
        milalorManager.setUserId(id);
    }

    public static void setKeyValues(String key, String value) {
        milalorManager.setKeyValue(key, value);
    }
}
