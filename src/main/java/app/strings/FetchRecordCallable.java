/*
 * Callable that fetches a record for a request and package name from the listener reached through
 * zzia.a(service).
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzia;

import java.util.concurrent.Callable;

public final class FetchRecordCallable
    implements Callable {

  public final zzbh request;

  public final String packageName;

  public final zzia service;

  public FetchRecordCallable(zzia service, zzbh request, String packageName) {

    this.request = request;
    this.packageName = packageName;
    this.service = service;
  }

  @Override
  public final Object call() {

    // The schema version check runs before every fetch. If it throws, call fails and no fetch
    // happens.
    zzia.a(service).checkSchemaVersion();

    return zzia.a(service).getListener().fetchRecord(request, packageName);
  }
}
