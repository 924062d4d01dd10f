package app.strings;

import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.Callable;

/** Wraps the service's result for the given app info in a zzak. */
public final class AppDeviceQuery implements Callable {
  public final zzp appInfo;

  public AppDeviceQuery(zzia owner, zzp appInfo) {
    this.appInfo = appInfo;
    this.owner = owner;
  }

  public final zzia owner;

  @Override
  public final Object call() {
    // The first call on zzia.a(owner) runs before the lookup, which uses appInfo.a. Every call
    // wraps the result in a new zzak.
    zzia.a(owner).u0();
    return new zzak(zzia.a(owner).c(appInfo.a));
  }
}
