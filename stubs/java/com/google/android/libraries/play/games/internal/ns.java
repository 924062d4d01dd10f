// Stand-in for the Play Games library's renamed network status message (connected, network type).
package com.google.android.libraries.play.games.internal;

public final class ns {
    boolean connected;
    int type;

    public static Builder F() {
        return new Builder();
    }

    public static final class Builder {
        private final ns m = new ns();

        public Builder n(boolean connected) {
            m.connected = connected;
            return this;
        }

        public Builder o(int type) {
            m.type = type;
            return this;
        }

        public ns zzv() {
            return m;
        }
    }
}
