/*
 * Reads this app's Application and its version from the PackageManager; a missing package gives
 * null.
 */
package app.bridge2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {
  public static final PackageHelper instance = new PackageHelper();

  public static PackageHelper getInstance() {
    return instance;
  }

  /** The Application of the given application context, null where it is none. */
  public Application getApplication(Context context) {
    return context instanceof Application ? (Application) context : null;
  }

  public Integer getVersionCode(Context context) {
    PackageInfo info = packageInfo(context);
    return info == null ? null : info.versionCode;
  }

  public String getVersionName(Context context) {
    PackageInfo info = packageInfo(context);
    return info == null ? null : info.versionName;
  }

  private static PackageInfo packageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
