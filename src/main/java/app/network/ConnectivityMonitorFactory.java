/*
 * Chooses the monitor by platform level: Api24ConnectivityMonitor on API 24 (Android N) and above,
 * ConnectivityReceiver below that, with a new instance on every create call.
 */
package app.network;

import android.content.Context;
import android.os.Build;

public class ConnectivityMonitorFactory {
    public ConnectivityMonitorFactory() {}

    public ConnectivityMonitor create(Context context) {
        ConnectivityMonitor monitor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            monitor = new Api24ConnectivityMonitor(context);
        } else {
            monitor = new ConnectivityReceiver(context);
        }

        return monitor;
    }
}
