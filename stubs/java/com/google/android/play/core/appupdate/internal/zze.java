// Stand-in for Play Core's app-update service stub: b turns a bound binder into its interface.
package com.google.android.play.core.appupdate.internal;

import android.os.IBinder;
import android.os.IInterface;

public final class zze {
    private zze() {
    }

    public static IInterface b(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return () -> binder;
    }
}
