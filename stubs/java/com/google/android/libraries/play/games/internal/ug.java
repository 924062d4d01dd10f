// Stand-in for the Play Games library's renamed client record (package, version, SDK).
package com.google.android.libraries.play.games.internal;

public final class ug {
    String packageName;
    String versionName;
    int versionCode;
    String sdk;

    public static tg E() {
        return new tg();
    }
}
