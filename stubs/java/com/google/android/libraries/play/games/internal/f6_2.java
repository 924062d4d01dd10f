// Stand-in for the Play Games library's renamed event data: the action the event reports.
package com.google.android.libraries.play.games.internal;

public class f6_2 {
    hn action = hn.UNKNOWN_PLAYLOG_BATTLESTAR_INPUT_SDK_BACKGROUND_ACTION_TYPE;
}
