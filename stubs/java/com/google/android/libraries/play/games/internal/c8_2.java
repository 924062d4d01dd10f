// Stand-in for the Play Games library's renamed factory that makes an event from its builder.
package com.google.android.libraries.play.games.internal;

public interface c8_2 {
    Object a(d8_2 builder);
}
