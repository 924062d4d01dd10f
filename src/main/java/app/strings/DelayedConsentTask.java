/*
 * Runnable that applies a consent change when run. It stores the new state on EventManager and
 * resets analytics data unless both zzpd.zza() and the consentResetFlag setting are true. It then
 * calls applyDelayedConsent with the captured start time and forced flag, and finally passes the
 * new and previous states to notifyConsentChange.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzpd;

public final class DelayedConsentTask implements Runnable {
    public final ConsentSettings consentState;
    public final long delayMillis;
    public final long startTime;
    public final boolean forced;
    public final ConsentSettings previousConsentState;
    public final EventManager service;

    public DelayedConsentTask(EventManager service, ConsentSettings consentState, long delayMillis, long startTime, boolean forced, ConsentSettings previousConsentState) {
        this.consentState = consentState;
        this.delayMillis = delayMillis;
        this.startTime = startTime;
        this.forced = forced;
        this.previousConsentState = previousConsentState;
        this.service = service;
    }

    @Override
    public final void run() {
        service.updateConsentState(consentState);
        // The reset is skipped only when both checks hold; it uses the captured delayMillis with
        // false as its second argument.
        if (!zzpd.zza() || !service.getHelper().getBooleanDefault(StringTables2.consentResetFlag)) {
            service.resetAnalyticsData(delayMillis, false);
        }

        EventManager.applyDelayedConsent(service, consentState, startTime, true, forced);
        EventManager.notifyConsentChange(service, consentState, previousConsentState);
    }
}
