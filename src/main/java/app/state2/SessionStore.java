package app.state2;

/**
 * Holds the last consent update until a listener takes it.
 */
public final class SessionStore extends PendingValueQueue {
}
