/*
 * Same hand-off as AsyncReferenceRunnable, but stores the boolean flag that getFlag returns for
 * the owner's app id.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncReferenceRunnable
    implements Runnable {

  public final AtomicReference reference;

  public final EventManager owner;

  public SyncReferenceRunnable(EventManager owner, AtomicReference reference) {

    this.reference = reference;
    this.owner = owner;
  }

  @Override
  public final void run() {

    synchronized (reference) {

      try {

        FeatureRegistry registry = owner.getFlagConfig();

        String feature = owner.getApp().getId();
        ConfigFlag flag = FeatureFlags.booleanFlag;

        reference.set(registry.getFlag(feature, flag));

      } finally {

        // notify requires holding the reference's monitor. Placing it in finally wakes the waiter
        // even if getFlag throws.
        reference.notify();
      }
    }
  }
}
