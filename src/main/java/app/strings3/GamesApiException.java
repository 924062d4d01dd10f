/*
 * Turns a Play services Status into a resolvable API exception; fromStatus only forwards to the
 * constructor.
 */
package app.strings3;

import com.google.android.gms.common.api.Status;

public final class GamesApiException extends com.google.android.gms.common.api.ResolvableApiException {
    public GamesApiException(Status status) {
        super(status);
    }

    public static GamesApiException fromStatus(Status status) {
        return new GamesApiException(status);
    }
}
