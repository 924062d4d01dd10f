/*
 * When called, it runs a storage query for one app id, origin and name. It first calls ensureReady
 * on the object that zzia.a returns for the service. The result of query is returned unchanged.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
  public final String appId;
  public final String origin;
  public final String name;
  public final zzia service;
  
  public QueryCallable(final zzia service, final String appId, final String origin, final String name) {
    this.appId = appId;
    this.origin = origin;
    this.name = name;
    this.service = service;
  }
  
  @Override
  public final Object call() {
    zzia.a(this.service).ensureReady();
    return zzia.a(this.service).getStorage().query(this.appId, this.origin, this.name);
  }
}
