// Stand-in for Play Games' PlayerStats interface (games v2 is not served).
package com.google.android.gms.games.stats;

public interface PlayerStats {
}
