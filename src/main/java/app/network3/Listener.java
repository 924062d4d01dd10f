/*
 * Declares one callback method, onFinished, that takes no arguments and returns nothing.
 */
package app.network3;

public interface Listener {

    void onFinished();
}
