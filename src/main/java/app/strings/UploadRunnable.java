/*
 * Runs service.H0 on the event and origin, then passes H0's result and the same origin to
 * service.L0, always in that order.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class UploadRunnable
implements Runnable {
  public final zzbh event;
  public final zzp origin;
  public final zzia service;

  public UploadRunnable(zzia service, zzbh event, zzp origin) {
    this.event = event;
    this.origin = origin;
    this.service = service;
  }

  @Override
  public final void run() {
	zzbh result = service.H0(event, origin);
    service.L0(result, origin);
  }
}
