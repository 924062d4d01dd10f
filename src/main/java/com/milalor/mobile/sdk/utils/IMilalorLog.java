package com.milalor.mobile.sdk.utils;

/**
 * Receives the SDK's log lines in place of the default logger (MilalorSettings.Builder.overrideLogger).
 */
public interface IMilalorLog {

    /**
     * @param level an android.util.Log priority
     */
    void onLog(int level, String tag, String message, Throwable throwable);
}
