package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import app.util3.SafeRunnable;

/**
 * Implementation of an Android main thread executor.
 * This implementation submits the given task to the
 * main looper's handler. The target will be invoked
 * in the device's main thread. If the caller already
 * runs in the main thread, the target is executed
 * directly on the calling thread.
 */
public class MainThreadExecutor implements TaskExecutor {

	@Override
	public void submit(Runnable target) {
		target = new SafeRunnable(target);

		// Already on the main thread, so the task runs inline instead of being posted and has
		// completed before submit returns.
		if (Looper.myLooper() == Looper.getMainLooper())
			target.run();
		else
			new Handler(Looper.getMainLooper()).post(target);
	}

}
