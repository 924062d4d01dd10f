package app.strings;

import com.google.android.gms.measurement.internal.zzia;

import java.util.concurrent.Callable;

/** Runs a store query for the given app id, origin and event name. */
public final class AppQueryTask implements Callable {
  public final String appId;
  public final String origin;
  public final String eventName;

  public AppQueryTask(
      zzia owner, String appId,
      String origin,
      String eventName) {
    this.appId = appId;
    this.origin = origin;
    this.eventName = eventName;
    this.owner = owner;
  }

  public final zzia owner;

  @Override
  public final Object call() {
    // The first call on zzia.a(owner) runs before the query on the same object. The query result
    // is returned unchanged.
    zzia.a(owner).u0();
    return zzia.a(owner).g0().L(appId, origin, eventName);
  }
}
