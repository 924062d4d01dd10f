/*
 * Checks ScInfoBox overlays on a started GameApp: shown boxes share one overlay found by
 * getSharedViewId, each closes on its button or on a horizontal swipe, and the overlay leaves the
 * window once its last box is gone.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoBoxTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends down, two moves and up through the overlay, 100 ms apart, from the box centre to one
     * box width to the right. xs[Math.min(i, 2)] reuses the last x for the up, so a 200 px box
     * centred at 300 gives x values 300, 340, 500, 500.
     */
    private static void swipe(View overlay, View box) {
        long t = SystemClock.uptimeMillis();
        float x = box.getLeft() + box.getWidth() / 2f;
        float y = box.getTop() + box.getHeight() / 2f;
        float[] xs = {x, x + 40, x + box.getWidth()};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent ev = MotionEvent.obtain(t, t + i * 100, actions[i], xs[Math.min(i, 2)], y, 0);
            overlay.dispatchTouchEvent(ev);
            // Each obtained event is recycled once dispatched.
            ev.recycle();
        }
    }

    @Test
    public void boxesShareTheOverlayAndCloseByButtonOrSwipe() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        List<View> clicks = new ArrayList<>();
        ScInfoBox first = ScInfoBox.make("Saved", 0, "Retry", clicks::add);
        ScInfoBox second = ScInfoBox.make("Offline", 0, "Close", v -> { });
        first.show();
        second.show();
        // The boxes are checked only after the main looper idles.
        idle();
        ViewGroup overlay = app.findViewById(ScInfoBox.getSharedViewId());
        assertEquals(2, overlay.getChildCount());
        assertEquals("Saved", ((TextView) first.container.findViewById(R.id.infoBoxText)).getText().toString());

        View button = first.container.findViewById(R.id.infoBoxButton);
        button.performClick();
        idle();
        // The click listener gets the button view itself; the first box leaves the overlay while
        // the second stays in it.
        assertEquals(List.of(button), clicks);
        assertNull(first.container.getParent());
        assertSame(overlay, second.container.getParent());

        swipe(overlay, second.container);
        idle();
        assertNull(second.container.getParent());
        // Removing the last box removes the shared overlay too, so its id no longer resolves.
        assertNull(app.findViewById(ScInfoBox.getSharedViewId()));
    }

    @Test
    public void anEmptyTitleHidesTheText() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        ScInfoBox box = ScInfoBox.make("", 0, "OK", v -> { });
        box.show();
        idle();
        // An empty title hides the text view but keeps the button visible.
        assertEquals(View.GONE, box.container.findViewById(R.id.infoBoxText).getVisibility());
        assertEquals(View.VISIBLE, box.container.findViewById(R.id.infoBoxButton).getVisibility());
        box.dismiss();
        idle();
        // dismiss closes the box without a click, and since it was the only box the overlay goes
        // with it.
        assertNull(app.findViewById(ScInfoBox.getSharedViewId()));
    }
}
