/*
 * Window callback whose key dispatch forwards each event to the wrapped callback, reporting false
 * (not handled) when no callback was wrapped.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.Window;

import com.milalor.mobile.sdk.MilalorWindowCallback;

public final class KeyEventCallbackWrapper extends MilalorWindowCallback {
    public KeyEventCallbackWrapper(Window.Callback callback) {
        super(callback);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchKeyEvent(keyEvent);
    }
}
