// Stand-in for Play Games' Achievement entity interface (games v2 is not served).
package com.google.android.gms.games.achievement;

public interface Achievement {
}
