// Stand-in for Play services' availability utility (com.google.android.gms.common
// .GooglePlayServicesUtilLight) under the name the code uses; it forwards to the served class.
package app.playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class PlayServicesUtilLight {
    public static final int playServicesVersionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private PlayServicesUtilLight() {
    }

    public static int getApkVersion(Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    public static String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    public static int validatePlayServices(Context context, int minVersion) {
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minVersion);
    }

    public static boolean isRecoverableStatus(Context context, int status) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, status);
    }

    public static boolean isUserResolvable(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }

    public static Context getGmsPackageContext(Context context) {
        return GooglePlayServicesUtilLight.getRemoteContext(context);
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
