/*
 * Runnable that applies a consent change on an EventManager. It records the settings as the
 * current state, applies them at the stored timestamp, then calls notifyConsentChange with the
 * pending record.
 */
package app.strings;

/**
 * Task that applies consent settings on its owner.
 */
public final class ProcessorTask implements Runnable {

    public final ConsentSettings consent;
    public final long timestamp;
    public final boolean initialFire;
    public final ConsentSettings pendingRecord;
    public final EventManager owner;

    public ProcessorTask(EventManager appContext, ConsentSettings consentSettings, long timestamp, boolean initialFire, ConsentSettings pendingRecord) {
        this.consent = consentSettings;
        this.timestamp = timestamp;
        this.initialFire = initialFire;
        this.pendingRecord = pendingRecord;
        this.owner = appContext;
    }

    @Override
    public final void run() {
        owner.updateConsentState(consent);
        // The fourth argument is always false here; only initialFire varies from task to task.
        EventManager.applyConsentSettings(owner, consent, timestamp, false, initialFire);
        EventManager.notifyConsentChange(owner, consent, pendingRecord);
    }
}
