// Stand-in for the Play Games library's renamed enum of the telemetry's client platforms.
package com.google.android.libraries.play.games.internal;

public enum o8_2 {
    ULEX_BATTLESTAR_INPUT_SDK
}
