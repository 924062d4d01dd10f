package app.invoke;

import app.error.BaseException;
import kotlin.coroutines.Continuation;

/**
 * Something that can invoke a suspending function
 */
public interface SuspendCaller {

	/**
	 * Calls the named method with the continuation; callers must cast the Object result.
	 */
	Object call(final String method, final Continuation continuation) throws BaseException;

}
