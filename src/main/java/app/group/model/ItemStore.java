/*
 * Declares a paged item collection that accepts bulk additions, serves pages by number, drops a
 * range and reports a count, with a cache listener hook.
 */
package app.group.model;

import app.core.shared.CacheStore;

import java.util.List;

public interface ItemStore {
    boolean addAll(List list);

    List getPage(int i);

    void registerListener(CacheStore listener);

    /**
     * The range is given as long positions, which matches size() returning a long.
     */
    void removeRange(long start, long end);

    long size();
}
