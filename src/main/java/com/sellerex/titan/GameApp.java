/*
 * Hosts the game. A static block loads the engine's native library, and onCreate publishes the
 * activity as the shared instance and shows the GL surface view. The purchase manager, once set,
 * follows the resume, pause and destroy callbacks. Services reach the activity through
 * getInstance, register for permission results, post work to the view or main handler, and read
 * the game's build config by reflection.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The main Activity. It loads the engine library, shows the game surface and hands the engine's
 * calls to the Java services.
 */
public class GameApp extends Activity {

    public static final String TAG = "GameApp";
    /**
     * Loaded with System.loadLibrary, which maps this name to the platform's library file name,
     * libgame.so on Android.
     */
    public static final String ENGINE_LIBRARY = "game";
    /** The game's build config, read by getBuildConfigFromGame. */
    public static final String GAME_BUILD_CONFIG = "com.telritra.live.BuildConfig";

    public static GameApp instance;
    public static boolean nativeLibraryLoaded;

    public GL2JNISurfaceView view;
    /** The store, set when the engine creates it. */
    public PurchaseManager purchaseManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ActivityEventListener> activityEventListeners = new ArrayList<>();

    /** Answers that activity callbacks hand on to the services that asked for them. */
    public interface ActivityEventListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    static {
        try {
            System.loadLibrary(ENGINE_LIBRARY);
            // Only set when loading succeeds; PurchaseManager.update checks it and returns before
            // calling any native method.
            nativeLibraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            // The error is logged rather than rethrown so the class still loads; the native
            // methods then cannot be called.
            Log.e(TAG, "Engine library not loaded", e);
        }
    }

    public static native void nOnTouchEvent(int type, int x, int y, int id);

    public static native void nOnSurfaceCreated(Surface surface);

    public static native void nOnSurfaceChanged(Surface surface, int width, int height);

    public static native void nOnSurfaceDestroyed(Surface surface);

    public static native void dialogDismissed(int dialogId, int buttonId);

    public static native void queuePushNotificationValueUpdate(int result, String token, String error);

    public static GameApp getInstance() {
        return instance;
    }

    public static boolean isNativeLibraryLoaded() {
        return nativeLibraryLoaded;
    }

    public static void debuggerException(Throwable e) {
        Log.e(TAG, "Exception", e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        new MilalorManager(this);
        view = new GL2JNISurfaceView(this);
        setContentView(view);
        setSystemUiVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the engine's store implementation is created, as the PurchaseManager
        // constructor sets this field.
        if (purchaseManager != null) {
            purchaseManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (purchaseManager != null) {
            purchaseManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (purchaseManager != null) {
            purchaseManager.onDestroy();
        }
        // Clearing only when this activity is the published one keeps a newer instance, created
        // before this one is destroyed, in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A copy is iterated so a listener may remove itself during dispatch without a
        // ConcurrentModificationException.
        for (ActivityEventListener listener : new ArrayList<>(activityEventListeners)) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    public GL2JNISurfaceView getView() {
        return view;
    }

    /** Runs the task on the game view's queue. */
    public void runOnView(Runnable runnable) {
        view.post(runnable);
    }

    /** Hides the system bars so the game fills the screen. */
    public void setSystemUiVisibility() {
        // Immersive sticky lets a swipe show the bars briefly, after which they hide again on
        // their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setSystemUiVisibilityDelayed(int delayMillis) {
        // Posted on the main-looper handler, so the flags are set again on the UI thread after the
        // delay.
        handler.postDelayed(this::setSystemUiVisibility, delayMillis);
    }

    /** Reads a field of the game's build config, or null when it has none of that name. */
    public Object getBuildConfigFromGame(String name) {
        try {
            // The build config's fields are static, so get receives null; a missing class or
            // field, or an inaccessible one, ends in the catch.
            return Class.forName(GAME_BUILD_CONFIG).getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
