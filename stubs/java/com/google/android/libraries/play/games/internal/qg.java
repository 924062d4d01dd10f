// Stand-in for the Play Games library's renamed client record wrapper, an extension (zza) of hh.
package com.google.android.libraries.play.games.internal;

public final class qg {
    public static final ij zza = new ij();

    ug client;

    public static pg E() {
        return new pg();
    }
}
