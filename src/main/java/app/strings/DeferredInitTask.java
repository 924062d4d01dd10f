/*
 * A Runnable that calls ScreenTracker.clearLastNamedScreen with the owner it was built with and a
 * null second argument.
 */
package app.strings;

public final class DeferredInitTask implements Runnable {

    public final ScreenTracker owner;

    public DeferredInitTask(ScreenTracker owner) {
        this.owner=owner;
    }

    @Override
    public final void run() {
        ScreenTracker.clearLastNamedScreen(owner, null);
    }
}
