// Stand-in for one of the measurement library's compiled-in feature switches (renamed zzqn); the
// switch is on.
package com.google.android.gms.internal.measurement;

public final class zzqn {
    public static boolean zza() {
        return true;
    }
}
