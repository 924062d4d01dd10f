/*
 * Wraps an existing window callback and passes each touch event straight through to it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.Window;

import com.milalor.mobile.sdk.MilalorWindowCallback;

public final class TouchInterceptCallback extends MilalorWindowCallback {

    public TouchInterceptCallback(Window.Callback callback) {
        super(callback);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // delegate comes from the superclass. When it is null, the event is reported as not
        // handled instead of throwing.
        Window.Callback callback = this.delegate;
        if(callback == null) {
            return false;
        }

        return callback.dispatchTouchEvent(event);
    }
}
