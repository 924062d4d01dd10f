/*
 * Runnable that clears the remote service on the connection's owning client, then flushes that
 * client's pending tasks. The clear must come first.
 */
package app.strings;

public final class ResetTask2
        implements Runnable {

    public final AppMeasurementServiceConnection owner;

    public ResetTask2(AppMeasurementServiceConnection owner) {
        this.owner = owner;

    }

    @Override
    public final void run() {

        MeasurementServiceClient2.resetRemoteService(owner.service, null);
        MeasurementServiceClient2.flushPendingTasksFor(owner.service);

    }

}
