/*
 * When called, it runs a filtered storage query for one app id, origin and name. It first calls
 * ensureReady on the object that zzia.a returns for the service. The result of queryFiltered is
 * returned unchanged.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;

import java.util.concurrent.Callable;

public final class FilterCallable implements Callable {
  public final String appId;
  public final String origin;
  public final String name;
  public final zzia service;
  
  public FilterCallable(final zzia service, final String appId, final String origin, final String name) {
    this.appId = appId;
    this.origin = origin;
    this.name = name;
    this.service = service;
  }
  
  @Override
  public final Object call() {
    zzia.a(this.service).ensureReady();
    return zzia.a(this.service).getStorage().queryFiltered(this.appId, this.origin, this.name);
  }
}
