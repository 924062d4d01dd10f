// Stand-in for the Play Games library's renamed protobuf parse error (InvalidProtocolBufferException).
package com.google.android.libraries.play.games.internal;

import java.io.IOException;

public class wj extends IOException {
    public wj(String message, Throwable cause) {
        super(message, cause);
    }
}
