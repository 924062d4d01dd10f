/*
 * Concrete subclass that uses the base queue's behaviour unchanged.
 */
package app.state2;

public final class SimplePendingValueQueue extends PendingValueQueue {
}
