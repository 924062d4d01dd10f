// Stand-in for Play Games' service proxy type (games v2 is not served).
package com.google.android.gms.internal.games_v2;

public interface zzan {
}
