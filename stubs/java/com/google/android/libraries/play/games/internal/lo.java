// Stand-in for the builder of the Play Games library's renamed input controls message (or).
package com.google.android.libraries.play.games.internal;

public final class lo {
    private final or m = new or();

    /** Adds a key code. */
    public lo n(int index) {
        m.indices.add(index);
        return this;
    }

    /** Adds the weights' numbers. */
    public lo o(Iterable weights) {
        for (Object weight : weights) {
            m.weights.add(new nq((Integer) weight));
        }
        return this;
    }

    public or zzv() {
        or built = new or();
        built.indices.addAll(m.indices);
        built.weights.addAll(m.weights);
        return built;
    }
}
