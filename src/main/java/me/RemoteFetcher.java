package me;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    /**
     * Returns Object, so callers must cast; the compiler checks nothing.
     */
    Object fetch(String key, Continuation continuation);
}
