package app.fetch;

import app.coroutine.Continuation2;

public interface Submitter {
    /**
     * Takes a trailing continuation and returns Object, in suspend-function calling form.
     */
    Object submit(String first, String second, String third, Continuation2 continuation);
}
