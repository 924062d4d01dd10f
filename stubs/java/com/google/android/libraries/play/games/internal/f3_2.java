// Stand-in for the builder of the Play Games library's renamed input map message (g4_2).
package com.google.android.libraries.play.games.internal;

public final class f3_2 {
    private final g4_2 m = new g4_2();

    /** Adds a group. */
    public f3_2 n(su group) {
        m.groups.add(group);
        return this;
    }

    public f3_2 o(r5_2 flags) {
        m.flags = flags;
        return this;
    }

    public f3_2 p(int revision) {
        m.revision = revision;
        return this;
    }

    /** Adds reserved controls. */
    public f3_2 q(or selection) {
        m.selections.add(selection);
        return this;
    }

    public f3_2 r(d1_2 key) {
        m.key = key;
        return this;
    }

    public g4_2 zzv() {
        return m;
    }
}
