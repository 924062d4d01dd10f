/*
 * Looks up the value for the owner's settings key in its prefs store, puts it in the shared
 * AtomicReference, and wakes one thread waiting on that reference.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable
{
  public final AtomicReference result;
  public final EventManager owner;
  
	public ResultWaiter(final EventManager owner, final AtomicReference result) {
    this.result = result;
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    synchronized (result) {
		try {
			// notify needs the reference's monitor, which the synchronized block holds. The
			// finally wakes a waiter even if the lookup throws, leaving result unchanged.
			result.set(owner.getPrefsStore().lookup(owner.getSettings().getKey()));
		} finally {
			result.notify();
		}
    }
  }
}
