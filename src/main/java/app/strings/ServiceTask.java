/*
 * Runs as a scheduled task that passes this request through zzia's schema, thread and
 * initialization checks before calling upsertAppRecord.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceTask implements Runnable {
    public final zzp request;
  public final zzia service;

  public ServiceTask(zzia service, zzp request) {
    this.request = request;
    this.service = service;
  }

  @Override
  public final void run() {
    // Called on a fresh zzia.a(service) result before the decoder is fetched again.
    zzia.a(service).checkSchemaVersion();
      StringDecoder decoder = zzia.a(service);
      zzp request = this.request;
      decoder.zzl().checkOnThread();
      decoder.checkInitialized();
      // Preconditions.checkNotEmpty throws IllegalArgumentException when request.a is null or
      // empty, so the upsert is skipped.
      Preconditions.checkNotEmpty(request.a);
      decoder.upsertAppRecord(request);
  }
}
