/*
 * Finds a consent disclosure by id, using Kotlin's continuation-passing form for suspending calls.
 */
package app.consent.disclosure;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import kotlin.coroutines.Continuation;

public interface DisclosureFinder {
    Object findDisclosure(String id, Continuation<? super ConsentDisclosureObject> continuation);
}
