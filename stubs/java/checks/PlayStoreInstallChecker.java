// Stand-in for Play services' check that the Play Store app is installed, under the name the code
// uses.
package checks;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PlayStoreInstallChecker {
    public static boolean check(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
