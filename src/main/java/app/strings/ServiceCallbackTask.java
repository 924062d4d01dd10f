/*
 * Wraps a service and a callback in a Runnable whose run gets the service's request handler and
 * passes the callback to handleCallback, so the call happens only when run is invoked, on whatever
 * thread invokes it.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackTask implements Runnable {
   public final zzdl callback;
   public final AppMeasurementDynamiteService service;

   public ServiceCallbackTask(AppMeasurementDynamiteService service, zzdl callback) {
      this.callback = callback;
      this.service = service;
   }

   @Override
   public final void run() {
      this.service.a.getRequestHandler().handleCallback(this.callback);
   }
}
