// Stand-in for the builder of the Play Games library's renamed input context message (im).
package com.google.android.libraries.play.games.internal;

public final class il {
    private final im m = new im();

    public il n(String name) {
        m.name = name;
        return this;
    }

    public il o(d1_2 key) {
        m.key = key;
        return this;
    }

    /** Adds a group. */
    public il p(su group) {
        m.groups.add(group);
        return this;
    }

    public im zzv() {
        return m;
    }
}
