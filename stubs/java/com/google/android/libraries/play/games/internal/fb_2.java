// Stand-in for the Play Games library's renamed log call implementation; writes to logcat.
package com.google.android.libraries.play.games.internal;

import android.util.Log;

public final class fb_2 extends xb_2 {
    private final String name;
    private final int priority;
    private String site = "";

    fb_2(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public xb_2 e(String className, String methodName, int line, String sourceFile) {
        site = methodName + ":" + line + " ";
        return this;
    }

    @Override
    public void d(String message) {
        String tag = name.substring(name.lastIndexOf('.') + 1);
        Log.println(priority, tag.length() > 23 ? tag.substring(0, 23) : tag, site + message);
    }
}
