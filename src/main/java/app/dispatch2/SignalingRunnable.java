/*
 * Lets one thread block until another has run a wrapped task. The run method executes the task
 * while holding the instance lock, then sets the finished flag and wakes every waiter;
 * awaitCompletion waits on that same lock until the flag is true. Because both share the monitor,
 * a waiter arriving mid-run is held off until the task ends, and one arriving afterwards returns
 * at once. The flag is never reset, so each instance signals only once.
 */
package app.dispatch2;

import app.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Auxiliary runnable implementation that allows the calling thread to wait
 * for the target to have executed.
 */
public class SignalingRunnable implements Runnable {

	/**
	 * Synchronization lock.
	 */
	public final Object lock = new Object();

	/**
	 * Target to execute.
	 */
	public final Runnable task;

	/**
	 * Signal to unblock the awaiting thread.
	 */
	public AtomicBoolean finished = new AtomicBoolean(false);

	/**
	 * Creates a new instance.
	 *
	 * @param task Target to execute.
	 */
	public SignalingRunnable(Runnable task) {
		this.task = task;
	}

	/**
	 * Returns after run has finished, or early if the waiting thread is interrupted, in which case
	 * the task may still be pending or running.
	 */
	public void awaitCompletion() {
		synchronized (lock) {
			try {

				// Rechecking the flag after each wake-up covers spurious wake-ups and calls made
				// after run already finished.
				while (finished.get() == false)
					lock.wait();

			}
			catch (InterruptedException e) {
				// Log tag and message are assembled from obfuscated character data.
				char[] tagChars = new char[17];
				// Characters are derived in a chain from the first assignment, so reordering these
				// lines changes the result.
				tagChars[6] = (char) (0xffff8512 ^ 0xffff857b);
				tagChars[13] = (char) (tagChars[6] ^ 8);
				tagChars[2] = (char) (tagChars[6] ^ 0x1d);
				tagChars[9] = (char) (tagChars[2] ^ 0x26);
				tagChars[16] = (char) (tagChars[6] ^ 0xc);
				tagChars[1] = (char) (tagChars[9] ^ 0x3d);
				tagChars[7] = (char) (tagChars[9] ^ 0x3c);
				tagChars[3] = (char) (tagChars[2] ^ 0x1d);
				tagChars[15] = (char) (tagChars[7] ^ 2);
				tagChars[10] = (char) (tagChars[15] ^ 0x19);
				tagChars[14] = (char) (tagChars[2] ^ 0x16);
				tagChars[8] = (char) (tagChars[7] ^ 9);
				tagChars[12] = (char) (tagChars[1] ^ 1);
				tagChars[11] = (char) (tagChars[8] ^ 9);
				tagChars[5] = (char) (tagChars[1] ^ 0x16);
				tagChars[0] = (char) (tagChars[9] ^ 0x1c);
				tagChars[4] = (char) (tagChars[3] ^ 0xf);
				final String TAG = new String(tagChars).intern();
				char[] outChars = new char[30];
				outChars[0] = (char) (0xffffbbac ^ 0xffffbbe9);
				outChars[6] = (char) (outChars[0] ^ 0x2c);
				outChars[23] = (char) (outChars[6] ^ 0x1c);
				outChars[9] = (char) (outChars[6] ^ 0x49);
				outChars[24] = (char) (outChars[0] ^ 0x2b);
				outChars[11] = (char) (outChars[0] ^ 0x2b);
				outChars[21] = (char) (outChars[23] ^ 0x12);
				outChars[10] = (char) (outChars[24] ^ 7);
				outChars[28] = (char) (outChars[23] ^ 0x19);
				outChars[12] = (char) (outChars[11] ^ 0x4e);
				outChars[5] = (char) (outChars[6] ^ 0x1d);
				outChars[18] = (char) (outChars[24] ^ 0x17);
				outChars[25] = (char) (outChars[11] ^ 0);
				outChars[17] = (char) (outChars[18] ^ 0x1f);
				outChars[8] = (char) (outChars[28] ^ 2);
				outChars[7] = (char) (outChars[10] ^ 6);
				outChars[22] = (char) (outChars[11] ^ 0x3c);
				outChars[29] = (char) (outChars[21] ^ 2);
				outChars[1] = (char) (outChars[6] ^ 0x11);
				outChars[26] = (char) (outChars[12] ^ 0x41);
				outChars[27] = (char) (outChars[23] ^ 0x17);
				outChars[19] = (char) (outChars[6] ^ 0);
				outChars[2] = (char) (outChars[6] ^ 0xa);
				outChars[20] = (char) (outChars[28] ^ 2);
				outChars[16] = (char) (outChars[18] ^ 0x10);
				outChars[14] = (char) (outChars[9] ^ 0x4f);
				outChars[4] = (char) (outChars[19] ^ 0x19);
				outChars[15] = (char) (outChars[10] ^ 0x1d);
				outChars[3] = (char) (outChars[29] ^ 0);
				outChars[13] = (char) (outChars[16] ^ 0x27);
				final String out = new String(outChars).intern();

				Logger.debug(TAG, out, e);
				// Catching InterruptedException clears the interrupt status; setting it again lets
				// code further up the stack still see the interrupt.
				Thread.currentThread().interrupt();
			}
		}
	}

	@Override
	public void run() {
		synchronized (lock) {
			try {
				// An exception thrown by the task still propagates to the executing thread once
				// the finally block has run.
				task.run();
			}
			finally {
				// Doing this in finally releases waiters even when the task throws; otherwise
				// awaitCompletion would block forever. The flag is set before notifying so woken
				// threads read true.
				finished.set(true);
				lock.notifyAll();
			}
		}
	}

}
