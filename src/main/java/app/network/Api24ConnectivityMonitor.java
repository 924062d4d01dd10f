/*
 * Acts as its own network callback: register keeps the listener and subscribes this object to
 * default-network changes, onAvailable and onLost pass them on to whichever listener is held at
 * that moment, and unregister unsubscribes and drops the listener. getState queries
 * ConnectivityManager directly, whether registered or not.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.log.Logger;

/**
 * Connectivity source for API 24 and later: a default-network callback of ConnectivityManager
 * instead of the connectivity broadcast.
 */
public class Api24ConnectivityMonitor extends ConnectivityManager.NetworkCallback implements ConnectivityMonitor {
    public final Context context;
    public ConnectivityListener listener;

    public Api24ConnectivityMonitor(Context context) {
        this.context = context;
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void register(ConnectivityListener listener) {
        // Kept before registering, so a callback that arrives at once already finds the listener.
        this.listener = listener;
        try {
            getConnectivityManager().registerDefaultNetworkCallback(this);
        } catch (Exception e) {
            // A failure is only logged; the listener stays set but no callbacks arrive.
            Logger.error("Api24ConnectivityMonitor", "Could not register the network callback", e);
        }
    }

    @Override
    public void unregister() {
        try {
            getConnectivityManager().unregisterNetworkCallback(this);
        } catch (Exception e) {
            Logger.error("Api24ConnectivityMonitor", "Could not unregister the network callback", e);
        }
        listener = null;
    }

    @Override
    public ConnectivityState getState() {
        ConnectivityManager manager = getConnectivityManager();
        // No manager gives UNKNOWN; no active network or no INTERNET capability gives
        // NOT_CONNECTED.
        if (manager == null) return ConnectivityState.UNKNOWN;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return ConnectivityState.CONNECTED;
        }
        return ConnectivityState.NOT_CONNECTED;
    }

    @Override
    public void onAvailable(Network network) {
        // A local copy, so an unregister on another thread cannot null the field between the check
        // and the call.
        ConnectivityListener l = listener;
        if (l != null) l.onConnected();
    }

    @Override
    public void onLost(Network network) {
        ConnectivityListener l = listener;
        if (l != null) l.onDisconnected();
    }
}
