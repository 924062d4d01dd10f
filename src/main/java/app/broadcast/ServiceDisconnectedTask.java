/*
 * Undoes the connected state after the connection drops: it removes death linking, drops the
 * stored service and marks binding as finished.
 */
package app.broadcast;

public final class ServiceDisconnectedTask extends TaskRunnable {

    public final ServiceConnectionListener connection;

    public ServiceDisconnectedTask(ServiceConnectionListener connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        ServiceConnector.unlinkDeath(connection.service);
        ServiceConnector.setService(connection.service, null);
        ServiceConnector.setBinding(connection.service, false);
    }
}
