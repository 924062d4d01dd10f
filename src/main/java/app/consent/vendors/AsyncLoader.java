package app.consent.vendors;

import app.coroutines.Continuation2;

public interface AsyncLoader {
    /**
     * Takes the vendor id and a continuation; the return type is plain Object.
     */
    Object fetchSettings(String vendorId, Continuation2 callback);
}
