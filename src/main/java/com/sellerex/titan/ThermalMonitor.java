/*
 * Tracks the device thermal status on API 29 and later for the app's lifetime through one shared
 * instance. init records the status at launch and hooks the app's foreground and background
 * callbacks, which add and remove a PowerManager thermal listener. Each change then flows through
 * onStatusChanged, which raises the peak values, widens the min/max range of every open session
 * and reports high statuses to SentryTitan. Callers bracket work with startSession and endSession
 * under a string id to get the range seen in between, and a status of -1 stands for not available.
 */
package com.sellerex.titan;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ThermalMonitor {

    public static ThermalMonitor instance;

    public long initTimeNanos;
    public long foregroundTimeNanos;

    public PowerManager powerManager = null;

    /* thermal status at launch */
    public int launchStatus = -1;
    /* thermal status at foreground */
    public int foregroundStatus = -1;

    /**
     * Highest status since the last foreground, reset there to the current status, whereas
     * peakStatus starts at launch and is never reset.
     */
    public int highestStatus = -1;
    public int peakStatus = -1;

    /**
     * Maps session id to StatusSnapshot; every read and write is synchronized on the map itself.
     */
    public final Map sessions = new HashMap();

    public class SessionResult {
        public boolean success; /* true if a session was found for the id */
        public int minStatus;
        public int maxStatus;
        public int statusAtStart;
        public int statusAtEnd;
    }

    public class StatusSnapshot {
        public int minStatus;
        public int maxStatus;
        public int statusAtStart;

        public StatusSnapshot(Context context) {
            final int status = getCurrentThermalStatus(context);
            minStatus = status;
            maxStatus = status;
            statusAtStart = status;
        }
    }

    public static synchronized ThermalMonitor getInstance() {
        if (instance == null) {
            instance = new ThermalMonitor();
        }
        return instance;
    }

    public static boolean isThermalStatusAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Reads the live status from PowerManager; below API 29 it returns -1, and a missing service
     * reports THERMAL_STATUS_NONE instead.
     */
    public static int getCurrentThermalStatus(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null ? pm.getCurrentThermalStatus() : PowerManager.THERMAL_STATUS_NONE;
        } else {
            return -1;
        }
    }

    public static String thermalStatusToString(int status) {
        switch (status) {
            case -1:
                return "not available";
            case PowerManager.THERMAL_STATUS_NONE:
                return "none";
            case PowerManager.THERMAL_STATUS_LIGHT:
                return "light";
            case PowerManager.THERMAL_STATUS_MODERATE:
                return "moderate";
            case PowerManager.THERMAL_STATUS_SEVERE:
                return "severe";
            case PowerManager.THERMAL_STATUS_CRITICAL:
                return "critical";
            case PowerManager.THERMAL_STATUS_EMERGENCY:
                return "emergency";
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                return "shutdown";
            default:
                return "unknown";
        }
    }

    /**
     * Runs for each status delivered to the listener, so only after init on API 29 and later and
     * while the listener is registered in the foreground. For example, a change to SEVERE with a
     * session opened at LIGHT raises that session's maxStatus to SEVERE, leaves its minStatus at
     * LIGHT and adds a warning breadcrumb.
     */
    public final void onStatusChanged(int status) {
        if (status > peakStatus) {
            peakStatus = status;
        }

        if (status > highestStatus) {
            highestStatus = status;
        }

        // update sessions
        synchronized (sessions) {
            for (StatusSnapshot s : (Collection<StatusSnapshot>) sessions.values()) {
                if (status < s.minStatus) {
                    s.minStatus = status;
                }
                if (status > s.maxStatus) {
                    s.maxStatus = status;
                }
            }
        }

        // log changes >= SEVERE
        if (status >= PowerManager.THERMAL_STATUS_SEVERE) {
            SentryTitan.captureMessage(String.format("Thermal status %s", thermalStatusToString(status)), "default", SentryTitan.SentryLevel.WARNING);
        }

        // log shutdown
        if (status == PowerManager.THERMAL_STATUS_SHUTDOWN && foregroundStatus != PowerManager.THERMAL_STATUS_SHUTDOWN) {
            final String message = String.format(Locale.US, "Thermal shutdown. Status when app launched %s. Status when foregrounded %s",
                    thermalStatusToString(launchStatus).toUpperCase(), thermalStatusToString(foregroundStatus).toUpperCase());
            SentryTitan.logWarning(message);
        }
    }

    public void init(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            initTimeNanos = System.nanoTime();
            // All three start from one reading; highestStatus stays -1 until the first foreground.
            launchStatus = peakStatus = foregroundStatus = getCurrentThermalStatus(context);

            PowerManager.OnThermalStatusChangedListener listener;
            listener = status -> onStatusChanged(status);

            BackgroundObserver.Listener observerListener = new BackgroundObserver.Listener() {
                // Keeps the listener from being added twice on repeated foregrounds, or removed
                // when it was never added.
                public boolean registered = false;

                @Override
                public void onForeground(Context c) {
                    foregroundTimeNanos = System.nanoTime();
                    foregroundStatus = highestStatus = getCurrentThermalStatus(c);

                    if (!registered) {
                        powerManager.addThermalStatusListener(listener);
                        registered = true;
                    }
                }

                @Override
                public void onBackground(Context c) {
                    if (registered) {
                        powerManager.removeThermalStatusListener(listener);
                        registered = false;
                    }
                }
            };

            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new BackgroundObserver(observerListener));
        }
    }

    /**
     * A repeated id keeps the first snapshot, so its start status and range are not reset. Below
     * API 29 the snapshot holds -1 and is never updated, since no listener exists.
     */
    public void startSession(Context context, String sessionId) {
        // don't overwrite old session
        synchronized (sessions) {
            if (!sessions.containsKey(sessionId)) {
                sessions.put(sessionId, new StatusSnapshot(context));
            }
        }
    }

    public SessionResult endSession(Context context, String sessionId) {
        SessionResult res = new SessionResult();
        StatusSnapshot s;

        synchronized (sessions) {
            s = (StatusSnapshot) sessions.remove(sessionId);
        }

        // On a miss only success is set to false; the status fields keep their default 0, so
        // callers check success first.
        if (s != null) {
            res.success = true;
            res.minStatus = s.minStatus;
            res.maxStatus = s.maxStatus;
            res.statusAtStart = s.statusAtStart;
            res.statusAtEnd = getCurrentThermalStatus(context);
        } else {
            res.success = false;
        }

        return res;
    }
}
