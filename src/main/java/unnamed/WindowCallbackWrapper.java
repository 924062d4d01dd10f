package unnamed;

import android.view.Window;

/**
 * The window callback for manual touch and key dispatch: forwards everything and records nothing.
 */
public final class WindowCallbackWrapper extends WindowCallbackWrapper2 {

    public WindowCallbackWrapper(Window.Callback callback) {
        super(callback);
    }
}
