package app.config2;

import app.config.PreferenceStore;

import bridge.ChatHost;

/**
 * Settings the chat page pushes through the bridge (user-agent flag, enabled flag, switch), the
 * counters the help centre shows, and the hand-over of pending user data to the open chat: while
 * a chat host is attached, flush sends it the user data once for each change marked by
 * markChanged.
 */
public class RemoteSettings {
    public final PreferenceStore store;
    public ChatHost host;
    public boolean pending;

    public RemoteSettings(PreferenceStore store) {
        this.store = store;
    }

    public synchronized void attach(ChatHost host) {
        this.host = host;
    }

    public synchronized void detach() {
        this.host = null;
    }

    /**
     * Marks the user data as changed; the next flush with a host attached sends it.
     */
    public synchronized void markChanged() {
        pending = true;
    }

    public synchronized void reset() {
        pending = false;
    }

    public void flush() {
        ChatHost target;
        synchronized (this) {
            target = host;
            if (target == null || !pending) return;
            pending = false;
        }
        target.refreshUserData();
    }

    public void putFlag(boolean value) {
        store.putBoolean("userAgentSent", value);
    }

    public boolean getFlag() {
        return store.getBoolean("userAgentSent");
    }

    public void putEnabled(boolean value) {
        store.putBoolean("enabled", value);
    }

    public boolean isEnabled() {
        return store.getBoolean("enabled");
    }

    public void putBool(boolean value) {
        store.putBoolean("switch", value);
    }

    /**
     * Back to the defaults: every flag false and the counters zero.
     */
    public void pushDefaults() {
        store.putBoolean("userAgentSent", false);
        store.putBoolean("enabled", false);
        store.putBoolean("switch", false);
        store.putInt("messagesShown", 0);
        store.putInt("scrollMarker", 0);
    }

    public void setMessagesShown(int count) {
        store.putInt("messagesShown", count);
    }

    public int getMessagesShown() {
        return store.getInt("messagesShown");
    }

    public int getScrollMarker() {
        return store.getInt("scrollMarker");
    }

    public void setTimestamp(long time) {
        store.putLong("timestamp", time);
    }

    /**
     * The platform id the SDK was installed with.
     */
    public String getFallbackKey() {
        return store.getString("platformId");
    }

    public void setFallbackKey(String platformId) {
        store.putString("platformId", platformId);
    }

    public void setUserKey(String userId) {
        store.putString("userId", userId);
    }

    /**
     * The id of the logged-in user, blank when none.
     */
    public String getUserKey() {
        return store.getString("userId");
    }
}
