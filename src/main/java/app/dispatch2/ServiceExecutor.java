/*
 * Adapts an ExecutorService to the task executor interface by wrapping each runnable in a
 * SafeRunnable and handing it to the service. When submission throws, the exception is logged at
 * error level instead of reaching the caller. The service sits in a public mutable field set by
 * the constructor, so a null service shows up here as a caught NullPointerException rather than a
 * crash.
 */
package app.dispatch2;

import app.log.Logger;
import app.util3.SafeRunnable;

import java.util.concurrent.ExecutorService;

public class ServiceExecutor implements TaskExecutor {

	/**
	 * Target executor service.
	 */
	public ExecutorService executor;

	/**
	 * Creates a new instance.
	 *
	 * @param executor Executor service.
	 */
	public ServiceExecutor(ExecutorService executor) {
		this.executor = executor;
	}

	@Override
	public void submit(Runnable runnable) {
		try {
			// A new wrapper is made per call; a service that cannot accept the task, for example
			// after shutdown, throws RejectedExecutionException from this call.
			executor.submit(new SafeRunnable(runnable));
		}
		catch (Exception e) {
			// Log tag and message are assembled from obfuscated character data.
			char[] tagChars = new char[10];
			// Each character is XORed from one assigned earlier in the chain, starting from the
			// first assignment of each array, so these lines must keep their order.
			tagChars[6] = (char) (0xffffd40e ^ 0xffffd46f);
			tagChars[4] = (char) (tagChars[6] ^ 0x13);
			tagChars[8] = (char) (tagChars[6] ^ 4);
			tagChars[5] = (char) (tagChars[4] ^ 0x17);
			tagChars[9] = (char) (tagChars[4] ^ 0);
			tagChars[0] = (char) (tagChars[9] ^ 0x3a);
			tagChars[7] = (char) (tagChars[8] ^ 1);
			tagChars[2] = (char) (tagChars[4] ^ 0x26);
			tagChars[3] = (char) (tagChars[4] ^ 0x1a);
			tagChars[1] = (char) (tagChars[4] ^ 0x21);
			// Both strings are built only on the failure path, so successful submissions pay
			// nothing for them.
			final String TAG = new String(tagChars).intern();
			char[] outChars = new char[31];
			outChars[30] = (char) (0x6c1a ^ 0x6c34);
			outChars[11] = (char) (outChars[30] ^ 0xe);
			outChars[10] = (char) (outChars[11] ^ 0x45);
			outChars[8] = (char) (outChars[30] ^ 0x47);
			outChars[0] = (char) (outChars[10] ^ 0x20);
			outChars[18] = (char) (outChars[8] ^ 0x1d);
			outChars[15] = (char) (outChars[8] ^ 4);
			outChars[7] = (char) (outChars[11] ^ 0x48);
			outChars[5] = (char) (outChars[11] ^ 0);
			outChars[26] = (char) (outChars[15] ^ 0x18);
			outChars[6] = (char) (outChars[0] ^ 0x32);
			outChars[21] = (char) (outChars[18] ^ 0x13);
			outChars[2] = (char) (outChars[7] ^ 0x1a);
			outChars[20] = (char) (outChars[5] ^ 0x4e);
			outChars[16] = (char) (outChars[5] ^ 0x49);
			outChars[24] = (char) (outChars[26] ^ 0x10);
			outChars[27] = (char) (outChars[0] ^ 0x20);
			outChars[19] = (char) (outChars[6] ^ 0x1e);
			outChars[4] = (char) (outChars[5] ^ 0x52);
			outChars[3] = (char) (outChars[15] ^ 2);
			outChars[28] = (char) (outChars[24] ^ 0x16);
			outChars[22] = (char) (outChars[11] ^ 0);
			outChars[25] = (char) (outChars[0] ^ 0x34);
			outChars[12] = (char) (outChars[6] ^ 4);
			outChars[1] = (char) (outChars[28] ^ 1);
			outChars[29] = (char) (outChars[15] ^ 0x19);
			outChars[17] = (char) (outChars[4] ^ 6);
			outChars[23] = (char) (outChars[21] ^ 0x15);
			outChars[14] = (char) (outChars[22] ^ 0x42);
			outChars[9] = (char) (outChars[6] ^ 0x1b);
			outChars[13] = (char) (outChars[24] ^ 0x10);
			final String out = new String(outChars).intern();

			// The exception is not rethrown, so the caller of submit cannot tell from the call
			// that the task was dropped.
			Logger.error(TAG, out, e);
		}
	}

}
