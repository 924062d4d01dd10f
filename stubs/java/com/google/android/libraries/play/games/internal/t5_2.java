// Stand-in for the Play Games library's renamed telemetry log system: writes its entry of an event.
package com.google.android.libraries.play.games.internal;

import android.os.Parcelable;

public interface t5_2 {
    /** The key of its entries. */
    String zza();

    /** The entry used when the cause has none. */
    Parcelable zzb();

    /** The entry for an event: its cause's entry, its parameters and the network status. */
    Parcelable a(Parcelable cause, Object params, zzcl network);
}
