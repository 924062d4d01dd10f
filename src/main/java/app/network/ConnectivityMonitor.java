/*
 * Contract for connectivity sources: register one listener, unregister it, and query the current
 * state.
 */
package app.network;

public interface ConnectivityMonitor {
    void register(ConnectivityListener listener);

    void unregister();

    ConnectivityState getState();
}
