// Stand-in for the Play Games library's renamed client info source.
package com.google.android.libraries.play.games.internal;

public interface l7_2 {
    hh zza();
}
