// Stand-in for the Play Games library's renamed telemetry event: its entries, one per log system.
package com.google.android.libraries.play.games.internal;

import android.os.Bundle;

public final class zzam {
    public final Bundle a = new Bundle();

    @Override
    public String toString() {
        return "Event" + a;
    }
}
