/*
 * Contract for a lock: call acquire before the guarded work and release after it.
 */
package app.async;

public interface Lock2 {
    void acquire();

    void release();
}
