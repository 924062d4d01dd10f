/*
 * Invokes a remote call with a string and a parameter map, completing through a continuation.
 */
package app.http3;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface RemoteCaller {
    Object invoke(String str, Map params, Continuation continuation2);
}
