/*
 * Shows a dismissable message box at the bottom of GameApp's window. Every box is placed in one
 * shared CoordinatorLayout overlay. That overlay is found by a view id generated on the first
 * constructor call and is created on demand by show(). show() fills the text and button, then
 * attaches the box with a fade-in and swipe-to-dismiss. dismiss() detaches the box on the UI
 * thread and removes the overlay once its last box is gone, so the next show() creates it again.
 */
package com.sellerex.titan;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class ScInfoBox {
    /**
     * -1 means no id has been generated yet; the first constructor replaces it and later instances
     * reuse it.
     */
    public static int sharedViewId = -1;
    public String buttonText;
    public View.OnClickListener buttonListener;
    public String title;
    public LinearLayout container;
    @SuppressWarnings("unused")
    public int mode;


    public static int getSharedViewId() {
        return sharedViewId;
    }


    public ScInfoBox(String title, int mode, String buttonText, View.OnClickListener buttonListener) {
        if (ScInfoBox.sharedViewId == -1) {
            ScInfoBox.sharedViewId = View.generateViewId();
        }
        this.container = null;
        this.title = title;
        this.buttonText = buttonText;
        this.mode = mode;
        this.buttonListener = buttonListener;
    }

    public void dismiss() {
        GameApp.getInstance().runOnUiThread(() -> removeFromParent());
    }

    /**
     * Expects show() to have inflated container; a box that is not attached is left alone.
     */
    public final void removeFromParent() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.container.getParent();
        if (coordinatorLayout != null) {
            coordinatorLayout.removeView(this.container);
            if (coordinatorLayout.getChildCount() == 0) {
                ((ViewGroup) coordinatorLayout.getParent()).removeView(coordinatorLayout);
            }
        }
    }

    public void show() {
        final GameApp activity = GameApp.getInstance();

        activity.runOnUiThread(new Runnable() {
            public void run() {
                CoordinatorLayout sharedLayout = activity.findViewById(ScInfoBox.getSharedViewId());
                if (sharedLayout == null) {
                    sharedLayout = new CoordinatorLayout(activity.getBaseContext());
                    sharedLayout.setId(ScInfoBox.getSharedViewId());
                    sharedLayout.setBackgroundColor(0);
                    CoordinatorLayout.e_2 layoutparams = new CoordinatorLayout.e_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    activity.addContentView(sharedLayout, layoutparams);
                }
                // The inflated view is kept and reused by later show() calls; inflating without
                // attaching lets it be added below with its own layout params.
                if (container == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    container = (LinearLayout) inflater.inflate(R.layout.sc_info_box, sharedLayout, false);
                }

                container.setId(View.generateViewId());
                TextView infoBoxText = container.findViewById(R.id.infoBoxText);
                // An empty title or button text hides that view instead of showing an empty one.
                if (title.isEmpty()) {
                    infoBoxText.setVisibility(View.GONE);
                } else {
                    infoBoxText.setVisibility(View.VISIBLE);
                    infoBoxText.setText(title);
                }
                Button infoBoxButton = container.findViewById(R.id.infoBoxButton);
                if (buttonText.isEmpty()) {
                    infoBoxButton.setVisibility(View.GONE);
                } else {
                    infoBoxButton.setVisibility(View.VISIBLE);
                    infoBoxButton.setText(buttonText);
                    infoBoxButton.setOnClickListener(new View.OnClickListener() {
                        // The caller's listener runs before the box is dismissed.
                        @Override
                        public void onClick(View view) {
                            buttonListener.onClick(view);
                            dismiss();
                        }
                    });
                }
                // 8 dp margin in pixels, e.g. 16 px at a display density of 2.0.
                int dpToPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.getResources().getDisplayMetrics());
                CoordinatorLayout.e_2 layoutparams = new CoordinatorLayout.e_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutparams.c = 81; // CENTER_HORIZONTAL | BOTTOM
                layoutparams.setMargins(dpToPixel, dpToPixel, dpToPixel, dpToPixel);
                SwipeDismissBehavior<View> swipe = new SwipeDismissBehavior<>();
                swipe.N(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
                swipe.K(0.6f);
                swipe.J(0.6f);
                swipe.L(new SwipeDismissBehavior.c_2() {

                    @Override
                    public void b(int state) {
                    }

                    // A swiped-away box goes through dismiss() so the overlay is cleaned up the
                    // same way as after a button tap.
                    @Override
                    public void a(View child) {
                        dismiss();
                    }
                });
                layoutparams.o(swipe);
                ObjectAnimator animation = ObjectAnimator.ofFloat(container, View.ALPHA, 0.0f, 1.0f);
                animation.setDuration(300l);

                CoordinatorLayout owner = (CoordinatorLayout) container.getParent();
                // Only a detached box is added and faded in; calling show() while it is visible
                // just updates its text and button.
                if (owner == null) {
                    // Alpha starts at 0 so the box does not appear at full opacity before the
                    // animation begins.
                    container.setAlpha(0.0f);
                    sharedLayout.addView(container, layoutparams);
                    animation.start();
                }
            }
        });
    }

    public static ScInfoBox make(String title, int mode, String buttonText, View.OnClickListener buttonListener) {
        return new ScInfoBox(title, mode, buttonText, buttonListener);
    }
}
