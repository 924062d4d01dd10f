/*
 * Runnable that readies the service's helper, checks it is on its expected thread and initialized,
 * requires a non-empty app id, then passes the app info to updateAppInfo and then to
 * handleAppInfo.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

public final class AppInfoUploadTask implements Runnable {
  public final zzp appInfo;
  public final zzia service;

  public AppInfoUploadTask(zzia service, zzp appInfo) {
    this.appInfo = appInfo;
    this.service = service;
  }

  @Override
  public final void run() {
    zzia.a(service).prepare();
    StringDecoder host = zzia.a(service);
    final zzp appInfo = this.appInfo;
    host.zzl().ensureThread();
    host.checkInitialized();
    // Throws if the app info's id field is null or empty, so neither update nor handling runs for
    // such input.
    Preconditions.checkNotEmpty(appInfo.a);
    host.updateAppInfo(appInfo);
    host.handleAppInfo(appInfo);
  }
}
