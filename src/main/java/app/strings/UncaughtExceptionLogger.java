/*
 * Logs uncaught thread exceptions through the owning TaskExecutor's error logger, under a tag that
 * is checked to be non-null at construction.
 */
package app.strings;

public final class UncaughtExceptionLogger
implements Thread.UncaughtExceptionHandler {
	public final TaskExecutor owner;
	public final String tag;

	public UncaughtExceptionLogger(TaskExecutor taskExecutor, String tag) {

	  super();

	  owner = taskExecutor;
	  com.google.android.gms.common.internal.Preconditions.checkNotNull(tag);
	  this.tag = tag;
	}

	@Override
	public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
	  owner.getEventSink().error().logOne(tag, throwable);
	}
}
