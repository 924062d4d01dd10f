// Stand-in for Play services Drive's client key, under which a GoogleApiClient holds the Drive
// client (Drive is not served).
package app.drive.request;

import com.google.android.gms.common.api.Api;

public final class DriveClientKeys {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();

    private DriveClientKeys() {
    }
}
