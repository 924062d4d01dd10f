package app.consent.vendors;

import app.coroutines.Continuation2;

public interface DefaultsFetcher {
    /**
     * Takes only a continuation; the return type is plain Object.
     */
    Object fetchDefaults(Continuation2 continuation);
}
