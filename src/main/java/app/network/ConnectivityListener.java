package app.network;

/**
 * Told when the device gains or loses its network connection.
 */
public interface ConnectivityListener {
    void onConnected();

    void onDisconnected();
}
