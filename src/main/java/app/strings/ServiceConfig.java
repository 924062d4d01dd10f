/*
 * Keeps the application context of the given context, failing through checkNotNull when the given
 * context or its application context is null.
 */
package app.strings;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

/** Holds the application context. */
public final class ServiceConfig {
  public final Context appContext;

  public ServiceConfig(Context context) {
    Preconditions.checkNotNull(context);
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);
    this.appContext = applicationContext;
  }
}
