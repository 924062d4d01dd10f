/*
 * Holds one process-wide on/off flag in a volatile field that starts false; enable() sets it true,
 * and no method here clears it.
 */
package app.games.tasks;

public final class ActivityFlag {

    public volatile boolean enabled;

    public static final ActivityFlag INSTANCE;

    static {
        INSTANCE = new ActivityFlag();
    }

    public ActivityFlag() {
        this.enabled = false;
    }

    public static ActivityFlag getInstance() {
        return INSTANCE;
    }

    public final void enable() {
        this.enabled = true;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
