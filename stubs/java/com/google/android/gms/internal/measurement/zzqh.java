// Stand-in for one of the measurement library's compiled-in feature switches (renamed zzqh); the
// switch is on.
package com.google.android.gms.internal.measurement;

public final class zzqh {
    public static boolean zza() {
        return true;
    }
}
