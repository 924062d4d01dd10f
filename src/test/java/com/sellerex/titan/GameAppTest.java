/*
 * Checks that the started GameApp puts its surface view first in the content frame under
 * R.id.stage and forwards touch and mouse input to the engine, read back from the lines EngineLog
 * records.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    @Test
    public void startsWithTheSurfaceAndPassesTouchesToTheEngine() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        assertSame(app, GameApp.getInstance());
        assertTrue(GameApp.isNativeLibraryLoaded());

        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(app.getView(), content.getChildAt(0));
        assertSame(app.getView(), app.findViewById(R.id.stage));

        // Marking before the event makes calls() see only what this touch causes, not the startup
        // calls.
        EngineLog.mark();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0);
        assertTrue(app.getView().dispatchTouchEvent(down));
        // The log shows action 0, which is ACTION_DOWN, and the coordinates as whole numbers.
        assertEquals("[GameApp.nOnTouchEvent(0, 10, 20, 0)]", EngineLog.calls("GameApp.nOnTouchEvent").toString());
    }

    @Test
    public void aMousePointerIsScaledLikeTouches() {
        GameApp app = Robolectric.buildActivity(GameApp.class).setup().get();
        DisplayMetrics real = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // Half the real display width as fixed width gives an x scale of 0.5, so x = 100 reaches
        // the engine as 50 while y = 40 stays 40.
        app.getView().setFixedSize(real.widthPixels / 2, real.heightPixels);

        EngineLog.mark();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 40f, 0);
        app.getView().dispatchTouchEvent(down);
        MotionEvent hover = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 100f, 40f, 0);
        hover.setSource(InputDevice.SOURCE_MOUSE);
        assertTrue(app.getView().dispatchGenericMotionEvent(hover));
        // The mouse hover move goes to PointerInput.onPointerMove with the same scaled point,
        // logged as floats, after the touch call.
        assertEquals("[GameApp.nOnTouchEvent(0, 50, 40, 0), PointerInput.onPointerMove(50.0, 40.0)]", EngineLog.calls().toString());
    }
}
