/*
 * Connectivity outcome; UNKNOWN is used when the state cannot be determined.
 */
package app.network;

public enum ConnectivityState {
    UNKNOWN,
    CONNECTED,
    NOT_CONNECTED;

    private ConnectivityState() {
    }
}
