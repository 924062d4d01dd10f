// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (not served here): places each child
// by its layout gravity and margins, and hands touches to the child's behavior. LayoutParams stand
// under their renamed name e_2 (gravity c, setBehavior o).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stacks children by gravity and margins and routes touches to a Behavior; unlike the library, it
 * has no anchors, dependencies, nested scrolling, insets or behavior-run layout, and it lacks the
 * XML constructor.
 */
public class CoordinatorLayout extends ViewGroup {

    private View touchChild;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                e_2 lp = (e_2) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Rect parent = new Rect(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        Rect out = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            e_2 lp = (e_2) child.getLayoutParams();
            // Only a fully unset gravity becomes TOP|START; a one-axis gravity such as BOTTOM is
            // centered on the other axis by Gravity.apply, where the library adds START or TOP.
            int gravity = lp.c == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.c;
            Rect box = new Rect(parent.left + lp.leftMargin, parent.top + lp.topMargin,
                    parent.right - lp.rightMargin, parent.bottom - lp.bottomMargin);
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), box, out, getLayoutDirection());
            child.layout(out.left, out.top, out.right, out.bottom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchChild = null;
        }
        for (int i = getChildCount() - 1; i >= 0 && touchChild == null; i--) {
            View child = getChildAt(i);
            Behavior behavior = ((e_2) child.getLayoutParams()).behavior;
            if (behavior != null && behavior.onInterceptTouchEvent(this, child, ev)) {
                touchChild = child;
            }
        }
        return touchChild != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Behaviors get touches here only after intercepting them; the library also offers
        // behaviors touches that nothing intercepted.
        if (touchChild == null) {
            return false;
        }
        Behavior behavior = ((e_2) touchChild.getLayoutParams()).behavior;
        boolean handled = behavior != null && behavior.onTouchEvent(this, touchChild, ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchChild = null;
        }
        return handled;
    }

    /** Whether the point, in this layout's coordinates, lies within the child. */
    public boolean isPointInChildBounds(View child, int x, int y) {
        return x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof e_2;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new e_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new e_2((MarginLayoutParams) p) : new e_2(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
        return new e_2(getContext(), attrs);
    }

    /** A child's way of taking touches (CoordinatorLayout.Behavior). */
    public abstract static class Behavior<V extends View> {

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }
    }

    /** CoordinatorLayout.LayoutParams: c is the gravity, o sets the behavior. */
    public static class e_2 extends MarginLayoutParams {

        public int c = Gravity.NO_GRAVITY;
        public Behavior behavior;

        public e_2(int width, int height) {
            super(width, height);
        }

        public e_2(Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
        }

        public e_2(MarginLayoutParams source) {
            super(source);
        }

        public e_2(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void o(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
