// Stand-in for Play Games' StockProfileImage interface (games v2 is not served).
package com.google.android.gms.games.internal.player;

public interface StockProfileImage {
}
