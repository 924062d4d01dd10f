package app.consent.request;

import app.network2.LocationInfo;
import kotlin.coroutines.Continuation;

import java.util.Map;

/**
 * Issues a request for the language with a raw query map; untyped result.
 */
public interface RequestHandler {
    Object request(String language, Map<String, String> query, Continuation<? super LocationInfo> continuation2);
}
