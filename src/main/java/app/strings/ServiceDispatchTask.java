/*
 * Captures a service, a callback, an origin and a name, so that a later run passes the last three
 * unchanged to the request handler's handleEvent.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbh;

public final class ServiceDispatchTask implements Runnable {
   public final zzdl callback;
   public final zzbh origin;
   public final String name;
   public final AppMeasurementDynamiteService service;

   public ServiceDispatchTask(AppMeasurementDynamiteService service, zzdl callback, zzbh origin, String name) {
      this.callback = callback;
      this.origin = origin;
      this.name = name;
      this.service = service;
   }

   @Override
   public final void run() {
      // Nothing is checked or copied here; the fields are passed exactly as the constructor
      // received them.
      this.service.a.getRequestHandler().handleEvent(this.callback, this.origin, this.name);
   }
}
