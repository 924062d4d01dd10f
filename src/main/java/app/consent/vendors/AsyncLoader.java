/*
 * Loads the Declarations for a vendor id asynchronously, through a Kotlin Continuation.
 */
package app.consent.vendors;

import com.usercentrics.tcf.core.model.gvl.Declarations;

import kotlin.coroutines.Continuation;

public interface AsyncLoader {
    Object fetchSettings(String vendorId, Continuation<? super Declarations> callback);
}
