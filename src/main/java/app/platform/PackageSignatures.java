/*
 * Gets a package's signing data through the Wrappers PackageManager and hashes its only
 * certificate. It uses a digest algorithm named by a four-character string built inline.
 * getMessageDigest makes two attempts at the lookup and returns null rather than throwing.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.Wrappers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PackageSignatures {

    // Digest of the package's signing certificate, or null when it has not exactly one signature.
    public static byte[] getSignatureHash(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package name propagates
        // NameNotFoundException to the caller.
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 64);
        // Signature arrays that are missing, empty or longer than one all skip hashing and yield
        // null.
        if ((packageInfo.signatures != null) && (packageInfo.signatures.length == 1)) {
            char[] chars = new char[4];
            chars[2] = (char)(0xffffdbdc ^ 0xffffdb9d);
            chars[0] = (char)(0x12 ^ chars[2]);
            chars[1] = (char)(0x1b ^ chars[0]);
            chars[3] = (char)(0x70 ^ chars[2]);
            MessageDigest messageDigest = getMessageDigest(new String(chars).intern());
            if (messageDigest != null) {
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    // Tries twice to obtain the digest; null if unavailable.
    public static MessageDigest getMessageDigest(String algorithm) {
        int i = 0;
        // A NoSuchAlgorithmException is swallowed on each of the two passes, so an unsupported
        // name returns null after the second try.
        while (i < 2) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
            i++;
        }
        return null;
    }
}
