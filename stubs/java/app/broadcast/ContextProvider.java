// Stand-in for Play Core's context helper: the application context where there is one.
package app.broadcast;

import android.content.Context;

public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
