package app.strings;

import com.google.android.gms.measurement.internal.zzia;

import java.util.concurrent.Callable;

public final class ProviderCallable
    implements Callable {

  public final String key;

  public final zzia service;

  public ProviderCallable(zzia service, String key) {

    this.key = key;
    this.service = service;
  }

  @Override
  public final Object call() {

    // The schema version check runs before the database is queried.
    zzia.a(service).checkSchemaVersion();

    Database database = zzia.a(service).getDatabase();

    // Returns whatever the database holds for the key.
    return database.queryValue(key);
  }
}
