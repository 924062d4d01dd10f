/*
 * Runnable that completes a screen transition: it passes the session, a false flag and the
 * timestamp to handleScreenChangeAsync, then clears the tracker's lastScreen and the config
 * store's current screen.
 */
package app.strings;

public final class SessionTask implements Runnable {

    public final long timestamp;
    public final EventConfig session;
    public final ScreenTracker processor;

    public SessionTask(ScreenTracker processor, EventConfig session, long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
        this.processor = processor;
    }

    @Override
    public final void run() {
        ScreenTracker.handleScreenChangeAsync(processor, session, false, this.timestamp);
        processor.lastScreen = null;
        processor.getConfigStore().setCurrentScreen(null);
    }

}
