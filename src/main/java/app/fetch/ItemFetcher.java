package app.fetch;

import java.util.List;

import app.coroutine.Continuation2;

public interface ItemFetcher {
    /**
     * Takes a trailing continuation and returns Object, in suspend-function calling form.
     */
    Object fetchItems(String url, List requestMethods, Continuation2 continuation);
}
