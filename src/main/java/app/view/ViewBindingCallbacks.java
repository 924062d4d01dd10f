/*
 * Extends ViewEventListener's contract with hooks that bind and unbind a View.
 */
package app.view;

import android.view.View;

public interface ViewBindingCallbacks extends ViewEventListener {

    void bindView(View view);
    void unbindView(View view);
}
