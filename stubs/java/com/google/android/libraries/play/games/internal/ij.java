// Stand-in for the Play Games library's renamed protobuf extension id.
package com.google.android.libraries.play.games.internal;

public final class ij {
    ij() {
    }
}
