package app.playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.wrappers.Wrappers;
import app.platform.DeviceFeatures;

/**
 * Facade over GooglePlayServicesUtilLight. Most methods delegate directly;
 * createResolutionIntent builds the intents that let the user resolve a reported status.
 */
public class AvailabilityHelper {

    /**
     * Read once, when the class is initialised. It serves both as the minimum version in
     * getClientStatus and as a field embedded in the resolution intent's query string.
     */
    public static final int SDK_VERSION = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    /**
     * Shared instance returned by getInstance. The constructor is still public, so separate
     * instances can exist.
     */
    public static final AvailabilityHelper INSTANCE = new AvailabilityHelper();

    public int getApkVersion(Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    /**
     * Kind i picks the intent. 1 and 2 build a store-style intent, or a bare action intent on
     * watch-like devices. 3 builds an action intent whose data comes from a scheme plus the
     * target. Any other value gives null. context may be null, and str may be null or empty.
     */
    public Intent createResolutionIntent(Context context, int i, String str) {
        // Subtraction binds tighter than XOR, so the seed is (94 - 417992967) ^ 0xad95572a. The
        // target is built before branching because kinds 1, 2 and 3 all use it.
        char[] targetChars = decodeTarget(94 - 417992967 ^ 0xad95572a);
        String target = new String(targetChars).intern();
        if (i == 1 || i == 2) {
            // Watch-like devices get an action plus a package and no data, so str, the caller's
            // package name and its version are all dropped here.
            if (context != null && DeviceFeatures.isWatchLike(context)) {
                char[] watchActionChars = decodeWatchAction(1482412312 - 166491740 + 48);
                String watchAction = new String(watchActionChars).intern();
                Intent intent = new Intent(watchAction);
                char[] watchPackageChars = decodeWatchPackage(476883143 - -79213521 - 76);
                intent.setPackage(new String(watchPackageChars).intern());
                return intent;
            }
            // The string is laid out as prefix, SDK_VERSION, separator, str, separator, package
            // name, separator, version code. Every separator is written even when its field is
            // empty. With a null context and an empty str, the result is the prefix and version
            // followed by three separators in a row.
            StringBuilder sb2 = new StringBuilder();
            char[] prefixChars = new char[6];
            prefixChars[5] = (char) (0x3e4 ^ 0x3bb);
            prefixChars[4] = (char) (prefixChars[5] ^ 0x3a);
            prefixChars[1] = (char) (prefixChars[5] ^ 0x3c);
            prefixChars[2] = (char) (prefixChars[4] ^ 0xa);
            prefixChars[0] = (char) (prefixChars[5] ^ 0x38);
            prefixChars[3] = (char) (prefixChars[2] ^ 0x1d);
            sb2.append(new String(prefixChars).intern());
            sb2.append(SDK_VERSION);
            char[] separatorChars = {(char) (0xffffaf7a ^ 0xffffaf57)};
            String separator = new String(separatorChars).intern();
            sb2.append(separator);
            if (!TextUtils.isEmpty(str)) {
                sb2.append(str);
            }
            sb2.append(separator);
            if (context != null) {
                sb2.append(context.getPackageName());
            }
            sb2.append(separator);
            if (context != null) {
                // A missing package leaves the version field empty. The string then ends with its
                // last separator rather than failing.
                try {
                    sb2.append(Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            String focused = sb2.toString();
            char[] defaultActionChars = decodeDefaultAction(583016485 + 106868575 + 58);
            String defaultAction = new String(defaultActionChars).intern();
            Intent intent2 = new Intent(defaultAction);
            char[] baseUriChars = new char[16];
            baseUriChars[8] = (char) (0xffffdffd ^ 0xffffdfd2);
            baseUriChars[9] = (char) (baseUriChars[8] ^ 0x4b);
            baseUriChars[13] = (char) (baseUriChars[8] ^ 0x46);
            baseUriChars[15] = (char) (baseUriChars[13] ^ 0x1a);
            baseUriChars[2] = (char) (baseUriChars[9] ^ 0x16);
            baseUriChars[3] = (char) (baseUriChars[8] ^ 0x44);
            baseUriChars[6] = (char) (baseUriChars[3] ^ 0x51);
            baseUriChars[1] = (char) (baseUriChars[2] ^ 0x13);
            baseUriChars[14] = (char) (baseUriChars[15] ^ 0x1f);
            baseUriChars[5] = (char) (baseUriChars[8] ^ 0x5b);
            baseUriChars[10] = (char) (baseUriChars[15] ^ 0x16);
            baseUriChars[12] = (char) (baseUriChars[8] ^ 0x4e);
            baseUriChars[11] = (char) (baseUriChars[6] ^ 0x4e);
            baseUriChars[4] = (char) (baseUriChars[3] ^ 0xe);
            baseUriChars[0] = (char) (baseUriChars[10] ^ 8);
            baseUriChars[7] = (char) (baseUriChars[10] ^ 0x4a);
            // The base URI is parsed once. buildUpon keeps its existing parts and appends the
            // query parameters after them.
            Uri.Builder buildUpon = Uri.parse(new String(baseUriChars).intern()).buildUpon();
            char[] firstKeyChars = new char[2];
            firstKeyChars[1] = (char) (0x3512 ^ 0x3576);
            firstKeyChars[0] = (char) (firstKeyChars[1] ^ 0xd);
            // The target is always added as the first query parameter; the second parameter is
            // added only under the check below.
            Uri.Builder appendQueryParameter = buildUpon.appendQueryParameter(new String(firstKeyChars).intern(), target);
            if (!TextUtils.isEmpty(focused)) {
                char[] secondKeyChars = new char[11];
                secondKeyChars[6] = (char) (0xfffffd4a ^ 0xfffffd23);
                secondKeyChars[3] = (char) (secondKeyChars[6] ^ 4);
                secondKeyChars[8] = (char) (secondKeyChars[3] ^ 3);
                secondKeyChars[2] = (char) (secondKeyChars[3] ^ 0xc);
                secondKeyChars[7] = (char) (secondKeyChars[8] ^ 9);
                secondKeyChars[9] = (char) (secondKeyChars[7] ^ 0xe);
                secondKeyChars[10] = (char) (secondKeyChars[9] ^ 0xd);
                secondKeyChars[4] = (char) (secondKeyChars[9] ^ 0x19);
                secondKeyChars[0] = (char) (secondKeyChars[4] ^ 0);
                secondKeyChars[1] = (char) (secondKeyChars[9] ^ 0xa);
                secondKeyChars[5] = (char) (secondKeyChars[6] ^ 8);
                appendQueryParameter.appendQueryParameter(new String(secondKeyChars).intern(), focused);
            }
            intent2.setData(appendQueryParameter.build());
            char[] defaultPackageChars = decodeDefaultPackage(425432754 - -67570053 + 27);
            intent2.setPackage(new String(defaultPackageChars).intern());
            // 524288 is 0x80000, Intent.FLAG_ACTIVITY_NEW_DOCUMENT.
            intent2.addFlags(524288);
            return intent2;
        }
        // Only kinds 1, 2 and 3 produce an intent; callers must handle null for anything else.
        if (i != 3) {
            return null;
        }
        char[] schemeChars = new char[7];
        schemeChars[6] = (char) (0xffffb705 ^ 0xffffb760);
        schemeChars[3] = (char) (schemeChars[6] ^ 0xe);
        schemeChars[2] = (char) (schemeChars[6] ^ 6);
        schemeChars[4] = (char) (schemeChars[6] ^ 4);
        schemeChars[5] = (char) (schemeChars[6] ^ 2);
        schemeChars[1] = (char) (schemeChars[6] ^ 4);
        schemeChars[0] = (char) (schemeChars[4] ^ 0x11);
        // Uri.fromParts percent-encodes the target as the scheme-specific part. A null fragment
        // leaves out the '#' part.
        Uri fromParts = Uri.fromParts(new String(schemeChars).intern(), target, null);
        char[] thirdCaseActionChars = decodeThirdCaseAction(-8 - 1367405385 ^ 0x9052eccd);
        String thirdCaseAction = new String(thirdCaseActionChars).intern();
        Intent intent3 = new Intent(thirdCaseAction);
        intent3.setData(fromParts);
        return intent3;
    }

    /**
     * Same as the tagged variant with a null tag, so the str field in the query stays empty.
     */
    public PendingIntent getResolutionPendingIntent(Context context, int i, int i2) {
        return getResolutionPendingIntentWithTag(context, i, i2, null);
    }

    /**
     * i2 is the PendingIntent request code. Equal codes for the same intent address the same
     * PendingIntent. Returns null whenever createResolutionIntent does.
     */
    public PendingIntent getResolutionPendingIntentWithTag(Context context, int i, int i2, String str) {
        Intent createResolutionIntent = createResolutionIntent(context, i, str);
        if (createResolutionIntent == null) {
            return null;
        }
        // 134217728 is 0x8000000, PendingIntent.FLAG_UPDATE_CURRENT, so an existing matching
        // PendingIntent gets this intent's extras. It is OR-ed with FLAG_IMMUTABLE.
        return PendingIntent.getActivity(context, i2, createResolutionIntent, PendingIntent.FLAG_IMMUTABLE | 134217728);
    }

    public String getErrorString(int i) {
        return GooglePlayServicesUtilLight.getErrorString(i);
    }

    /**
     * Checks the installed services against the version this class was built with.
     */
    public int getClientStatus(Context context) {
        return resolveErrorCode(context, SDK_VERSION);
    }

    /**
     * Any status that isPlayServicesPossiblyUpdating accepts is reported as 18. Every
     * other status passes through unchanged.
     */
    public int resolveErrorCode(Context context, int i) {
        int validatePlayServices = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, i);
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, validatePlayServices)) {
            return 18;
        }
        return validatePlayServices;
    }

    public boolean isPlayPackage(Context context, String str) {
        return PlayServicesUtilLight.isPackageEnabled(context, str);
    }

    public boolean isUserResolvable(int i) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(i);
    }

    public static AvailabilityHelper getInstance() {
        return INSTANCE;
    }

    // Rebuilds an encoded string's characters from a seed.
    private char[] decodeWatchAction(int i) {
        char[] cs = new char[60];
        cs[1] = (char) (0x5a83 ^ i);
        cs[59] = (char) (cs[1] ^ 0x21);
        cs[50] = (char) (cs[1] ^ 0x2a);
        cs[0] = (char) (cs[50] ^ 0x26);
        cs[46] = (char) (cs[50] ^ 0xc);
        cs[36] = (char) (cs[0] ^ 0x27);
        cs[8] = (char) (cs[0] ^ 0xf);
        cs[11] = (char) (cs[46] ^ 0x28);
        cs[23] = (char) (cs[1] ^ 4);
        cs[7] = (char) (cs[23] ^ 0xc);
        cs[41] = (char) (cs[23] ^ 0x2a);
        cs[54] = (char) (cs[46] ^ 8);
        cs[34] = (char) (cs[36] ^ 0x11);
        cs[51] = (char) (cs[0] ^ 0x22);
        cs[45] = (char) (cs[36] ^ 0xb);
        cs[3] = (char) (cs[34] ^ 0x7b);
        cs[33] = (char) (cs[0] ^ 0x4d);
        cs[27] = (char) (cs[34] ^ 0x3e);
        cs[31] = (char) (cs[3] ^ 0x43);
        cs[12] = (char) (cs[45] ^ 0x21);
        cs[4] = (char) (cs[36] ^ 0x23);
        cs[9] = (char) (cs[45] ^ 0x2a);
        cs[21] = (char) (cs[23] ^ 4);
        cs[52] = (char) (cs[41] ^ 0x13);
        cs[28] = (char) (cs[0] ^ 0x4d);
        cs[32] = (char) (cs[33] ^ 0x4b);
        cs[20] = (char) (cs[8] ^ 0);
        cs[55] = (char) (cs[3] ^ 0x6d);
        cs[26] = (char) (cs[41] ^ 0x33);
        cs[14] = (char) (cs[26] ^ 0);
        cs[58] = (char) (cs[7] ^ 0x28);
        cs[37] = (char) (cs[36] ^ 5);
        cs[10] = (char) (cs[20] ^ 0x42);
        cs[39] = (char) (cs[50] ^ 0);
        cs[30] = (char) (cs[8] ^ 3);
        cs[43] = (char) (cs[14] ^ 0x36);
        cs[6] = (char) (cs[31] ^ 2);
        cs[22] = (char) (cs[11] ^ 2);
        cs[42] = (char) (cs[37] ^ 0xf);
        cs[57] = (char) (cs[39] ^ 0xc);
        cs[17] = (char) (cs[51] ^ 0x25);
        cs[35] = (char) (cs[46] ^ 0x19);
        cs[48] = (char) (cs[43] ^ 0x1b);
        cs[16] = (char) (cs[55] ^ 0x2a);
        cs[53] = (char) (cs[1] ^ 0x30);
        cs[38] = (char) (cs[33] ^ 0x7a);
        cs[25] = (char) (cs[39] ^ 0x2a);
        cs[5] = (char) (cs[7] ^ 8);
        cs[47] = (char) (cs[16] ^ 0x2d);
        cs[56] = (char) (cs[53] ^ 0xb);
        cs[24] = (char) (cs[14] ^ 5);
        cs[18] = (char) (cs[37] ^ 0x6f);
        cs[49] = (char) (cs[32] ^ 0x32);
        cs[19] = (char) (cs[30] ^ 0xc);
        cs[13] = (char) (cs[35] ^ 0x34);
        cs[40] = (char) (cs[41] ^ 0x1e);
        cs[15] = (char) (cs[27] ^ 4);
        cs[44] = (char) (cs[46] ^ 0x1b);
        cs[2] = (char) (cs[35] ^ 0x3d);
        cs[29] = (char) (cs[9] ^ 0xd);
        return cs;
    }

    private char[] decodeWatchPackage(int i) {
        // Same scheme: the first entry comes from the seed, and each later one from an entry
        // already set, so the line order must stay as is.
        char[] cs = new char[31];
        cs[25] = (char) (0x5c20 ^ i);
        cs[30] = (char) (cs[25] ^ 0x1c);
        cs[1] = (char) (cs[30] ^ 0x1f);
        cs[20] = (char) (cs[1] ^ 0xa);
        cs[8] = (char) (cs[1] ^ 3);
        cs[17] = (char) (cs[1] ^ 0xb);
        cs[11] = (char) (cs[17] ^ 5);
        cs[3] = (char) (cs[25] ^ 0x42);
        cs[4] = (char) (cs[1] ^ 8);
        cs[27] = (char) (cs[20] ^ 0x4b);
        cs[13] = (char) (cs[27] ^ 0x4a);
        cs[14] = (char) (cs[8] ^ 0x1e);
        cs[16] = (char) (cs[11] ^ 8);
        cs[10] = (char) (cs[13] ^ 0x4a);
        cs[21] = (char) (cs[8] ^ 0xd);
        cs[9] = (char) (cs[20] ^ 0);
        cs[6] = (char) (cs[9] ^ 0xa);
        cs[24] = (char) (cs[6] ^ 0xd);
        cs[23] = (char) (cs[3] ^ 0x4f);
        cs[7] = (char) (cs[23] ^ 6);
        cs[26] = (char) (cs[16] ^ 0xc);
        cs[2] = (char) (cs[24] ^ 0xf);
        cs[22] = (char) (cs[24] ^ 0x10);
        cs[18] = (char) (cs[11] ^ 0x4f);
        cs[28] = (char) (cs[22] ^ 0x13);
        cs[29] = (char) (cs[17] ^ 0x14);
        cs[12] = (char) (cs[11] ^ 0xf);
        cs[19] = (char) (cs[8] ^ 0x1b);
        cs[5] = (char) (cs[7] ^ 8);
        cs[0] = (char) (cs[16] ^ 0xa);
        cs[15] = (char) (cs[9] ^ 0xa);
        return cs;
    }

    private char[] decodeDefaultPackage(int i) {
        // Same scheme: only bits 0 to 15 of the seed reach the first entry, because of the (char)
        // cast.
        char[] cs = new char[19];
        cs[5] = (char) (0xffffa03c ^ i);
        cs[10] = (char) (cs[5] ^ 0xa);
        cs[1] = (char) (cs[10] ^ 0xb);
        cs[14] = (char) (cs[1] ^ 1);
        cs[15] = (char) (cs[5] ^ 0xa);
        cs[12] = (char) (cs[15] ^ 0x12);
        cs[6] = (char) (cs[14] ^ 0xa);
        cs[0] = (char) (cs[6] ^ 7);
        cs[9] = (char) (cs[5] ^ 7);
        cs[4] = (char) (cs[10] ^ 5);
        cs[8] = (char) (cs[1] ^ 0);
        cs[13] = (char) (cs[10] ^ 1);
        cs[18] = (char) (cs[15] ^ 3);
        cs[11] = (char) (cs[4] ^ 0x4f);
        cs[17] = (char) (cs[12] ^ 0x18);
        cs[7] = (char) (cs[11] ^ 0x5c);
        cs[3] = (char) (cs[1] ^ 0x41);
        cs[2] = (char) (cs[1] ^ 2);
        cs[16] = (char) (cs[2] ^ 4);
        return cs;
    }

    private char[] decodeThirdCaseAction(int i) {
        // Same scheme: changing one constant also changes every entry derived from it further
        // down.
        char[] cs = new char[45];
        cs[44] = (char) (0xffffe031 ^ i);
        cs[6] = (char) (cs[44] ^ 0x37);
        cs[7] = (char) (cs[6] ^ 0x4a);
        cs[43] = (char) (cs[7] ^ 0x69);
        cs[22] = (char) (cs[7] ^ 0x6d);
        cs[24] = (char) (cs[43] ^ 0x13);
        cs[40] = (char) (cs[44] ^ 7);
        cs[17] = (char) (cs[6] ^ 0x25);
        cs[28] = (char) (cs[43] ^ 0x18);
        cs[8] = (char) (cs[7] ^ 0x5d);
        cs[23] = (char) (cs[6] ^ 0x25);
        cs[34] = (char) (cs[40] ^ 0x18);
        cs[30] = (char) (cs[17] ^ 4);
        cs[5] = (char) (cs[23] ^ 0x28);
        cs[39] = (char) (cs[22] ^ 0x17);
        cs[25] = (char) (cs[28] ^ 0x16);
        cs[15] = (char) (cs[25] ^ 0x3a);
        cs[4] = (char) (cs[15] ^ 0x1c);
        cs[10] = (char) (cs[30] ^ 0x31);
        cs[38] = (char) (cs[30] ^ 0);
        cs[11] = (char) (cs[7] ^ 0x5a);
        cs[41] = (char) (cs[24] ^ 0x1d);
        cs[0] = (char) (cs[10] ^ 0x15);
        cs[19] = (char) (cs[6] ^ 0x34);
        cs[33] = (char) (cs[38] ^ 0xc);
        cs[16] = (char) (cs[10] ^ 0x5a);
        cs[14] = (char) (cs[19] ^ 0x37);
        cs[18] = (char) (cs[23] ^ 0x11);
        cs[3] = (char) (cs[30] ^ 0x37);
        cs[12] = (char) (cs[19] ^ 0x39);
        cs[27] = (char) (cs[10] ^ 0x3a);
        cs[42] = (char) (cs[30] ^ 0xb);
        cs[9] = (char) (cs[17] ^ 0x24);
        cs[26] = (char) (cs[27] ^ 1);
        cs[13] = (char) (cs[19] ^ 0x3e);
        cs[1] = (char) (cs[7] ^ 0x40);
        cs[32] = (char) (cs[19] ^ 0x11);
        cs[29] = (char) (cs[9] ^ 0x21);
        cs[21] = (char) (cs[22] ^ 0xa);
        cs[31] = (char) (cs[19] ^ 4);
        cs[20] = (char) (cs[43] ^ 0xb);
        cs[35] = (char) (cs[20] ^ 0x1f);
        cs[2] = (char) (cs[5] ^ 0xd);
        cs[37] = (char) (cs[5] ^ 0x3a);
        cs[36] = (char) (cs[16] ^ 0x71);
        return cs;
    }

    private char[] decodeTarget(int i) {
        char[] cs = new char[22];
        cs[3] = (char) (0xffffb853 ^ i);
        cs[13] = (char) (cs[3] ^ 0x4a);
        cs[5] = (char) (cs[13] ^ 0xb);
        cs[0] = (char) (cs[13] ^ 7);
        cs[18] = (char) (cs[13] ^ 0x4a);
        cs[19] = (char) (cs[13] ^ 3);
        cs[16] = (char) (cs[0] ^ 0xa);
        cs[15] = (char) (cs[18] ^ 0x41);
        cs[4] = (char) (cs[13] ^ 3);
        cs[10] = (char) (cs[18] ^ 0);
        cs[12] = (char) (cs[15] ^ 1);
        cs[7] = (char) (cs[10] ^ 0x49);
        cs[21] = (char) (cs[5] ^ 0x1c);
        cs[20] = (char) (cs[13] ^ 9);
        cs[17] = (char) (cs[15] ^ 0xb);
        cs[6] = (char) (cs[19] ^ 8);
        cs[1] = (char) (cs[0] ^ 0xc);
        cs[9] = (char) (cs[1] ^ 0xa);
        cs[2] = (char) (cs[6] ^ 2);
        cs[11] = (char) (cs[9] ^ 4);
        cs[8] = (char) (cs[10] ^ 0x42);
        cs[14] = (char) (cs[15] ^ 0x1d);
        return cs;
    }

    private char[] decodeDefaultAction(int i) {
        // Same scheme: 26 entries, each built from the seed or from an entry set above it.
        char[] cs = new char[26];
        cs[14] = (char) (0xffffcf90 ^ i);
        cs[0] = (char) (cs[14] ^ 0x4f);
        cs[20] = (char) (cs[14] ^ 0x40);
        cs[23] = (char) (cs[20] ^ 0x27);
        cs[25] = (char) (cs[14] ^ 0x79);
        cs[16] = (char) (cs[20] ^ 0xd);
        cs[5] = (char) (cs[0] ^ 8);
        cs[18] = (char) (cs[25] ^ 0x3e);
        cs[7] = (char) (cs[23] ^ 0x67);
        cs[19] = (char) (cs[18] ^ 6);
        cs[13] = (char) (cs[7] ^ 0x5a);
        cs[3] = (char) (cs[23] ^ 0x3b);
        cs[12] = (char) (cs[14] ^ 0x40);
        cs[22] = (char) (cs[5] ^ 0x3f);
        cs[15] = (char) (cs[19] ^ 0xe);
        cs[2] = (char) (cs[18] ^ 0xd);
        cs[24] = (char) (cs[22] ^ 0x13);
        cs[4] = (char) (cs[23] ^ 0x26);
        cs[10] = (char) (cs[25] ^ 0x23);
        cs[1] = (char) (cs[18] ^ 7);
        cs[8] = (char) (cs[25] ^ 0x3e);
        cs[6] = (char) (cs[10] ^ 0x10);
        cs[11] = (char) (cs[12] ^ 0xb);
        cs[9] = (char) (cs[23] ^ 0x27);
        cs[17] = (char) (cs[1] ^ 0x1a);
        cs[21] = (char) (cs[2] ^ 0x4a);
        return cs;
    }
}
