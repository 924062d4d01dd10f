/*
 * Abstract Window.Callback that forwards each callback it declares to a wrapped callback and
 * supplies a neutral answer when none was wrapped: false for boolean methods, null for View and
 * ActionMode results, and nothing for void methods. Of the methods declared here, only
 * dispatchKeyEvent and dispatchTouchEvent are not final, so a subclass can intercept key and touch
 * input while the other declared callbacks pass straight through. Two overloads added in API 23
 * are also gated on the running SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public abstract class WindowCallbackWrapper2 implements Window.Callback {
    /**
     * Set once in the constructor and may be null; every method checks it before each call rather
     * than failing at construction.
     */
    public final Window.Callback delegate;

    /**
     * No null check here, so wrapping a null callback gives an inert wrapper instead of an
     * exception.
     */
    public WindowCallbackWrapper2(Window.Callback callback) {
        this.delegate = callback;
    }

    @Override // android.view.Window.Callback
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override // android.view.Window.Callback
    public final View onCreatePanelView(int i) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.onCreatePanelView(i);
    }

    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.onPreparePanel(i, view, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuOpened(int i, Menu menu) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    @Override // android.view.Window.Callback
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        // Void callbacks are silently skipped when nothing is wrapped.
        if (this.delegate != null) {
            this.delegate.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        if (this.delegate != null) {
            this.delegate.onContentChanged();
        }
    }

    @Override // android.view.Window.Callback
    public final void onWindowFocusChanged(boolean z) {
        if (this.delegate != null) {
            this.delegate.onWindowFocusChanged(z);
        }
    }

    @Override // android.view.Window.Callback
    public final void onAttachedToWindow() {
        if (this.delegate != null) {
            this.delegate.onAttachedToWindow();
        }
    }

    @Override // android.view.Window.Callback
    public final void onDetachedFromWindow() {
        if (this.delegate != null) {
            this.delegate.onDetachedFromWindow();
        }
    }

    @Override // android.view.Window.Callback
    public final void onPanelClosed(int i, Menu menu) {
        if (this.delegate != null) {
            this.delegate.onPanelClosed(i, menu);
        }
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested() {
        if (this.delegate == null) {
            return false;
        }
        return this.delegate.onSearchRequested();
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // SearchEvent and this overload exist from API 23 (M); on older devices it returns false
        // without touching the delegate, even when one is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.delegate != null) {
            return this.delegate.onSearchRequested(searchEvent);
        }
        return false;
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (this.delegate == null) {
            return null;
        }
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        // Same API 23 gate as the SearchEvent overload: the type argument is only forwarded on M
        // and later, otherwise null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.delegate != null) {
            return this.delegate.onWindowStartingActionMode(callback, i);
        }
        return null;
    }

    @Override // android.view.Window.Callback
    public final void onActionModeStarted(ActionMode actionMode) {
        // Start and finish notifications are forwarded one for one; the wrapper keeps no
        // action-mode state of its own.
        if (this.delegate != null) {
            this.delegate.onActionModeStarted(actionMode);
        }
    }

    @Override // android.view.Window.Callback
    public final void onActionModeFinished(ActionMode actionMode) {
        if (this.delegate != null) {
            this.delegate.onActionModeFinished(actionMode);
        }
    }
}
