package app.errorlog;

import app.config.PreferenceStore;

/**
 * Session state of the chat page: the id of a file upload still waiting to be sent, and whether
 * the page allows cookies.
 */
public class SessionManager {
    public final PreferenceStore store;

    public SessionManager(PreferenceStore store) {
        this.store = store;
    }

    public String getPendingFileId() {
        return store.getString("pendingFileId");
    }

    public void saveBoolean(boolean cookiesEnabled) {
        store.putBoolean("cookiesEnabled", cookiesEnabled);
    }
}
