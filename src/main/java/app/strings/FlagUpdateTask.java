/*
 * Runnable that, when run, passes its stored Boolean, possibly null, and true to
 * EventManager.setBooleanSetting for its owner.
 */
package app.strings;

public final class FlagUpdateTask implements Runnable {
    public final EventManager owner;

    public final Boolean value;

    public FlagUpdateTask(EventManager appContext, Boolean value) {
        this.value = value;
        this.owner = appContext;
    }

    @Override
    public final void run() {
        EventManager.setBooleanSetting(this.owner, this.value, true);
    }
}
