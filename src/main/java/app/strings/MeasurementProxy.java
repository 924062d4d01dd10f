/*
 * Declares overloaded operations over strings and bundles that return a count, a long, lists, maps
 * or strings, or return nothing. Implementers supply all the behaviour.
 */
package app.strings;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {
    int zza(String value);

    long zza();

    List zza(String first, String second);

    Map zza(String first, String second, boolean flag);

    void zza(Bundle bundle);

    void zza(String first, String second, Bundle bundle);

    void zzb(String value);

    void zzb(String first, String second, Bundle bundle);

    void zzc(String value);

    String zzf();

    String zzg();

    String zzh();

    String zzi();
}
