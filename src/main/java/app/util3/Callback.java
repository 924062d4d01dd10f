package app.util3;

/**
 * Receives whether a request succeeded.
 */
public interface Callback {
    void onResult(boolean success);
}
