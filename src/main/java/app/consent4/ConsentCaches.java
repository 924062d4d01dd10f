/*
 * Owns one shared SessionStore and one SimplePendingValueQueue, both created once when the class
 * loads and reached through the INSTANCE singleton. The getters hand out those same static
 * objects, and clearStores empties both, the session store first.
 */
package app.consent4;

import app.state2.SessionStore;
import app.state2.SimplePendingValueQueue;

public final class ConsentCaches {
    public static final ConsentCaches INSTANCE;

    public static final SessionStore sessionStore;
    public static final SimplePendingValueQueue settingsStore;

    static {
        ConsentCaches consentCaches = new ConsentCaches();
        INSTANCE = consentCaches;
        SessionStore newSessionStore = new SessionStore();
        sessionStore = newSessionStore;
        SimplePendingValueQueue simplePendingValueQueue = new SimplePendingValueQueue();
        settingsStore = simplePendingValueQueue;
    }

    public final SimplePendingValueQueue getSettingsStore() {
        return settingsStore;
    }

    public final SessionStore getSessionStore() {
        return sessionStore;
    }

    /**
     * Clears the stores in place instead of replacing them, so references taken earlier from the
     * getters stay valid.
     */
    public final void clearStores() {
        SessionStore sessionStore = ConsentCaches.sessionStore;
        sessionStore.clear();
        SimplePendingValueQueue simplePendingValueQueue = ConsentCaches.settingsStore;
        simplePendingValueQueue.clear();
    }
}
