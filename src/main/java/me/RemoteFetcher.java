package me;

import async.Continuation2;

public interface RemoteFetcher {
    /**
     * Returns Object, so callers must cast; the compiler checks nothing.
     */
    Object fetch(String key, Continuation2 continuation);
}
