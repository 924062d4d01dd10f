/*
 * Pairs a Throwable with a CoroutineContext. All four context operations forward unchanged to the
 * wrapped context and never consult the cause. As a result, the cause is reachable only through
 * the public field, and plus and minusKey return the delegate's own results, which no longer carry
 * it.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context that carries a throwable and delegates everything to another context.
 */
public final class FailedContext implements CoroutineContext {

	public final Throwable cause;
	public final CoroutineContext context;

	public FailedContext(final Throwable cause, final CoroutineContext context) {
		this.cause = cause;
		this.context = context;
	}

	@Override
	public Object fold(Object o, Function2 function2) {
		return this.context.fold(o, function2);
	}

	@Override
	public CoroutineContext.Element get(CoroutineContext.Key key) {
		return this.context.get(key);
	}

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key key) {
		return this.context.minusKey(key);
	}

	@Override
	public CoroutineContext plus(CoroutineContext coroutineContext) {
		return this.context.plus(coroutineContext);
	}
}
