// Stand-in for Play Games' Player entity interface (games v2 is not served).
package com.google.android.gms.games;

public interface Player {
}
