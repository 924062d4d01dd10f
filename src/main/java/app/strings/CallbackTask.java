/*
 * Runnable that keeps the service and callback given to its constructor and, when run, calls G().O
 * on the service's field a, passing the callback and the value of a.j().
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class CallbackTask implements Runnable {
  public final zzdl callback;
  public final AppMeasurementDynamiteService service;

  public CallbackTask(AppMeasurementDynamiteService service,
      zzdl callback) {
    this.callback = callback;
    this.service = service;
  }

  @Override
  public final void run() {
    this.service.a.G().O(this.callback, this.service.a.j());
  }
}
