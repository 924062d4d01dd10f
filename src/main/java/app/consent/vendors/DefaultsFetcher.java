/*
 * Loads a VendorList asynchronously, handing the result to a Kotlin Continuation.
 */
package app.consent.vendors;

import com.usercentrics.tcf.core.model.gvl.VendorList;

import kotlin.coroutines.Continuation;

public interface DefaultsFetcher {
    Object fetchDefaults(Continuation<? super VendorList> continuation);
}
