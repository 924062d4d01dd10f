/*
 * Runnable that initializes the MeasurementContext with the given options and then starts it with
 * their remoteConfig. The two steps run in that order on whichever thread executes it.
 */
package app.strings;

public final class DispatchTask2 implements Runnable {
    public final MeasurementOptions event;
    public final MeasurementContext host;

    public DispatchTask2(MeasurementContext measurementContext, MeasurementOptions measurementOptions) {
        this.event = measurementOptions;
        this.host = measurementContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementContext.initialize(this.host, this.event);
        this.host.startup(this.event.remoteConfig);
    }
}
