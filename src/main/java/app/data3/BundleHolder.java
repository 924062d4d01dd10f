/*
 * Wraps an Android Bundle and returns it from getBundle; a null argument is replaced by a new
 * empty Bundle.
 */
package app.data3;

import android.os.Bundle;

public final class BundleHolder {
  public final Bundle bundle;

  public BundleHolder(Bundle bundle) {
    this.bundle = bundle == null ? new Bundle() : bundle;
  }

  public final Bundle getBundle() {
    return this.bundle;
  }
}
