// Stand-in for Play Games' request handler factory (games v2 is not served).
package com.google.android.gms.internal.games_v2;

public abstract class zzak {
    public abstract zzaj zza();
}
