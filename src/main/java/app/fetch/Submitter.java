/*
 * Kotlin suspend-style contract: three strings in, resuming its Continuation with
 * UsercentricsSettings.
 */
package app.fetch;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import kotlin.coroutines.Continuation;

public interface Submitter {
    Object submit(String first, String second, String third, Continuation<? super UsercentricsSettings> continuation);
}
