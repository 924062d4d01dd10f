/*
 * isActive always returns false, and passThroughIntent hands back the same PendingIntent it
 * receives.
 */
package app.setup;

import android.app.PendingIntent;
import android.content.Context;

public abstract class PendingIntentHelper {
    public static boolean isActive() {
        return false;
    }

    public static PendingIntent passThroughIntent(Context context, PendingIntent pi) {
        return pi;
    }
}
