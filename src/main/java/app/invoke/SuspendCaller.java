package app.invoke;

import app.error.BaseException;
import kotlin.coroutines.Continuation;
import rulesetapi.ActiveRule;

/**
 * Something that can invoke a suspending function
 */
public interface SuspendCaller {

	/**
	 * Calls the named method with the continuation, in suspend-function calling form.
	 */
	Object call(final String method, final Continuation<? super ActiveRule> continuation) throws BaseException;

}
