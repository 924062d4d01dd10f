/*
 * Wraps a raw ConcurrentHashMap, reachable through the field or through a static accessor.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Throws NullPointerException when the cache argument is null.
     */
    public static final ConcurrentHashMap getCache(ConcurrentCache cache) {
        return cache.cache;
    }
}
