/*
 * Decides whether a package, whose name is rebuilt from a character table, belongs to the given
 * uid and carries a Google public signature. isPackageTrusted first asks checkPackageAccess, which
 * defers to the Play services package-manager wrapper. Only after that check passes does it load
 * the package info and hand it to GoogleSignatureVerifier.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.common.GoogleSignatureVerifier;

public abstract class PackageChecks {

    public static boolean isPackageTrusted(Context context, int uid) {
        // The key passed to nameChars seeds every character of the name, so any change to this
        // expression changes the whole package name.
        char[] cs = nameChars(1723048367 - 1647717603 - 125);
        String packageName = new String(cs).intern();
        if (checkPackageAccess(context, uid, packageName)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which fills in the signatures the
                // verifier inspects.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                return GoogleSignatureVerifier.getInstance(context).isGooglePublicSignedPackage(packageInfo);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        return false;
    }

    public static boolean checkPackageAccess(Context context, int uid, String packageName) {
        PackageManagerWrapper provider = Wrappers.packageManager(context);
        // The result is exactly what the wrapper's zza returns for this uid and name.
        return provider.zza(uid, packageName);
    }

    private static char[] nameChars(int key) {
        // All 22 characters trace back to cs[19], the only one taken from key. Each line reads an
        // entry set earlier, so reordering them would read unset zero characters.
        char[] cs = new char[22];
        cs[19] = (char) (0x7428 ^ key);
        cs[13] = (char) (cs[19] ^ 3);
        cs[3] = (char) (cs[13] ^ 0x4a);
        cs[1] = (char) (cs[13] ^ 0xb);
        cs[0] = (char) (cs[19] ^ 4);
        cs[4] = (char) (cs[0] ^ 4);
        cs[20] = (char) (cs[13] ^ 9);
        cs[2] = (char) (cs[19] ^ 0xa);
        cs[21] = (char) (cs[3] ^ 0x5d);
        cs[11] = (char) (cs[2] ^ 0xc);
        cs[5] = (char) (cs[20] ^ 2);
        cs[10] = (char) (cs[21] ^ 0x5d);
        cs[14] = (char) (cs[20] ^ 0x1f);
        cs[16] = (char) (cs[19] ^ 0xe);
        cs[6] = (char) (cs[10] ^ 0x41);
        cs[15] = (char) (cs[21] ^ 0x1c);
        cs[7] = (char) (cs[15] ^ 8);
        cs[18] = (char) (cs[21] ^ 0x5d);
        cs[17] = (char) (cs[3] ^ 0x4a);
        cs[9] = (char) (cs[16] ^ 0xc);
        cs[8] = (char) (cs[19] ^ 0xb);
        cs[12] = (char) (cs[9] ^ 0xb);
        return cs;
    }

}
