/*
 * Reads the long-valued flag for the owner's app id into a shared AtomicReference and then wakes
 * one thread waiting on that reference.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncReferenceRunnable
    implements Runnable {

  public final AtomicReference reference;

  public final EventManager owner;

  public AsyncReferenceRunnable(EventManager owner, AtomicReference reference) {

    this.reference = reference;
    this.owner = owner;
  }

  @Override
  public final void run() {

    synchronized (reference) {

      try {

        FeatureRegistry registry = owner.getFlagConfig();

        String feature = owner.getApp().getId();
        ConfigFlag flag = FeatureFlags.longFlag;

        reference.set(registry.getFlagValue(feature, flag));
      } finally {
        // This sits in finally so a waiter is woken even when the lookup throws. In that case the
        // reference keeps its earlier value.
        reference.notify();
      }
    }
  }
}
