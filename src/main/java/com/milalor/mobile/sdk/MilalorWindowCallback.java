/*
 * Passes key and touch events to Milalor.milalorManager.reporter before forwarding them unchanged
 * to the wrapped Window.Callback. Recording only happens once the manager's initialized flag is
 * set, so events that arrive earlier still reach the delegate but are not recorded.
 */
package com.milalor.mobile.sdk;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import unnamed.WindowCallbackWrapper2;

public class MilalorWindowCallback extends WindowCallbackWrapper2 {

    public MilalorWindowCallback(Window.Callback delegate) {
        // If we pass the Delegate to the Parent Class, then we set the value on the "delegate" Field
        super(delegate);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        if (Milalor.milalorManager.initialized) {
            Milalor.milalorManager.reporter.recordKeyEvent(event);
        }
        // With no wrapped callback there is nothing to consume the event, so false reports it to
        // the window as unhandled.
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchKeyEvent(event);
    }


    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        if (Milalor.milalorManager.initialized) {
            Milalor.milalorManager.reporter.recordMotionEvent(event);
        }
        if (this.delegate == null) {
            return false;

        } else {
            return this.delegate.dispatchTouchEvent(event);
        }
    }
}
