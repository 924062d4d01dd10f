/*
 * Hosts a Flutter engine for one activity class. It passes activity, panel and memory events to
 * the engine, and relays binary messages between native code and Dart over a single channel. The
 * constructor builds and caches the engine on the UI thread, runs the default Dart entrypoint,
 * installs the channel handler and sends any queued messages. Outgoing messages wait in a
 * concurrent queue and are sent on the main thread once the engine exists. A LifecycleRegistry
 * maps the combined activity and panel resume state onto the engine's lifecycle channel, and
 * setWindowVisibility shows or removes the panel.
 */
package com.sellerex.id.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.sentry.android.core.SentryLogcatAdapter;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FlutterSupport
        implements LifecycleOwner, LifecycleEventObserver, Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final String TAG = FlutterSupport.class.getSimpleName();

    /**
     * The same channel name serves both the incoming handler and outgoing sends.
     */
    private static final String FLUTTER_CHANNEL_NAME = "supercell/platform";
    private static final String DEFAULT_FLUTTER_ENGINE_ID = "scidEngine";

    /**
     * Passed back to binaryChannelCallback; resetUserData sets it to zero.
     */
    private long userData;
    /**
     * onActivityCreated adopts a new activity only if it has exactly this class, so a recreated
     * host is picked up again.
     */
    private final Class<? extends Activity> activityClass;
    private final Application application;
    /**
     * Null after final destroy, which makes postMessage drop messages and the channel handler
     * ignore them.
     */
    private Activity activity;
    /**
     * Makes the first setWindowVisibility call replay create, start and resume exactly once.
     */
    private boolean engineInitialized = false;
    /**
     * Kept so that a panel rebuilt after activity recreation gets the last rectangle again.
     */
    private final RectF hitTestRect = new RectF();
    private boolean windowOpen;
    private LifecycleRegistry lifecycle;
    private FlutterPanel panel;
    /**
     * Assigned by the task posted from the constructor, so it stays null until that task runs on
     * the UI thread.
     */
    @Nullable
    FlutterEngine engine;
    /**
     * The Flutter lifecycle resumes only when both flags are true; if either becomes false, it
     * pauses.
     */
    private boolean panelResumed = false;
    private boolean activityResumed = false;

    /**
     * Concurrent because postMessage has no thread check, while draining happens only on the main
     * thread.
     */
    private final Queue<PendingMessage> messageQueue = new ConcurrentLinkedQueue<>();

    /**
     * Registers application-wide callbacks at once but defers engine creation; messages posted
     * before the deferred task runs stay queued until its final processMessageQueue call.
     */
    public FlutterSupport(long userData, @NonNull Activity activity)
    {
        this.userData = userData;
        activityClass = activity.getClass();
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);

        this.activity = activity;
        activity.runOnUiThread(() -> {
            engine = new FlutterEngine(activity);
            FlutterEngineCache.getInstance().put(DEFAULT_FLUTTER_ENGINE_ID, engine);
            engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            subscribeChannel();
            processMessageQueue();
        });
    }

    /**
     * Implemented in the native library loaded below; gets each incoming message along with
     * Flutter's reply callback.
     */
    public static native void binaryChannelCallback(long userData, ByteBuffer message, BinaryMessenger.BinaryReply reply);

    /**
     * Native receiver for Dart's answers to sendMessage, tagged with the id given there.
     */
    public static native void binaryChannelReply(ByteBuffer reply, long replyId);

    static {
        System.loadLibrary("scid_sdk");
    }

    /**
     * Does nothing if a panel already exists, the activity is gone or the engine is not built yet;
     * a construction failure is logged and leaves panel null.
     */
    private void createPanel() {
        if (activity != null && panel == null && engine != null) {
            try {
                panel = new FlutterPanel(activity, engine, this);
            } catch (Exception e) {
                SentryLogcatAdapter.e(TAG, "showDialog failed", e);
            }
        }
    }

    /**
     * If destroy throws, panel stays set, so a later call tries again.
     */
    private void destroyPanel() {
        if (panel != null) {
            try {
                panel.destroy();
                panel = null;
            } catch (Exception e) {
                SentryLogcatAdapter.e(TAG, "dismissDialog failed", e);
            }
        }
    }

    @Nullable
    private BinaryMessenger getBinaryMessenger() {
        if (engine == null) {
            return null;
        }

        DartExecutor executor = engine.getDartExecutor();
        return executor.getBinaryMessenger();
    }

    /**
     * Queues the message and then schedules a drain on the UI thread, so sends keep their order
     * whichever thread posts them; with no activity attached, the message is dropped.
     */
    private void postMessage(@NonNull ByteBuffer message, @Nullable BinaryMessenger.BinaryReply reply) {
        Activity activity = this.activity;
        if (activity != null) {
            messageQueue.add(new PendingMessage(message, reply));
            activity.runOnUiThread(this::processMessageQueue);
        }
    }

    /**
     * A null reply means no answer is expected, as with lifecycle events.
     */
    static public class PendingMessage {
        public ByteBuffer buffer;
        public BinaryMessenger.BinaryReply reply;
        public PendingMessage(ByteBuffer buffer, BinaryMessenger.BinaryReply reply) {
            this.buffer = buffer;
            this.reply = reply;
        }
    }

    /**
     * While the engine is null, messages stay queued for the constructor's task to send. Each
     * drain empties the whole queue, so a later scheduled drain may find nothing.
     */
    private void processMessageQueue() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("processMessageQueue must be called on the main thread");
        }

        BinaryMessenger messenger = getBinaryMessenger();
        if (messenger == null) {
            return;
        }

        while (!messageQueue.isEmpty()) {
            PendingMessage msg = messageQueue.poll();
            if (msg != null) {
                messenger.send(FLUTTER_CHANNEL_NAME, msg.buffer, msg.reply);
            }
        }
    }

    /**
     * Encodes a standard method call whose only argument is the state number; activity creation
     * sends 1 then 2, start sends 2 and stop sends 3.
     */
    private void sendAppLifecycleEvent(int state) {
        postMessage(StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("appLifecycleEvent", state)), null);
    }

    private void subscribeChannel() {
        BinaryMessenger messenger = getBinaryMessenger();
        if (messenger == null) {
            SentryLogcatAdapter.d(TAG, "Engine is not initialized");
            return;
        }

        // Messages reach native code only while an activity is attached; otherwise the reply is
        // not invoked here.
        messenger.setMessageHandler(FLUTTER_CHANNEL_NAME, (message, reply) -> {
            if (activity != null) {
                binaryChannelCallback(userData, message, reply);
            }
        });
    }

    private void unsubscribeChannel() {
        BinaryMessenger messenger = getBinaryMessenger();
        if (messenger != null) {
            messenger.setMessageHandler(FLUTTER_CHANNEL_NAME, null);
        }
    }

    /**
     * For example, if the activity pauses while the panel is still resumed, ON_PAUSE is still
     * sent.
     */
    private void updatePaused() {
        if (activityResumed && panelResumed) {
            return;
        }

        if (lifecycle != null) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    /**
     * Resuming only the activity has no effect until the panel also reports resumed.
     */
    private void updateResumed() {
        if (!activityResumed || !panelResumed) {
            return;
        }

        if (lifecycle != null) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Called for every activity in the application, but only one of the host class is adopted.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity.getClass().equals(activityClass)) {
            this.activity = activity;

            // The registry is cleared on destroy, so a recreated activity gets a fresh one
            // observed by this object.
            if (lifecycle == null) {
                lifecycle = new LifecycleRegistry(this);
                lifecycle.addObserver(this);
            }

            // Skipped if the engine task has not run yet.
            if (engine != null) {
                engine.getActivityControlSurface().attachToActivity(
                        new ActivityComponent(activity, lifecycle),
                        lifecycle);
            }

            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

            // Deferred through the decor view's queue; it brings back a panel that was open before
            // recreation, together with its saved hit-test rectangle.
            activity.getWindow().getDecorView().post(() -> {
                if (windowOpen) {
                    createPanel();
                    if (panel != null) {
                        panel.setHitTestRect(hitTestRect.left, hitTestRect.top, hitTestRect.right, hitTestRect.bottom);
                    }
                }
            });

            // Queued in this order, and they reach Dart only once the engine exists.
            sendAppLifecycleEvent(1);
            sendAppLifecycleEvent(2);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * On a configuration change, the engine and callbacks are kept so the recreated activity can
     * reattach in onActivityCreated. Any other destroy tears everything down and clears the host.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == this.activity) {
            if (lifecycle != null) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                lifecycle.removeObserver(this);
                lifecycle = null;
            }

            // The panel belongs to the dying activity, so it is dropped in both cases.
            destroyPanel();

            if (activity.isChangingConfigurations()) {
                if (engine != null) {
                    engine.getActivityControlSurface().detachFromActivityForConfigChanges();
                }
            } else {
                application.unregisterActivityLifecycleCallbacks(this);
                application.unregisterComponentCallbacks(this);

                if (engine != null) {
                    // The handler is removed before the engine is destroyed, so no message reaches
                    // native code after teardown.
                    unsubscribeChannel();
                    engine.getActivityControlSurface().detachFromActivity();
                    engine.destroy();
                    FlutterEngineCache.getInstance().remove(DEFAULT_FLUTTER_ENGINE_ID);
                }

                this.activity = null;
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (activity == this.activity) {
            activityResumed = false;
            updatePaused();
        }
    }

    /**
     * Forwarded to plugins only while a panel exists; otherwise the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (panel != null && engine != null) {
            engine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity == this.activity) {
            activityResumed = true;
            updateResumed();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (activity == this.activity) {
            if (lifecycle != null) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
            sendAppLifecycleEvent(2);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity == this.activity) {
            if (lifecycle != null) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            sendAppLifecycleEvent(3);
        }
    }

    /**
     * Called for panel state changes; ignored when the activity given is not the current host.
     */
    public void onPanelPaused(@NonNull Activity activity) {
        if (activity == this.activity) {
            panelResumed = false;
            updatePaused();
        }
    }

    public void onPanelResumed(@NonNull Activity activity) {
        if (activity == this.activity) {
            panelResumed = true;
            updateResumed();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (panel != null && engine != null) {
            engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (engine == null) {
            return;
        }

        switch (event) {
            case ON_START:
            case ON_PAUSE:
                engine.getLifecycleChannel().appIsInactive();
                break;
            case ON_RESUME:
                engine.getLifecycleChannel().appIsResumed();
                break;
            case ON_STOP:
                engine.getLifecycleChannel().appIsPaused();
                break;
            case ON_DESTROY:
                engine.getLifecycleChannel().appIsDetached();
                break;
        }
    }

    public void onUserLeaveHint()
    {
        if (panel != null && engine != null) {
            engine.getActivityControlSurface().onUserLeaveHint();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * Memory warnings go to Dart only at TRIM_MEMORY_RUNNING_LOW or higher, while the renderer
     * receives every level.
     */
    @Override
    public void onTrimMemory(int level) {
        if (engine == null) {
            return;
        }
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            engine.getDartExecutor().notifyLowMemoryWarning();
            engine.getSystemChannel().sendMemoryPressureWarning();
        }
        engine.getRenderer().onTrimMemory(level);
    }

    /**
     * Removes the handler first, so no new native callbacks carry the old value.
     */
    public void resetUserData() {
        unsubscribeChannel();
        userData = 0;
    }

    /**
     * Dart's answer is routed back to native code with replyID, letting callers match replies to
     * requests.
     */
    public void sendMessage(ByteBuffer message, long replyID) {
        postMessage(message, reply -> binaryChannelReply(reply, replyID));
    }

    /**
     * All work runs on the UI thread. The first call sets up the registry and attaches the engine
     * by replaying the lifecycle; later calls create or destroy the panel only when open changes.
     * The rectangle is stored on every call.
     */
    public void setWindowVisibility(boolean open, float left, float top, float right, float bottom)
    {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (!engineInitialized) {
                    engineInitialized = true;
                    onActivityCreated(activity, null);
                    onActivityStarted(activity);
                    onActivityResumed(activity);
                }
                if (windowOpen != open) {
                    windowOpen = open;
                    if (windowOpen) {
                        createPanel();
                    } else {
                        destroyPanel();
                    }
                }

                hitTestRect.set(left, top, right, bottom);
                if (panel != null) {
                    panel.setHitTestRect(left, top, right, bottom);
                }
            });
        }
    }

    /**
     * Gives the engine's activity control surface the host activity and its registry; detaching
     * from the engine needs no cleanup here.
     */
    public class ActivityComponent implements ExclusiveAppComponent {
        public final Activity activity;
        public final LifecycleRegistry lifecycle;

        public ActivityComponent(Activity a, LifecycleRegistry l) {
            activity = a;
            lifecycle = l;
        }

        @Override
        public Activity getAppComponent() {
            return activity;
        }

        @Override
        public void detachFromFlutterEngine() {}
    }
}
