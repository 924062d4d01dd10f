package tracking;

import app.log.Logger;

/**
 * Logs each event the tracker reports.
 */
public class TrackerListener {
    public void onTracked(String event) {
        Logger.debug("Tracker", event);
    }
}
