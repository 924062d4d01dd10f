/*
 * Runnable that calls zzia.a on the stored service twice: it calls u0 on the first result, then e0
 * with the stored request on the second, so u0 runs before e0.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceStopTask implements Runnable {
  public final zzp request;
  public final zzia service;

  public ServiceStopTask(zzia service, zzp request) {
    this.request = request;
    this.service = service;
  }

  @Override
  public final void run() {
    zzia.a(this.service).u0();
    zzia.a(this.service).e0(this.request);
  }
}
