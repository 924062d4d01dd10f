/*
 * Tracks, through a weak reference, the last activity reported as started or resumed, in a single
 * process-wide instance, and calls weakly held listeners when a different activity becomes
 * current. registerLifecycle() hooks a LifecycleForwarder into the Application, and nothing is
 * tracked before that call. One lock guards the activity, the listeners and the registration flag.
 */
package app.games.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityTracker {

    /**
     * Set once by compare-and-set and never cleared here.
     */
    public static final AtomicReference instanceRef;

    public final Application application;

    public final Object lock;

    /**
     * Backed by a WeakHashMap, so a listener is kept only while something else holds it strongly.
     */
    public final Set listeners;

    public boolean callbacksRegistered;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Weak so that the tracker does not keep a finished activity alive.
     */
    public WeakReference activityRef;

    static {
        instanceRef = new AtomicReference();
    }

    public ActivityTracker(Application application) {
        this.lifecycleCallbacks = new LifecycleForwarder(this, null);
        this.lock = new Object();
        this.listeners = Collections.newSetFromMap(new WeakHashMap());
        this.callbacksRegistered = false;
        this.application = application;
    }

    /**
     * Later calls ignore their argument. In a race each thread may build a tracker, but only the
     * first compare-and-set wins, and every caller gets that one.
     */
    public static ActivityTracker getInstance(Application application) {
        Preconditions.checkNotNull(application);
        AtomicReference atomicReference = instanceRef;
        ActivityTracker existing = (ActivityTracker) atomicReference.get();
        if (existing == null) {
            ActivityTracker newInstance = new ActivityTracker(application);
            while (!atomicReference.compareAndSet(null, newInstance) && atomicReference.get() == null) {
                // spin lock
            }
            existing = (ActivityTracker) atomicReference.get();
        }
        return existing;
    }

    public static ActivityTracker getInstance(Context context) {
        Context app = context.getApplicationContext();
        Application application = (Application) app;
        return getInstance(application);
    }

    /**
     * The identity check means destroying a non-current activity keeps the tracked one; no
     * listener is told about clearing.
     */
    public static void clearActivity(ActivityTracker tracker, Activity activity) {
        synchronized (tracker.lock) {
            Reference ref = tracker.activityRef;
            if (ref != null) {
                Object current = tracker.activityRef.get();
                if (current == activity) {
                    tracker.activityRef = null;
                }
            }
        }
    }

    /**
     * Listeners run on the caller's thread while the lock is held, and only when the activity
     * differs from the tracked one; a collected reference counts as different.
     */
    public static void setActivity(ActivityTracker tracker, Activity activity) {
        Preconditions.checkNotNull(activity);
        synchronized (tracker.lock) {
            Activity current = tracker.getActivity();
            if (current != activity) {
                tracker.activityRef = new WeakReference(activity);
                for (ActivityListener listener : (Set<ActivityListener>) tracker.listeners) {
                    listener.onActivity(activity);
                }
            }
        }
    }

    public final Activity getActivity() {
        synchronized (this.lock) {
            Reference ref = this.activityRef;
            if (ref == null) {
                return null;
            }
            return (Activity) this.activityRef.get();
        }
    }

    /**
     * After it is added, the listener gets the current activity on the main thread, either
     * directly or posted through TaskExecutors.MAIN_THREAD; a posted call reads whatever activity
     * is current when it runs.
     */
    public final void addListener(ActivityListener listener) {
        Preconditions.checkNotNull(listener);
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        boolean isMainThread = (myLooper == mainLooper);
        if (isMainThread) {
            this.notifyListener(listener);
        } else {
            TaskExecutors.MAIN_THREAD.execute(() -> notifyListener(listener));
        }
    }

    /**
     * The flag makes repeated calls register the callbacks only once.
     */
    public final void registerLifecycle() {
        synchronized (this.lock) {
            if (!this.callbacksRegistered) {
                this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
                this.callbacksRegistered = true;
            }
        }
    }

    /**
     * Does nothing if no activity is tracked or the tracked one was collected.
     */
    public final void notifyListener(ActivityListener listener) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        listener.onActivity(activity);
    }
}
