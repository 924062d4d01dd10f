/*
 * Runnable that, on the worker thread running it, has the owner's service client fetch values for
 * a name and origin into the supplied AtomicReference. The includeInternal flag is forwarded
 * unchanged. The package name is never used: the call always passes null.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFetchTask implements Runnable {
  public final AtomicReference resultHolder;
  public final String packageName;
  public final String name;
  public final String origin;
  public final boolean includeInternal;
  public final EventManager owner;

  public ConfigFetchTask(EventManager owner, AtomicReference resultHolder, String packageName, String name, String origin, boolean includeInternal) {
    this.resultHolder = resultHolder;
    // the package name argument is not kept; the fetch always runs without one
    this.packageName = null;
    this.name = name;
    this.origin = origin;
    this.includeInternal = includeInternal;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The result is written into resultHolder by fetchValues rather than returned, so the
    // reference is the only way the result is passed on.
    owner.app.serviceClient().fetchValues(resultHolder, null, name, origin, includeInternal);
  }

}
