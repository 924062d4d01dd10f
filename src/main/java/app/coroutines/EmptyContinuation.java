/*
 * Shared through its INSTANCE singleton. Its context is the empty coroutine context, and
 * resumeWith ignores whatever result or exception it receives, so resuming it has no observable
 * effect.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A trivial {@link Continuation} that does nothing.
 */
public final class EmptyContinuation implements Continuation {

	public static final EmptyContinuation INSTANCE = new EmptyContinuation();

	public static final CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

	@Override
	public CoroutineContext getContext() {
		return emptyContext;
	}

	@Override
	public void resumeWith(Object o) {
		// nothing
	}
}
