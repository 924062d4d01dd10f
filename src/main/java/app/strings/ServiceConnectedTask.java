/*
 * Captures the connection owner and the component so the disconnect can be handled whenever this
 * runnable is run.
 */
package app.strings;

import android.content.ComponentName;

/**
 * Hands a lost service connection for one component to MeasurementServiceClient2.onServiceDisconnected.
 */
public final class ServiceConnectedTask
    implements Runnable {

  public final ComponentName component;

  public final AppMeasurementServiceConnection owner;

  public ServiceConnectedTask(AppMeasurementServiceConnection owner, ComponentName component) {

    this.component = component;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Passes the connection's service field, not the connection itself.
    MeasurementServiceClient2.onServiceDisconnected(owner.service, component);
  }
}
