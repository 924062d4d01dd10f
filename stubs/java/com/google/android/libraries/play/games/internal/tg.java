// Stand-in for the builder of the Play Games library's renamed client record (ug).
package com.google.android.libraries.play.games.internal;

public final class tg {
    private final ug m = new ug();

    public tg n(String packageName) {
        m.packageName = packageName;
        return this;
    }

    public tg o(String versionName) {
        m.versionName = versionName;
        return this;
    }

    public tg p(int versionCode) {
        m.versionCode = versionCode;
        return this;
    }

    public tg q(String sdk) {
        m.sdk = sdk;
        return this;
    }

    public ug zzv() {
        return m;
    }
}
