/*
 * Ends the manager's session at the stored timestamp. It then asks the manager's store to fetch
 * into a new AtomicReference whose contents this task never reads.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetTask implements Runnable {

	public final long timestamp;
	public final EventManager manager;

	public ResetTask(final EventManager manager, final long n) {
		timestamp = n;
		this.manager = manager;
	}

	@Override
	public final void run() {
		this.manager.onSessionEnd(this.timestamp);
		manager.getStore().fetch(new AtomicReference<>());
	}

}
