// Stand-in for the builder of the Play Games library's renamed input action message (kj).
package com.google.android.libraries.play.games.internal;

public final class mi {
    private final kj m = new kj();

    public mi n(String name) {
        m.name = name;
        return this;
    }

    public mi o(long timestamp) {
        m.timestamp = timestamp;
        return this;
    }

    public mi p(or selection) {
        m.selection = selection;
        return this;
    }

    public mi q(d1_2 key) {
        m.key = key;
        return this;
    }

    public mi r(int position) {
        m.position = position;
        return this;
    }

    public mi s(or optionalSelection) {
        m.optionalSelection = optionalSelection;
        return this;
    }

    public kj zzv() {
        // Later setter calls change the returned message, while built protobuf messages never
        // change.
        return m;
    }
}
