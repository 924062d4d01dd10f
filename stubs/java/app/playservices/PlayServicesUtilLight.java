// Stand-in for Play services' check that a package is installed and enabled (its own check in
// com.google.android.gms.common.GooglePlayServicesUtilLight is not public).
package app.playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PlayServicesUtilLight {
    private PlayServicesUtilLight() {
    }

    /** True when the package is installed and enabled. */
    public static boolean isPackageEnabled(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
