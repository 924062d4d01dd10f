package tracking;

import android.app.Application;

/**
 * The support SDK's usage tracker: set up once per process with the application, whether the
 * legacy client identifiers are kept, and the listener told of tracked events.
 */
public class Tracker {
    public static Tracker instance;

    public Application application;
    public boolean legacyClientIdentifiers;
    public TrackerListener listener;

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public synchronized void initialize(Application application, boolean legacyClientIdentifiers, TrackerListener listener) {
        this.application = application;
        this.legacyClientIdentifiers = legacyClientIdentifiers;
        this.listener = listener;
    }

    public void track(String event) {
        TrackerListener l = listener;
        if (l != null) l.onTracked(event);
    }
}
