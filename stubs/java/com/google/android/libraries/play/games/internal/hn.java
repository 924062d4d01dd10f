// Stand-in for the Play Games library's renamed enum of the Input SDK's background action types.
package com.google.android.libraries.play.games.internal;

public enum hn {
    UNKNOWN_PLAYLOG_BATTLESTAR_INPUT_SDK_BACKGROUND_ACTION_TYPE,
    BATTLESTAR_INPUT_SDK_PROVIDE_INPUT_MAP_CALLED,
    BATTLESTAR_INPUT_SDK_PROVIDE_INPUT_MAP_SUCCEEDED,
    BATTLESTAR_INPUT_SDK_PROVIDE_INPUT_MAP_FAILED,
    BATTLESTAR_INPUT_SDK_REMAPPING_LISTENER_NOTIFIED
}
