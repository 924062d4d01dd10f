/*
 * Starts battery sampling by building a ProgressReceiver for the given EventTracker and
 * registering it for the sticky battery-changed broadcast. It returns the receiver so the caller
 * can keep it or unregister it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers the ProgressReceiver that records the battery level.
 */
public abstract class BatteryMonitor {
    public static final Logger logger = DefaultLocales.getLogger("BatteryMonitor");

    public static ProgressReceiver start(Context context, EventTracker host) {
        ProgressReceiver receiver = new ProgressReceiver(host);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return receiver;
    }
}
