// Stand-in for Play Games' delayed request handler base (games v2 is not served): keeps its looper
// and delay; subclasses send each request.
package com.google.android.gms.internal.games_v2;

import android.os.Looper;

public abstract class zzaj {
    public final Looper looper;
    public final int delayMillis;

    public zzaj(Looper looper, int delayMillis) {
        this.looper = looper;
        this.delayMillis = delayMillis;
    }

    public abstract void zza(String name, int code);
}
