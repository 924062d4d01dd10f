/*
 * Answers whether the device is wear, watch, automotive or television by asking PackageManager for
 * system features, gated by platform version checks. Each answer is computed on the first call and
 * stored in a public static Boolean. Later calls return it without querying again. Feature names
 * are built at call time by private helpers that expand an integer key into a char array through
 * XOR chains. isWatch and isWatchLike route through hasWatchFeature and isAutomotive and so share
 * their caches.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.util.PlatformVersion;

public abstract class DeviceFeatures {

    /**
     * Tri-state caches: null means not yet asked. Once set, the stored value is returned for any
     * later Context or PackageManager. Setting a field back to null forces a fresh query.
     */
    public static Boolean watchFeatureCache  = null;
    public static Boolean automotiveFeatureCache  = null;
    public static Boolean televisionFeatureCache = null;
    public static Boolean wearFeatureCache = null;

    public static boolean hasWearFeature(Context context) {
        // The PackageManager is fetched even when the cached answer is used.
        PackageManager packageManager = context.getPackageManager();
        if (wearFeatureCache == null) {
            boolean hasFeature = false;
            // Below O the feature is never queried, and false is cached.
            if (PlatformVersion.isAtLeastO()) {
                if (packageManager.hasSystemFeature(new String(decodeSecondName(1809644939 - 1418844946 + 24)).intern())) {
                    hasFeature = true;
                }
            }

            wearFeatureCache = hasFeature;
        }

        return wearFeatureCache.booleanValue();
    }

    public static boolean isDebugBuild() {
        int version = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        char[] chars = new char[4];
        chars[3] = (char)(0x2683 ^ 0x26f1);
        chars[2] = (char)(0x17 ^ chars[3]);
        chars[0] = (char)(0x7 ^ chars[3]);
        chars[1] = (char)(0x6 ^ chars[0]);
        // Returns true only when Build.TYPE equals the four-character string built just above.
        return (new String(chars).intern()).equals(Build.TYPE);
    }

    public static boolean isWatch(Context context) {
        return hasWatchFeature(context.getPackageManager());
    }

    public static boolean isWatchLike(Context context) {
        // Evaluation short-circuits. isWatch always runs and fills the watch cache. isAutomotive
        // runs only when the first group is false, so the automotive cache can stay null after
        // this call.
        return (isWatch(context) && !PlatformVersion.isAtLeastM()) || (isAutomotive(context) && (!PlatformVersion.isAtLeastO() || PlatformVersion.isAtLeastN()));
    }

    public static boolean isAutomotive(Context context) {
        if (automotiveFeatureCache == null) {
            boolean hasFeature = false;
            // Below Lollipop no query is made and false is stored.
            if (PlatformVersion.isAtLeastLollipop()) {
                if (context.getPackageManager().hasSystemFeature(new String(decodeThirdName(454301218 - -527173069 - 77)).intern())) {
                    hasFeature = true;
                }
            }

            automotiveFeatureCache = hasFeature;
        }

        return automotiveFeatureCache.booleanValue();
    }

    public static boolean isTelevision(Context context) {
        if (televisionFeatureCache == null) {
            boolean hasFeature = false;
            // Either of two feature names qualifies. The second lookup runs only when the first
            // reports false. No version gate applies here.
            if (context.getPackageManager().hasSystemFeature(new String(decodeFirstName(53 - 1928033312 ^ 0xa2acab08)).intern()) || context.getPackageManager().hasSystemFeature(new String(decodeFifthName(399154071 - 311151865 + 125)).intern())) {
                hasFeature = true;
            }

            televisionFeatureCache = hasFeature;
        }

        return televisionFeatureCache.booleanValue();
    }

    public static boolean hasWatchFeature(PackageManager packageManager) {
        if (watchFeatureCache == null) {
            boolean hasFeature = false;
            // The version check comes first, so on releases before KitKat watch the feature is
            // never queried and false is cached.
            if (PlatformVersion.isAtLeastKitKatWatch() && packageManager.hasSystemFeature(new String(decodeFourthName((0x4e50c02f ^ 0x62bf8063) + 69)).intern())) {
                hasFeature = true;
            }

            watchFeatureCache = hasFeature;
        }

        return watchFeatureCache.booleanValue();
    }

    // The decode helpers rebuild an obfuscated feature name from the given key.
    private static char[] decodeFirstName(int key) {
        // Only slot 4 comes from the key. Each later line XORs a constant with a slot already
        // filled, so reordering these lines changes the result. A different key gives different
        // characters without any error.
        char[] chars = new char[25];
        chars[4] = (char)(0x2772 ^ key);
        chars[15] = (char)(0xa ^ chars[4]);
        chars[21] = (char)(0x41 ^ chars[4]);
        chars[0] = (char)(0x4 ^ chars[15]);
        chars[13] = (char)(0xe ^ chars[4]);
        chars[8] = (char)(0x9 ^ chars[13]);
        chars[23] = (char)(0xe ^ chars[0]);
        chars[22] = (char)(0x8 ^ chars[13]);
        chars[5] = (char)(0 ^ chars[22]);
        chars[19] = (char)(0x1f ^ chars[4]);
        chars[12] = (char)(0x1f ^ chars[8]);
        chars[20] = (char)(0x15 ^ chars[19]);
        chars[10] = (char)(0x13 ^ chars[0]);
        chars[2] = (char)(0x5 ^ chars[13]);
        chars[16] = (char)(0x47 ^ chars[22]);
        chars[11] = (char)(0xb ^ chars[23]);
        chars[24] = (char)(0x11 ^ chars[15]);
        chars[14] = (char)(0x1d ^ chars[4]);
        chars[3] = (char)(0x6 ^ chars[24]);
        chars[18] = (char)(0xd ^ chars[24]);
        chars[9] = (char)(0x13 ^ chars[10]);
        chars[17] = (char)(0x11 ^ chars[20]);
        chars[7] = (char)(0x4b ^ chars[15]);
        chars[6] = (char)(0x5 ^ chars[0]);
        chars[1] = (char)(0xf ^ chars[13]);
        return chars;
    }

    private static char[] decodeSecondName(int key) {
        // Slot 22 is seeded from the key, and the 31 other slots are derived from slots set before
        // them.
        char[] chars = new char[32];
        chars[22] = (char)(0x22f0 ^ key);
        chars[23] = (char)(0x14 ^ chars[22]);
        chars[15] = (char)(0x4 ^ chars[22]);
        chars[24] = (char)(0x11 ^ chars[15]);
        chars[29] = (char)(0x8 ^ chars[22]);
        chars[7] = (char)(0x5a ^ chars[24]);
        chars[14] = (char)(0x5c ^ chars[7]);
        chars[12] = (char)(0x5 ^ chars[14]);
        chars[6] = (char)(0xd ^ chars[29]);
        chars[27] = (char)(0x18 ^ chars[12]);
        chars[4] = (char)(0x6 ^ chars[29]);
        chars[18] = (char)(0xb ^ chars[14]);
        chars[11] = (char)(0xd ^ chars[29]);
        chars[30] = (char)(0x3 ^ chars[23]);
        chars[20] = (char)(0x4 ^ chars[22]);
        chars[10] = (char)(0x5c ^ chars[7]);
        chars[1] = (char)(0x1b ^ chars[23]);
        chars[2] = (char)(0x16 ^ chars[14]);
        chars[21] = (char)(0x47 ^ chars[29]);
        chars[8] = (char)(0xd ^ chars[15]);
        chars[19] = (char)(0x5e ^ chars[7]);
        chars[3] = (char)(0x17 ^ chars[20]);
        chars[31] = (char)(0xc ^ chars[29]);
        chars[26] = (char)(0x43 ^ chars[21]);
        chars[17] = (char)(0 ^ chars[24]);
        chars[9] = (char)(0x4 ^ chars[15]);
        chars[28] = (char)(0x11 ^ chars[20]);
        chars[5] = (char)(0x1d ^ chars[17]);
        chars[13] = (char)(0x18 ^ chars[18]);
        chars[0] = (char)(0x4 ^ chars[20]);
        chars[25] = (char)(0xe ^ chars[22]);
        chars[16] = (char)(0x5b ^ chars[23]);
        return chars;
    }

    private static char[] decodeThirdName(int key) {
        // The nine-character name is seeded at slot 3, and every other slot descends from it.
        char[] chars = new char[9];
        chars[3] = (char)(0x1bc5 ^ key);
        chars[2] = (char)(0x49 ^ chars[3]);
        chars[7] = (char)(0xb ^ chars[3]);
        chars[0] = (char)(0x4d ^ chars[2]);
        chars[5] = (char)(0xc ^ chars[0]);
        chars[4] = (char)(0x3 ^ chars[7]);
        chars[1] = (char)(0xd ^ chars[0]);
        chars[6] = (char)(0x9 ^ chars[1]);
        chars[8] = (char)(0xb ^ chars[1]);
        return chars;
    }

    private static char[] decodeFourthName(int key) {
        // Seeded at slot 10. The (char) cast keeps only the low 16 bits of key XOR the constant.
        char[] chars = new char[27];
        chars[10] = (char)(0x40e3 ^ key);
        chars[20] = (char)(0x17 ^ chars[10]);
        chars[25] = (char)(0x6 ^ chars[20]);
        chars[2] = (char)(0x1 ^ chars[20]);
        chars[8] = (char)(0xc ^ chars[2]);
        chars[15] = (char)(0x6 ^ chars[25]);
        chars[18] = (char)(0x1d ^ chars[2]);
        chars[9] = (char)(0x9 ^ chars[8]);
        chars[22] = (char)(0xe ^ chars[18]);
        chars[3] = (char)(0x11 ^ chars[25]);
        chars[19] = (char)(0x7 ^ chars[22]);
        chars[23] = (char)(0 ^ chars[9]);
        chars[6] = (char)(0xc ^ chars[8]);
        chars[4] = (char)(0x1f ^ chars[19]);
        chars[17] = (char)(0x4 ^ chars[19]);
        chars[7] = (char)(0x46 ^ chars[8]);
        chars[24] = (char)(0x11 ^ chars[20]);
        chars[26] = (char)(0x1a ^ chars[10]);
        chars[21] = (char)(0x4b ^ chars[20]);
        chars[11] = (char)(0x10 ^ chars[17]);
        chars[14] = (char)(0x5c ^ chars[21]);
        chars[0] = (char)(0x13 ^ chars[14]);
        chars[5] = (char)(0xd ^ chars[11]);
        chars[1] = (char)(0x1e ^ chars[19]);
        chars[12] = (char)(0x59 ^ chars[21]);
        chars[16] = (char)(0 ^ chars[7]);
        chars[13] = (char)(0 ^ chars[23]);
        return chars;
    }

    private static char[] decodeFifthName(int key) {
        // Slot 26 is the seed. Slot 11 copies slot 27 and slot 16 repeats the XOR used for slot 7,
        // so some characters repeat.
        char[] chars = new char[30];
        chars[26] = (char)(0xffffcf7f ^ key);
        chars[7] = (char)(0x4a ^ chars[26]);
        chars[0] = (char)(0x5 ^ chars[26]);
        chars[17] = (char)(0x10 ^ chars[26]);
        chars[29] = (char)(0x4a ^ chars[7]);
        chars[23] = (char)(0x9 ^ chars[26]);
        chars[22] = (char)(0x1 ^ chars[29]);
        chars[13] = (char)(0x15 ^ chars[17]);
        chars[1] = (char)(0x3 ^ chars[23]);
        chars[2] = (char)(0x5 ^ chars[13]);
        chars[4] = (char)(0x2 ^ chars[23]);
        chars[6] = (char)(0x5 ^ chars[13]);
        chars[10] = (char)(0x5c ^ chars[7]);
        chars[24] = (char)(0xc ^ chars[1]);
        chars[20] = (char)(0xa ^ chars[4]);
        chars[16] = (char)(0x4a ^ chars[26]);
        chars[18] = (char)(0x16 ^ chars[4]);
        chars[5] = (char)(0xd ^ chars[29]);
        chars[9] = (char)(0x18 ^ chars[18]);
        chars[28] = (char)(0x1 ^ chars[29]);
        chars[15] = (char)(0x4 ^ chars[0]);
        chars[12] = (char)(0x13 ^ chars[6]);
        chars[3] = (char)(0x1b ^ chars[5]);
        chars[19] = (char)(0x15 ^ chars[28]);
        chars[14] = (char)(0x13 ^ chars[13]);
        chars[27] = (char)(0x16 ^ chars[3]);
        chars[8] = (char)(0x1a ^ chars[14]);
        chars[21] = (char)(0x5e ^ chars[19]);
        chars[25] = (char)(0x1 ^ chars[26]);
        chars[11] = (char)(0 ^ chars[27]);
        return chars;
    }

}
