// Stand-in for the builder of the Play Games library's renamed input group message (su).
package com.google.android.libraries.play.games.internal;

public final class rt {
    private final su m = new su();

    public rt n(String name) {
        m.name = name;
        return this;
    }

    /** Adds an action. */
    public rt o(kj item) {
        m.items.add(item);
        return this;
    }

    public rt p(d1_2 key) {
        m.key = key;
        return this;
    }

    public rt q(int revision) {
        m.revision = revision;
        return this;
    }

    public rt r(int reserved) {
        m.reserved = reserved;
        return this;
    }

    public su zzv() {
        return m;
    }
}
