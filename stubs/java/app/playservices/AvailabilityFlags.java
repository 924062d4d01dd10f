// Stand-in for Play services' flag that the availability notification was cancelled
// (GooglePlayServicesUtilLight's own flag is not public).
package app.playservices;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityFlags {
    public static final AtomicBoolean notificationCanceled = new AtomicBoolean();

    private AvailabilityFlags() {
    }
}
