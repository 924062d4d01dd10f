package app.consent9;

/**
 * The SDK's network strategy: while enabled, cached responses are served without a network call.
 */
public interface ErrorHandler {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
