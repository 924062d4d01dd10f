package app.consent.request;

import app.network2.LocationInfo;
import kotlin.coroutines.Continuation;

import java.util.Map;

/**
 * Issues a request for the URL with a raw settings map; untyped result.
 */
public interface RequestHandler {
    Object request(String url, Map<String, String> settings, Continuation<? super LocationInfo> continuation2);
}
