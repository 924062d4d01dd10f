/*
 * Fans connectivity events from one shared monitor out to many listeners. The first addListener
 * starts monitoring: it obtains a monitor from the factory and registers this tracker as that
 * monitor's listener. Monitor events arrive at onConnected and onDisconnected and are passed on to
 * each listener. Removing the last listener unregisters the monitor and drops it, so the next
 * first listener gets a fresh monitor from the factory.
 */
package app.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ConnectivityTracker implements ConnectivityListener {
    public static ConnectivityTracker instance;
    public Set listeners = Collections.synchronizedSet(new LinkedHashSet());
    public Context context;
    public ConnectivityMonitor monitor;
    public ConnectivityMonitorFactory factory;

    public ConnectivityTracker(Context context) {
        this.context = context;
        this.factory = new ConnectivityMonitorFactory();
    }

    /**
     * Lazily creates the shared instance; the context from the first call is kept, and later
     * contexts are ignored.
     */
    public static ConnectivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityTracker(context);
        }
        return instance;
    }

    /**
     * A listener added while monitoring is already running is told the current state at once. The
     * first listener instead waits for the monitor's own events. Adding a listener that is already
     * in the set still triggers that immediate callback.
     */
    public synchronized void addListener(ConnectivityListener listener) {
        boolean shouldStartMonitoring = listeners.isEmpty();
        listeners.add(listener);
        if (shouldStartMonitoring) {
            startMonitoring();
        } else {
            ConnectivityState state = monitor.getState();
            switch (state) {
                case CONNECTED:
                    listener.onConnected();
                    break;
                case NOT_CONNECTED:
                    listener.onDisconnected();
                    break;
                case UNKNOWN:
                default:
                    break;
            }
        }
    }

    public final void startMonitoring() {
        if (monitor == null) {
            monitor = factory.create(context);
        }
        monitor.register(this);
    }

    /**
     * Unregisters the monitor and clears the field, so a later startMonitoring asks the factory
     * for a new monitor.
     */
    public final void stopMonitoring() {
        if (monitor == null) {
            return;
        }
        monitor.unregister();
        monitor = null;
    }

    public synchronized void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stopMonitoring();
        }
    }

    @Override
    public void onConnected() {
        if (listeners.isEmpty()) {
            return;
        }
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without disturbing the loop.
        Iterator iterator = new ArrayList(listeners).iterator();
        while (iterator.hasNext()) {
            ConnectivityListener listener = (ConnectivityListener)iterator.next();
            listener.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        if (listeners.isEmpty()) {
            return;
        }
        Iterator iterator = new ArrayList(listeners).iterator();
        while (iterator.hasNext()) {
            ConnectivityListener listener = (ConnectivityListener)iterator.next();
            listener.onDisconnected();
        }
    }
}
