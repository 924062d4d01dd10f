package consent.adtech;

import app.coroutine.Continuation2;

import java.util.List;

/**
 * Combines two raw lists; the untyped result must be cast by callers.
 */
public interface ListMerger {

    Object merge(List list1, List list2, Continuation2 continuation2);
}
