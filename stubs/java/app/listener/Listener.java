// Stand-in for Play Core's state-updated listener, which the broadcast hub hands each update.
package app.listener;

public interface Listener {
    void onUpdate(Object state);
}
