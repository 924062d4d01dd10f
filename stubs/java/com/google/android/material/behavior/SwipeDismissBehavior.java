// Stand-in for material's SwipeDismissBehavior (its library isn't served here and needs its
// resources): a horizontal drag moves the child and fades it, and a drag past half its width (or a
// fling) dismisses it. Members stand under their renamed names: N setSwipeDirection, K
// setStartAlphaSwipeDistance, J setEndAlphaSwipeDistance, L setListener, c_2 OnDismissListener.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public static final int STATE_IDLE = 0;
    /**
     * The stub has no settling state: after a drag it reports idle at once, where material's
     * behavior passes through STATE_SETTLING while the view animates.
     */
    public static final int STATE_DRAGGING = 1;

    private static final float DRAG_DISMISS_THRESHOLD = 0.5f;

    private int swipeDirection = SWIPE_DIRECTION_ANY;
    private float startAlphaSwipeDistance = 0f;
    private float endAlphaSwipeDistance = 0.5f;
    private c_2 listener;

    private float downX;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    /** OnDismissListener: a is onDismiss, b is onDragStateChanged. */
    public interface c_2 {
        void a(View view);

        void b(int state);
    }

    public void N(int direction) {
        swipeDirection = direction;
    }

    public void K(float fraction) {
        startAlphaSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
    }

    public void J(float fraction) {
        endAlphaSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
    }

    public void L(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            if (!parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY())) {
                return false;
            }
            downX = ev.getX();
            track(ev, true);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && velocityTracker != null) {
            track(ev, false);
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(child.getContext()).getScaledTouchSlop() && canSwipe(child, dx)) {
                dragging = true;
                if (listener != null) {
                    listener.b(STATE_DRAGGING);
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (!dragging) {
            return false;
        }
        track(ev, false);
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationX(canSwipe(child, dx) ? dx : 0f);
                child.setAlpha(alphaFor(child, Math.abs(child.getTranslationX())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                boolean fling = Math.abs(velocity) > ViewConfiguration.get(child.getContext()).getScaledMinimumFlingVelocity()
                        && Math.signum(velocity) == Math.signum(dx);
                boolean dismiss = ev.getActionMasked() == MotionEvent.ACTION_UP && canSwipe(child, dx)
                        && (fling || Math.abs(dx) >= child.getWidth() * DRAG_DISMISS_THRESHOLD);
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                if (listener != null) {
                    listener.b(STATE_IDLE);
                }
                // A dismiss here calls onDismiss at once and leaves the child where the finger
                // left it, where material's behavior first animates the child off to the side and
                // calls onDismiss once it has settled.
                if (dismiss) {
                    if (listener != null) {
                        listener.a(child);
                    }
                } else {
                    child.setTranslationX(0f);
                    child.setAlpha(1f);
                }
                return true;
            default:
                return true;
        }
    }

    private void track(MotionEvent ev, boolean restart) {
        if (restart && velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private boolean canSwipe(View child, float dx) {
        if (swipeDirection == SWIPE_DIRECTION_ANY) {
            return true;
        }
        boolean rtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean towardEnd = rtl ? dx < 0 : dx > 0;
        return swipeDirection == SWIPE_DIRECTION_START_TO_END ? towardEnd : !towardEnd;
    }

    private float alphaFor(View child, float distance) {
        float start = child.getWidth() * startAlphaSwipeDistance;
        float end = child.getWidth() * endAlphaSwipeDistance;
        if (distance <= start) {
            return 1f;
        }
        if (distance >= end) {
            return 0f;
        }
        return 1f - (distance - start) / (end - start);
    }
}
