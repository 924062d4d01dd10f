/*
 * Runs after the connection callback: it turns the binder into the service interface through
 * zze.b, stores it, sets up death linking, ends the binding state, and then runs every queued task
 * in list order.
 */
package app.broadcast;

import android.os.IBinder;

import com.google.android.play.core.appupdate.internal.zze;

public final class ServiceConnectedTask extends TaskRunnable {

    public final ServiceConnectionListener connection;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnectionListener connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceConnector.setService(connection.service, zze.b(binder));
        ServiceConnector.linkDeath(connection.service);
        ServiceConnector.setBinding(connection.service, false);
        for (Runnable task : (java.util.List<Runnable>) ServiceConnector.getPendingTasks(connection.service)) {
            task.run();
        }
        // The list is cleared only after all tasks have run, so no queued task runs twice.
        ServiceConnector.getPendingTasks(connection.service).clear();
    }
}
