/*
 * Holds two mutable lists for the whole process. The getters return the shared instances
 * themselves, so a change made by one caller is seen by all callers.
 */
package app.consent14;

import java.util.ArrayList;
import java.util.List;

public final class VendorRegistry {
    public static final VendorRegistry INSTANCE = new VendorRegistry();
    public static final List pendingEntries = new ArrayList();
    public static final List completedEntries = new ArrayList();

    public final List getPendingEntries() {
        return pendingEntries;
    }

    public final List getCompletedEntries() {
        return completedEntries;
    }
}
