/*
 * Kotlin suspend-style contract that fetches UsercentricsService items for a URL and StringPair
 * list.
 */
package app.fetch;

import com.usercentrics.sdk.v2.settings.data.UsercentricsService;

import java.util.List;

import consent.StringPair;
import kotlin.coroutines.Continuation;

public interface ItemFetcher {
    Object fetchItems(String url, List<StringPair> requestMethods, Continuation<? super List<UsercentricsService>> continuation);
}
