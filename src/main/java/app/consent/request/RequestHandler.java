package app.consent.request;

import app.coroutine.Continuation2;

import java.util.Map;

/**
 * Issues a request for the URL with a raw settings map; untyped result.
 */
public interface RequestHandler {
    Object request(String url, Map settings, Continuation2 continuation2);
}
