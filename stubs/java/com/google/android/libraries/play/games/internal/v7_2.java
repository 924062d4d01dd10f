// Stand-in for the Play Games library's renamed Input SDK log system: its entry holds the package,
// the action, the cause's entry and the network status.
package com.google.android.libraries.play.games.internal;

import android.os.Bundle;
import android.os.Parcelable;

public final class v7_2 implements t5_2 {
    private final z6_2 session;
    private final String packageName;
    private final long period;

    public v7_2(z6_2 session, String packageName, long period) {
        this.session = session;
        this.packageName = packageName;
        this.period = period;
    }

    @Override
    public String zza() {
        return packageName;
    }

    @Override
    public Parcelable zzb() {
        return new Bundle();
    }

    @Override
    public Parcelable a(Parcelable cause, Object params, zzcl network) {
        Bundle entry = new Bundle();
        entry.putString("action", String.valueOf(params));
        entry.putParcelable("cause", cause);
        entry.putBoolean("connected", network.status.connected);
        entry.putInt("networkType", network.status.type);
        return entry;
    }
}
