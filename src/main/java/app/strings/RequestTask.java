/*
 * Runnable that, when run, takes the object returned by zzia.a for the stored service and calls
 * checkSchemaVersion, then purgeExpiredRecords with the stored request.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class RequestTask
  implements Runnable
{
  public final zzp request;
  public final zzia service;

  public RequestTask(zzia service, zzp request)
  {
    this.request = request;
    this.service = service;
  }

  @Override
  public final void run()
  {
    zzia.a(this.service).checkSchemaVersion();
    zzia.a(this.service).purgeExpiredRecords(this.request);
  }
}
