/*
 * Declares two suspending lookups for Kotlin callers, Declarations by name and the whole
 * VendorList, each delivered as a Result through the continuation.
 */
package app.resolve2;

import com.usercentrics.tcf.core.model.gvl.Declarations;
import com.usercentrics.tcf.core.model.gvl.VendorList;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface Resolver {

    Object resolveNamed(String name, Continuation<? super Result<Declarations>> continuation);

    Object resolve(Continuation<? super Result<VendorList>> continuation);

}
