// Stand-in for the Play Games library's renamed telemetry log that events are written to.
package com.google.android.libraries.play.games.internal;

public interface w5_2 {
}
