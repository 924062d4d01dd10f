/*
 * Floats Flutter content above an activity: a FlutterView attached to a supplied FlutterEngine
 * runs in its own full-screen application-panel window. Touch, generic-motion and trackball events
 * inside a normalized hit rectangle go to Flutter. Events outside it are handed back to the
 * activity as if the panel were absent. Back and Escape presses pop a Flutter route. Attaching and
 * detaching the window notify FlutterSupport, and detaching also unregisters the platform plugin
 * and detaches the view from the engine. The window stays until destroy() removes it.
 */
package com.sellerex.id.flutter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.editing.CustomTextInputPlugin;
import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.reflect.Field;

@SuppressLint("ViewConstructor")
public class FlutterPanel extends FrameLayout {

    private static final String TAG = "FlutterPanel";

    private final Activity activity;
    private final FlutterEngine engine;
    private final FlutterSupport flutterSupport;

    private final FlutterView view;
    private final FlutterPanelPlatformPlugin platformPlugin;

    /**
     * Hit rectangle as fractions of the panel's width and height. hitTestRect holds the same area
     * in pixels and is rebuilt from this one on each size change. Both start empty, and an empty
     * RectF contains no point, so until setHitTestRect is called every motion event goes to the
     * activity.
     */
    private final RectF hitTestRectNormalized = new RectF();
    private final RectF hitTestRect = new RectF();

    public FlutterPanel(@NonNull Activity activity, @NonNull FlutterEngine engine, @NonNull FlutterSupport flutterSupport) {
        super(activity);
        this.activity = activity;
        this.engine = engine;
        this.flutterSupport = flutterSupport;

        // The delegate always claims the pop, so the panel is never destroyed by the framework navigator.
        this.platformPlugin = new FlutterPanelPlatformPlugin(this, engine.getPlatformChannel(), () -> true);

        // API 24 and below render through a texture view. Newer versions use a SurfaceView created
        // to render transparently, so the activity stays visible through the translucent panel
        // window.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            view = new FlutterView(activity, new FlutterTextureView(activity));
        } else {
            view = new FlutterView(activity, new FlutterSurfaceView(activity, true));
        }
        view.attachToFlutterEngine(engine);

        {
            // Swaps the engine's text-input plugin for a CustomTextInputPlugin bound to this view.
            // The platform-views controller is detached from the old plugin before the new one is
            // attached.
            final CustomTextInputPlugin textInputPlugin = new CustomTextInputPlugin(view, engine.getTextInputChannel(), engine.getPlatformViewsController());
            engine.getPlatformViewsController().detachTextInputPlugin();
            engine.getPlatformViewsController().attachTextInputPlugin(textInputPlugin);

            // Overwrites FlutterView's private textInputPlugin field by reflection so the view
            // uses the same plugin that the controller holds. If the field is missing or
            // inaccessible, the failure is ignored and the view keeps its own plugin.
            try {
                final Field field = view.getClass().getDeclaredField("textInputPlugin");
                field.setAccessible(true);
                field.set(view, textInputPlugin);

            } catch (final NoSuchFieldException | IllegalAccessException ignored) {
            }
        }

        this.addView(view, generateLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));

        final ViewManager windowManager = activity.getWindowManager();
        // A full-screen panel window over the activity. FLAG_NOT_TOUCH_MODAL lets touches outside
        // the window's bounds reach windows behind it, the layout flags position it in screen
        // coordinates inside the decor, and TRANSLUCENT allows transparent pixels. Because the
        // window covers the whole screen, the dispatch overrides below do the routing of events
        // outside the hit rectangle.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
        );
        // The window resizes when the soft keyboard opens, and it is anchored at the top-left
        // corner.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        // From API 28 the panel may extend into short-edge display cutouts, matching an activity
        // drawn edge to edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setLayoutInDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // Once the window is attached, onAttachedToWindow notifies flutterSupport that the panel
        // resumed.
        windowManager.addView(this, layoutParams);

        setSystemUiVisibility(this.view, activity);
    }

    private boolean hitTest(MotionEvent event) {
        return hitTestRect.contains(event.getX(), event.getY());
    }

    /**
     * Builds the view's system UI flags from the activity decor view's current window visibility,
     * so existing flags are kept. On API 22 and later the stable, hide-navigation and fullscreen
     * layout flags are always added. Older versions call UserManager.getUserRestrictions by
     * reflection and add them only when the returned bundle is empty; a bundle with one key, a
     * null result or an exception leaves the decor value unchanged. Exceptions are logged through
     * SentryLogcatAdapter.
     */
    public static void setSystemUiVisibility(View view, Activity activity) {
        boolean showAction = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            showAction = true;
        } else {
            try {
                Object userManager = view.getContext().getApplicationContext().getSystemService(Context.USER_SERVICE);
                Bundle restrictions = userManager == null ? null : (Bundle) userManager.getClass().getMethod("getUserRestrictions").invoke(userManager);
                if (restrictions != null) {
                    showAction = restrictions.isEmpty();
                }
            } catch (Exception e) {
                SentryLogcatAdapter.e(TAG, "setSystemUiVisibility", e);
            }
        }

        int visibility = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
        if (showAction) {
            visibility = visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        view.setSystemUiVisibility(visibility);
    }

    /**
     * Removes the window synchronously, which runs onDetachedFromWindow and its cleanup before
     * this returns.
     */
    public void destroy() {
        activity.getWindowManager().removeViewImmediate(this);
    }

    /**
     * Each event is tested on its own, so a gesture that moves out of the hit rectangle has its
     * later events sent to the activity.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (!hitTest(event)) {
            return activity.dispatchGenericMotionEvent(event);
        }
        return super.dispatchGenericMotionEvent(event);
    }

    /**
     * When the child views leave a key unhandled, it is dispatched to this panel's own onKeyDown
     * and onKeyUp through the panel's KeyDispatcherState, which the back-key tracking below relies
     * on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!super.dispatchKeyEvent(event)) {
            return event.dispatch(this, this.getKeyDispatcherState(), this);
        } else {
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: a normalized rectangle of (0, 0.5, 1, 1) on a 1080x1920 panel gives a pixel
        // rectangle of (0, 960, 1080, 1920). A touch at y=400 then goes to the activity and one at
        // y=1200 goes to Flutter.
        if (!hitTest(event)) {
            return activity.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (!hitTest(event)) {
            return activity.dispatchTrackballEvent(event);
        }
        return super.dispatchTrackballEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.flutterSupport.onPanelResumed(activity);
    }

    /**
     * Asks the Flutter framework to pop its current route. The panel itself stays open.
     */
    public void onBackPressed() {
        engine.getNavigationChannel().popRoute();
    }

    @Override
    public void onDetachedFromWindow() {
        // The platform plugin's handler is cleared first, then the view is detached from the
        // engine, then FlutterSupport is told the panel paused. This class never destroys the
        // engine itself.
        super.onDetachedFromWindow();
        platformPlugin.destroy();
        this.view.detachFromFlutterEngine();
        this.flutterSupport.onPanelPaused(activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back and Escape down events are consumed and tracked so the matching up event can be
        // recognized; other keys report unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            event.startTracking();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Popping only on a tracked, uncanceled up means an up event with no matching down, or a
        // canceled press, does nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) && event.isTracking() && !event.isCanceled()) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hitTestRect.left = hitTestRectNormalized.left * w;
        hitTestRect.top = hitTestRectNormalized.top * h;
        hitTestRect.right = hitTestRectNormalized.right * w;
        hitTestRect.bottom = hitTestRectNormalized.bottom * h;
    }

    /**
     * Takes fractions of the panel's size. If called before the first layout, width and height are
     * 0 and the pixel rectangle collapses to zero size until onSizeChanged recomputes it.
     */
    public void setHitTestRect(float left, float top, float right, float bottom) {
        hitTestRectNormalized.set(left, top, right, bottom);
        hitTestRect.left = hitTestRectNormalized.left * getWidth();
        hitTestRect.top = hitTestRectNormalized.top * getHeight();
        hitTestRect.right = hitTestRectNormalized.right * getWidth();
        hitTestRect.bottom = hitTestRectNormalized.bottom * getHeight();
    }
}
