/*
 * Bridges an Android SurfaceView to native game code through GameApp's static calls, and each call
 * into native code is skipped while GameApp reports the native library as not loaded. setFixedSize
 * gives the surface buffer a fixed resolution and stores its ratio to the real display size in
 * touchScaleX and touchScaleY. That ratio scales every touch and pointer coordinate and the size
 * reported in surfaceChanged, so native code always sees buffer pixels. Touches are sent to native
 * code as type, x, y and pointer id; mouse hover and scroll go to PointerInput instead. Calling
 * setFixedSize before the surface changes keeps the reported size in step with the buffer.
 */
package com.sellerex.titan;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.Set;

import pointer.PointerInput;

public class GL2JNISurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set on surface creation and change, and set to null on destruction, so it is non-null only
     * while a surface exists.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * Buffer pixels per real display pixel along x; it stays 1 until setFixedSize gets a positive
     * width and height.
     */
    public float touchScaleX = 1.f;
    public float touchScaleY = 1.f;

    public final Set touchIdPool = new HashSet(10);

    public GL2JNISurfaceView(Context context) {
        super(context);

        setId(R.id.stage);
        getHolder().addCallback(this);

        for (int touchId = 0; touchId < 10; touchId++) {
            touchIdPool.add(touchId);
        }
    }

    /**
     * Returns the touch scale factor rather than a value kept by View.
     */
    @Override
    public float getScaleX() {
        return touchScaleX;
    }

    @Override
    public float getScaleY() {
        return touchScaleY;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Joystick move events are consumed and other joystick actions are not.
        if (event.isFromSource(InputDevice.SOURCE_JOYSTICK)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    int historySize = event.getHistorySize();
                    for (int i = 0; i < historySize; ++i) {
                    }
                    return true;
                }
                default:
                    return false;
            }
        }
        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
            switch (event.getAction()) {
                // The pointer position is updated before the scroll so native code sees the scroll
                // at the cursor, with the horizontal and vertical axis values passed unchanged.
                case MotionEvent.ACTION_SCROLL: {
                    PointerInput.onPointerMove(event.getX() * touchScaleX, event.getY() * touchScaleY);
                    PointerInput.onScroll(event.getAxisValue(MotionEvent.AXIS_HSCROLL), event.getAxisValue(MotionEvent.AXIS_VSCROLL));
                    return true;
                }
                case MotionEvent.ACTION_HOVER_ENTER:
                case MotionEvent.ACTION_HOVER_EXIT:
                case MotionEvent.ACTION_HOVER_MOVE: {
                    PointerInput.onPointerMove(event.getX() * touchScaleX, event.getY() * touchScaleY);
                    return true;
                }
                default:
                    return false;
            }
        }

        // Events from any other source fall back to the default View handling.
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning false here leaves the event unconsumed, so this view gets no further events of
        // the gesture.
        if (GameApp.isNativeLibraryLoaded() == false) {
            return false;
        }

        TouchEvent touchEvent = new TouchEvent();
        // The action index identifies the pointer that went down or up; for the first down or last
        // up it is 0.
        int eventIdx = event.getActionIndex();

        int action = event.getActionMasked();

        int uniqueId = event.getPointerId(eventIdx);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                touchEvent.type = TouchEvent.TYPE_DOWN;
                touchEvent.x = (int) (event.getX(eventIdx) * touchScaleX);
                touchEvent.y = (int) (event.getY(eventIdx) * touchScaleY);
                touchEvent.id = uniqueId;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                touchEvent.type = TouchEvent.TYPE_UP;
                touchEvent.x = (int) (event.getX(eventIdx) * touchScaleX);
                touchEvent.y = (int) (event.getY(eventIdx) * touchScaleY);
                touchEvent.id = uniqueId;
                break;
            }
            // Cancel sends only its type, so x, y and id stay 0.
            case MotionEvent.ACTION_CANCEL: {
                touchEvent.type = TouchEvent.TYPE_CANCEL;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Every pointer is reported separately on move.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    TouchEvent tE = new TouchEvent();
                    tE.type = TouchEvent.TYPE_MOVE;
                    tE.id = event.getPointerId(i);
                    tE.x = (int) (event.getX(i) * touchScaleX);
                    tE.y = (int) (event.getY(i) * touchScaleY);
                    GameApp.nOnTouchEvent(tE.type, tE.x, tE.y, tE.id);
                }
                // Clearing the event skips the single dispatch below, because every pointer was
                // already sent in the loop.
                touchEvent = null;
                break;
            }
        }

        if (touchEvent != null) {
            GameApp.nOnTouchEvent(touchEvent.type, touchEvent.x, touchEvent.y, touchEvent.id);
        }
        return true;
    }

    /**
     * For example, 1280 by 720 on a 2560 by 1440 display gives a scale of 0.5, so a touch at
     * (1000, 500) is sent as (500, 250); non-positive sizes change nothing.
     */
    public void setFixedSize(int width, int height) {
        if ((width > 0) && (height > 0)) {
            WindowManager wm = GameApp.getInstance().getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics eMetrics = new DisplayMetrics();
            display.getRealMetrics(eMetrics);

            SurfaceHolder holder = getHolder();
            holder.setFixedSize(width, height);

            touchScaleX = (float) width / (float) eMetrics.widthPixels;
            touchScaleY = (float) height / (float) eMetrics.heightPixels;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;

        // The width and height passed in are replaced by the view size times the scale, so a 2560
        // by 1440 view at scale 0.5 reports 1280 by 720.
        width = (int) (getWidth() * touchScaleX);
        height = (int) (getHeight() * touchScaleY);

        if (GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceChanged(holder.getSurface(), width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;

        if (GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceCreated(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The field is cleared before native code is told, while the holder passed in still gives
        // the surface.
        surfaceHolder = null;

        if (GameApp.isNativeLibraryLoaded()) {
            GameApp.nOnSurfaceDestroyed(holder.getSurface());
        }
    }

    /**
     * The type values are passed to native code as plain ints, so they must match what that code
     * expects.
     */
    public static class TouchEvent {

        public static final int TYPE_DOWN = 0;

        public static final int TYPE_UP = 1;

        public static final int TYPE_MOVE = 2;

        public static final int TYPE_CANCEL = 3;

        public int type;

        public int x;

        public int y;

        public int id;
    }

    public static class TouchInfo {

        public int idx;

        public int uniqueId;

        public TouchInfo(int idx, int uniqueId) {
            this.idx = idx;
            this.uniqueId = uniqueId;
        }
    }
}
