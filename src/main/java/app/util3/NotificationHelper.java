/*
 * Static helpers for posting and cancelling one app notification, plus small lookups of
 * application info, resources, permissions and launch intents. showNotification and
 * cancelNotification both get the NotificationManager through getNotificationManager and return
 * early when it is null. showNotification posts with id 121 under a tag made of a fixed prefix and
 * a class name. cancelNotification removes id 0x79, which is also 121, under a fixed tag. Every
 * method catches its own failures, logs them through Logger, and returns null, 0 or false instead
 * of throwing, so callers must check those values rather than expect exceptions.
 */
package app.util3;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import app.log.Logger;
import androidx.core.app.NotificationManagerCompat;

/**
 * Declared abstract and holding only static members, so the class cannot be instantiated itself
 * and every call goes through the class name.
 */
public abstract class NotificationHelper {

    /**
     * Logs a debug line, then cancels the notification with the fixed tag built below and id 0x79.
     * It does nothing further when no NotificationManager is available; that lookup has already
     * logged its own error.
     */
    public static void cancelNotification(Context context) {
        // Each element is made by XORing either a seed constant or an element assigned earlier, so
        // these assignments must keep their order. An element read before it is set is still zero,
        // which would silently change the resulting text. intern() returns the pooled String for
        // equal text, so repeated calls share one instance.
        char[] cs = new char[7];
        // XORing the two constants cancels their shared high bits, and the (char) cast keeps only
        // the low 16 bits as the first seed character.
        cs[2] = (char) (0x40f5 ^ 0x4085);
        cs[6] = (char) (cs[2] ^ 0x1c);
        cs[5] = (char) (cs[2] ^ 0x19);
        cs[4] = (char) (cs[6] ^ 0x18);
        cs[3] = (char) (cs[6] ^ 0x39);
        cs[0] = (char) (cs[5] ^ 0x28);
        cs[1] = (char) (cs[6] ^ 0x1c);
        String tag = new String(cs).intern();
        // The log message is assembled the same way: one seed at index 6, and every other index
        // derived from an index already filled.
        char[] cs1 = new char[23];
        cs1[6] = (char) (0xffffac20 ^ 0xffffac4c);
        cs1[4] = (char) (cs1[6] ^ 9);
        cs1[3] = (char) (cs1[4] ^ 6);
        cs1[5] = (char) (cs1[4] ^ 9);
        cs1[11] = (char) (cs1[4] ^ 0xb);
        cs1[16] = (char) (cs1[4] ^ 0xc);
        cs1[8] = (char) (cs1[6] ^ 2);
        cs1[9] = (char) (cs1[16] ^ 0xe);
        cs1[13] = (char) (cs1[11] ^ 0x1a);
        cs1[20] = (char) (cs1[13] ^ 0x1d);
        cs1[14] = (char) (cs1[5] ^ 5);
        cs1[15] = (char) (cs1[20] ^ 0xf);
        cs1[1] = (char) (cs1[4] ^ 4);
        cs1[18] = (char) (cs1[5] ^ 0xd);
        cs1[19] = (char) (cs1[5] ^ 0x18);
        cs1[21] = (char) (cs1[5] ^ 3);
        cs1[17] = (char) (cs1[4] ^ 6);
        cs1[0] = (char) (cs1[3] ^ 0x20);
        cs1[22] = (char) (cs1[19] ^ 0x1a);
        cs1[10] = (char) (cs1[13] ^ 0x54);
        cs1[7] = (char) (cs1[5] ^ 5);
        cs1[12] = (char) (cs1[9] ^ 8);
        cs1[2] = (char) (cs1[8] ^ 0);
        Logger.debug(tag, new String(cs1).intern());
        // May be null when the system service lookup failed; the null check below skips the cancel
        // in that case.
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager != null) {
            // The cancel tag is a fixed string, unlike the tag in showNotification, which appends
            // a class name to its prefix.
            char[] cs2 = new char[21];
            cs2[17] = (char) (0xfffffe2d ^ 0xfffffe72);
            cs2[13] = (char) (cs2[17] ^ 0x2b);
            cs2[3] = (char) (cs2[13] ^ 0);
            cs2[8] = (char) (cs2[17] ^ 0x36);
            cs2[20] = (char) (cs2[13] ^ 0x13);
            cs2[4] = (char) (cs2[17] ^ 0);
            cs2[7] = (char) (cs2[3] ^ 0);
            cs2[2] = (char) (cs2[4] ^ 0x39);
            cs2[15] = (char) (cs2[20] ^ 8);
            cs2[10] = (char) (cs2[17] ^ 0x36);
            cs2[16] = (char) (cs2[20] ^ 9);
            cs2[12] = (char) (cs2[13] ^ 0x15);
            cs2[5] = (char) (cs2[12] ^ 0xf);
            cs2[9] = (char) (cs2[5] ^ 8);
            cs2[6] = (char) (cs2[9] ^ 9);
            cs2[19] = (char) (cs2[4] ^ 0x3e);
            cs2[1] = (char) (cs2[19] ^ 0x12);
            cs2[18] = (char) (cs2[16] ^ 0x1a);
            cs2[14] = (char) (cs2[1] ^ 0x1a);
            cs2[11] = (char) (cs2[18] ^ 0x17);
            cs2[0] = (char) (cs2[3] ^ 0x1c);
            // 0x79 is 121 in decimal, the same id showNotification uses.
            // NotificationManager.cancel(tag, id) removes a notification only when both the tag
            // and the id match the ones it was posted with.
            notificationManager.cancel(new String(cs2).intern(), 0x79);
        }
    }

    /**
     * Delegates to Resources.getIdentifier, with str as the resource name, str2 as its type and
     * str3 as the package. It returns 0 when no resource matches, so callers must treat 0 as "not
     * found" and not as a valid id.
     */
    public static int getResourceId(Context context, String str, String str2, String str3) {
        return context.getResources().getIdentifier(str, str2, str3);
    }

    /**
     * Reads the target SDK level from ApplicationInfo. Any exception is logged as a warning and
     * turned into 0, which is lower than every real API level, so version checks such as ">= some
     * level" fail closed.
     */
    public static int getTargetSdkVersion(Context context) {
        try {
            return context.getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            // The warning tag is built from one seed with each later character XORed from an
            // earlier one, so the assignment order must stay as it is.
            char[] cs = new char[7];
            cs[3] = (char) (0x110 ^ 0x145);
            cs[2] = (char) (cs[3] ^ 0x25);
            cs[0] = (char) (cs[3] ^ 0x14);
            cs[4] = (char) (cs[2] ^ 4);
            cs[1] = (char) (cs[3] ^ 0x25);
            cs[6] = (char) (cs[2] ^ 0x1c);
            cs[5] = (char) (cs[4] ^ 0x1d);
            String tag = new String(cs).intern();
            // The warning text uses its own 28-character array with a separate seed at index 2;
            // the exception is passed to Logger.warn so its stack trace goes along with this text.
            char[] cs1 = new char[28];
            cs1[2] = (char) (0xffff8162 ^ 0xffff8110);
            cs1[10] = (char) (cs1[2] ^ 0x52);
            cs1[6] = (char) (cs1[2] ^ 0x52);
            cs1[12] = (char) (cs1[2] ^ 0x17);
            cs1[26] = (char) (cs1[6] ^ 0x4e);
            cs1[3] = (char) (cs1[26] ^ 9);
            cs1[4] = (char) (cs1[3] ^ 2);
            cs1[5] = (char) (cs1[4] ^ 0x11);
            cs1[21] = (char) (cs1[5] ^ 0);
            cs1[23] = (char) (cs1[21] ^ 0x12);
            cs1[11] = (char) (cs1[26] ^ 0x18);
            cs1[13] = (char) (cs1[6] ^ 0x52);
            cs1[16] = (char) (cs1[2] ^ 0x1d);
            cs1[8] = (char) (cs1[26] ^ 0x2a);
            cs1[0] = (char) (cs1[5] ^ 0x20);
            cs1[19] = (char) (cs1[12] ^ 0xb);
            cs1[20] = (char) (cs1[0] ^ 0x3b);
            cs1[14] = (char) (cs1[11] ^ 5);
            cs1[15] = (char) (cs1[14] ^ 0x1a);
            cs1[27] = (char) (cs1[10] ^ 0x44);
            cs1[25] = (char) (cs1[11] ^ 3);
            cs1[7] = (char) (cs1[25] ^ 0x26);
            cs1[22] = (char) (cs1[13] ^ 0x52);
            cs1[1] = (char) (cs1[25] ^ 0x14);
            cs1[24] = (char) (cs1[14] ^ 0x1c);
            cs1[17] = (char) (cs1[14] ^ 0x1d);
            cs1[18] = (char) (cs1[4] ^ 0x45);
            cs1[9] = (char) (cs1[17] ^ 0x25);
            Logger.warn(tag, new String(cs1).intern(), e);
            // 0 is the fallback result for a failed lookup.
            return 0;
        }
    }

    /**
     * Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE, and the AND keeps only that bit. For
     * example, flags of 0x3 give 0x3 & 2 = 2, so the result is true; flags of 0x1 give 0, so it is
     * false.
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    /**
     * Returns true only when the check returns 0, the value of PackageManager.PERMISSION_GRANTED.
     * Any other result, such as -1 for denied, or any exception leaves z at its initial false. A
     * failed check is therefore reported the same way as a denied permission.
     */
    public static boolean hasPermission(Context context, String str) {
        boolean z = false;
        try {
            if (ContextCompat.checkSelfPermission(context, str) == 0) {
                z = true;
            }
        } catch (Exception e) {
            // The 32-character message prefix is derived from the seed at index 2, and each step
            // relies on indices set before it.
            char[] cs = new char[32];
            cs[2] = (char) (0x155f ^ 0x152d);
            cs[9] = (char) (cs[2] ^ 0x11);
            cs[20] = (char) (cs[2] ^ 0x17);
            cs[18] = (char) (cs[9] ^ 0x43);
            cs[14] = (char) (cs[18] ^ 0);
            cs[10] = (char) (cs[18] ^ 0x4b);
            cs[19] = (char) (cs[14] ^ 0x50);
            cs[22] = (char) (cs[2] ^ 0x1f);
            cs[26] = (char) (cs[14] ^ 0x49);
            cs[17] = (char) (cs[14] ^ 0x52);
            cs[3] = (char) (cs[17] ^ 0x1d);
            cs[6] = (char) (cs[18] ^ 0x43);
            cs[23] = (char) (cs[26] ^ 0);
            cs[0] = (char) (cs[23] ^ 0x2c);
            cs[16] = (char) (cs[14] ^ 0x4f);
            cs[5] = (char) (cs[14] ^ 0);
            cs[21] = (char) (cs[26] ^ 0x1b);
            cs[8] = (char) (cs[6] ^ 6);
            cs[29] = (char) (cs[20] ^ 0x45);
            cs[11] = (char) (cs[23] ^ 0);
            cs[15] = (char) (cs[5] ^ 0x46);
            cs[25] = (char) (cs[16] ^ 0x1c);
            cs[31] = (char) (cs[6] ^ 0x43);
            cs[7] = (char) (cs[5] ^ 0x48);
            cs[24] = (char) (cs[21] ^ 1);
            cs[4] = (char) (cs[19] ^ 2);
            cs[27] = (char) (cs[23] ^ 6);
            cs[12] = (char) (cs[27] ^ 1);
            cs[28] = (char) (cs[20] ^ 0xb);
            cs[13] = (char) (cs[8] ^ 2);
            cs[30] = (char) (cs[29] ^ 0x1a);
            cs[1] = (char) (cs[3] ^ 0x1d);
            // The permission name in str is appended after the fixed prefix, so the warning shows
            // which permission could not be checked.
            String message = new String(cs).intern() + str;
            char[] cs1 = new char[7];
            cs1[4] = (char) (0xffffcbfb ^ 0xffffcb8f);
            cs1[6] = (char) (cs1[4] ^ 0x18);
            cs1[5] = (char) (cs1[4] ^ 0x1d);
            cs1[0] = (char) (cs1[4] ^ 0x35);
            cs1[3] = (char) (cs1[4] ^ 0x21);
            cs1[1] = (char) (cs1[5] ^ 0x19);
            cs1[2] = (char) (cs1[3] ^ 0x25);
            // The tag uses its own seven-character array; the exception is passed to Logger.warn
            // as the last argument.
            Logger.warn(new String(cs1).intern(), message, e);
        }
        return z;
    }

    /**
     * Asks the Context for a system service whose name is built in the array below, then casts the
     * result to NotificationManager. getSystemService can itself return null. Any exception,
     * including a failed cast, is logged as an error and also yields null, so every caller must
     * null-check; both callers in this class do.
     */
    public static NotificationManager getNotificationManager(Context context) {
        try {
            // Twelve characters from one seed at index 5. Several indices are XORed with 0 and so
            // copy an earlier character; the order of assignment must still be kept.
            char[] cs = new char[12];
            cs[5] = (char) (0xffffbf96 ^ 0xffffbfff);
            cs[7] = (char) (cs[5] ^ 8);
            cs[3] = (char) (cs[5] ^ 0);
            cs[1] = (char) (cs[3] ^ 6);
            cs[9] = (char) (cs[1] ^ 6);
            cs[8] = (char) (cs[3] ^ 0x1d);
            cs[0] = (char) (cs[1] ^ 1);
            cs[11] = (char) (cs[1] ^ 1);
            cs[6] = (char) (cs[0] ^ 0xd);
            cs[4] = (char) (cs[0] ^ 8);
            cs[2] = (char) (cs[7] ^ 0x15);
            cs[10] = (char) (cs[2] ^ 0x1b);
            return (NotificationManager) context.getSystemService(new String(cs).intern());
        } catch (Exception e) {
            // The error path builds its own tag and a 54-character message before logging and
            // returning null.
            char[] cs = new char[7];
            cs[1] = (char) (0x2b17 ^ 0x2b67);
            cs[2] = (char) (cs[1] ^ 0);
            cs[0] = (char) (cs[1] ^ 0x31);
            cs[3] = (char) (cs[1] ^ 0x25);
            cs[4] = (char) (cs[0] ^ 0x35);
            cs[6] = (char) (cs[3] ^ 0x39);
            cs[5] = (char) (cs[3] ^ 0x3c);
            String tag = new String(cs).intern();
            // Index 32 is the seed. Each of the other 53 entries is XORed from an index already
            // assigned above it, so moving a line could read an unset zero.
            char[] cs1 = new char[54];
            cs1[32] = (char) (0xffff82a0 ^ 0xffff82c5);
            cs1[44] = (char) (cs1[32] ^ 0);
            cs1[42] = (char) (cs1[44] ^ 0x16);
            cs1[7] = (char) (cs1[44] ^ 0x11);
            cs1[31] = (char) (cs1[7] ^ 0x13);
            cs1[8] = (char) (cs1[7] ^ 0x1b);
            cs1[3] = (char) (cs1[7] ^ 0x16);
            cs1[47] = (char) (cs1[3] ^ 0x11);
            cs1[34] = (char) (cs1[32] ^ 0x45);
            cs1[2] = (char) (cs1[31] ^ 6);
            cs1[20] = (char) (cs1[32] ^ 6);
            cs1[48] = (char) (cs1[42] ^ 0x16);
            cs1[23] = (char) (cs1[2] ^ 8);
            cs1[51] = (char) (cs1[31] ^ 0xe);
            cs1[4] = (char) (cs1[51] ^ 5);
            cs1[45] = (char) (cs1[31] ^ 0xa);
            cs1[52] = (char) (cs1[3] ^ 1);
            cs1[10] = (char) (cs1[31] ^ 0);
            cs1[5] = (char) (cs1[31] ^ 2);
            cs1[35] = (char) (cs1[31] ^ 1);
            cs1[53] = (char) (cs1[48] ^ 0);
            cs1[19] = (char) (cs1[44] ^ 0xc);
            cs1[29] = (char) (cs1[44] ^ 0xb);
            cs1[16] = (char) (cs1[42] ^ 7);
            cs1[43] = (char) (cs1[19] ^ 0x1d);
            cs1[14] = (char) (cs1[45] ^ 3);
            cs1[33] = (char) (cs1[4] ^ 0x1e);
            cs1[6] = (char) (cs1[42] ^ 0x53);
            cs1[39] = (char) (cs1[8] ^ 0x4f);
            cs1[12] = (char) (cs1[7] ^ 0);
            cs1[30] = (char) (cs1[14] ^ 0xf);
            cs1[22] = (char) (cs1[19] ^ 0x1d);
            cs1[13] = (char) (cs1[2] ^ 0x41);
            cs1[0] = (char) (cs1[48] ^ 0x30);
            cs1[36] = (char) (cs1[23] ^ 0x1b);
            cs1[9] = (char) (cs1[48] ^ 0x45);
            cs1[15] = (char) (cs1[45] ^ 2);
            cs1[25] = (char) (cs1[15] ^ 1);
            cs1[28] = (char) (cs1[13] ^ 0x41);
            cs1[38] = (char) (cs1[35] ^ 0xb);
            cs1[24] = (char) (cs1[30] ^ 0xe);
            cs1[49] = (char) (cs1[5] ^ 0x17);
            cs1[17] = (char) (cs1[31] ^ 0xe);
            cs1[21] = (char) (cs1[48] ^ 4);
            cs1[46] = (char) (cs1[23] ^ 0x49);
            cs1[18] = (char) (cs1[8] ^ 9);
            cs1[11] = (char) (cs1[8] ^ 0xa);
            cs1[1] = (char) (cs1[19] ^ 7);
            cs1[26] = (char) (cs1[10] ^ 0x47);
            cs1[50] = (char) (cs1[6] ^ 0x56);
            cs1[41] = (char) (cs1[30] ^ 0x18);
            cs1[37] = (char) (cs1[8] ^ 0);
            cs1[27] = (char) (cs1[49] ^ 0x1f);
            cs1[40] = (char) (cs1[33] ^ 0x21);
            Logger.error(tag, new String(cs1).intern(), e);
            return null;
        }
    }

    /**
     * PackageManager.getLaunchIntentForPackage returns null when the package has no launchable
     * activity. This method also returns null after logging any exception, so a null result alone
     * does not tell the two cases apart.
     */
    public static Intent getLaunchIntent(Context context, String str) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(str);
        } catch (Exception e) {
            // The message prefix is derived from the seed at index 39; each later index depends on
            // one assigned earlier.
            char[] cs = new char[44];
            cs[39] = (char) (0x5ccb ^ 0x5cac);
            cs[19] = (char) (cs[39] ^ 0xf);
            cs[14] = (char) (cs[19] ^ 4);
            cs[31] = (char) (cs[39] ^ 8);
            cs[0] = (char) (cs[14] ^ 0x29);
            cs[8] = (char) (cs[39] ^ 0x13);
            cs[28] = (char) (cs[8] ^ 0xd);
            cs[1] = (char) (cs[31] ^ 0x1d);
            cs[36] = (char) (cs[31] ^ 0xc);
            cs[2] = (char) (cs[8] ^ 6);
            cs[5] = (char) (cs[2] ^ 0x52);
            cs[3] = (char) (cs[39] ^ 8);
            cs[40] = (char) (cs[8] ^ 0x11);
            cs[37] = (char) (cs[2] ^ 0x19);
            cs[17] = (char) (cs[0] ^ 0x2b);
            cs[4] = (char) (cs[37] ^ 0x19);
            cs[16] = (char) (cs[19] ^ 0x1d);
            cs[42] = (char) (cs[2] ^ 0x48);
            cs[10] = (char) (cs[42] ^ 0x53);
            cs[25] = (char) (cs[39] ^ 0x11);
            cs[11] = (char) (cs[2] ^ 0x1c);
            cs[24] = (char) (cs[8] ^ 0x1d);
            cs[35] = (char) (cs[2] ^ 0x13);
            cs[23] = (char) (cs[1] ^ 6);
            cs[29] = (char) (cs[0] ^ 0x65);
            cs[15] = (char) (cs[5] ^ 0x41);
            cs[18] = (char) (cs[40] ^ 6);
            cs[27] = (char) (cs[35] ^ 0x15);
            cs[43] = (char) (cs[25] ^ 0x56);
            cs[21] = (char) (cs[0] ^ 0x24);
            cs[34] = (char) (cs[35] ^ 0x11);
            cs[6] = (char) (cs[25] ^ 0x11);
            cs[32] = (char) (cs[5] ^ 0x52);
            cs[22] = (char) (cs[43] ^ 0x43);
            cs[9] = (char) (cs[36] ^ 0x17);
            cs[41] = (char) (cs[37] ^ 0x4b);
            cs[12] = (char) (cs[37] ^ 0xc);
            cs[30] = (char) (cs[14] ^ 0xa);
            cs[7] = (char) (cs[14] ^ 9);
            cs[26] = (char) (cs[42] ^ 0x53);
            cs[20] = (char) (cs[11] ^ 0x4e);
            cs[33] = (char) (cs[42] ^ 0x1a);
            cs[38] = (char) (cs[14] ^ 0xd);
            cs[13] = (char) (cs[39] ^ 0x47);
            // The package name str is appended to the prefix so the error log names the package
            // whose launch intent failed.
            String message = new String(cs).intern() + str;
            char[] cs1 = new char[7];
            cs1[6] = (char) (0x6c82 ^ 0x6cee);
            cs1[3] = (char) (cs1[6] ^ 0x39);
            cs1[5] = (char) (cs1[3] ^ 0x3c);
            cs1[4] = (char) (cs1[5] ^ 0x1d);
            cs1[2] = (char) (cs1[3] ^ 0x25);
            cs1[1] = (char) (cs1[6] ^ 0x1c);
            cs1[0] = (char) (cs1[2] ^ 0x31);
            Logger.error(new String(cs1).intern(), message, e);
            return null;
        }
    }

    /**
     * Posts the given notification only when all three checks pass: notification is non-null, a
     * NotificationManager exists, and NotificationManagerCompat reports notifications as enabled. Each
     * early exit is logged at debug level and returns without posting. cls is read only on the
     * posting path, so a null cls fails there and ends up in the catch block below.
     */
    public static void showNotification(Context context, Notification notification, Class cls) {
        // This tag is shared by every log call in the method, so it is built once before any
        // branch.
        char[] cs = new char[7];
        cs[3] = (char) (0xffffef70 ^ 0xffffef25);
        cs[1] = (char) (cs[3] ^ 0x25);
        cs[0] = (char) (cs[1] ^ 0x31);
        cs[5] = (char) (cs[0] ^ 0x28);
        cs[6] = (char) (cs[3] ^ 0x39);
        cs[4] = (char) (cs[6] ^ 0x18);
        cs[2] = (char) (cs[3] ^ 0x25);
        String tag = new String(cs).intern();
        // Checking the notification first avoids a system service lookup when there is nothing to
        // post.
        if (notification == null) {
            char[] cs1 = new char[34];
            cs1[7] = (char) (0xffff9ca6 ^ 0xffff9cc7);
            cs1[32] = (char) (cs1[7] ^ 6);
            cs1[29] = (char) (cs1[7] ^ 0x16);
            cs1[24] = (char) (cs1[32] ^ 0x13);
            cs1[30] = (char) (cs1[29] ^ 0x1e);
            cs1[28] = (char) (cs1[7] ^ 0xe);
            cs1[18] = (char) (cs1[32] ^ 0xb);
            cs1[6] = (char) (cs1[28] ^ 0xc);
            cs1[31] = (char) (cs1[29] ^ 0x19);
            cs1[5] = (char) (cs1[30] ^ 0);
            cs1[3] = (char) (cs1[7] ^ 8);
            cs1[21] = (char) (cs1[28] ^ 0x4f);
            cs1[4] = (char) (cs1[29] ^ 0x11);
            cs1[26] = (char) (cs1[3] ^ 0x1a);
            cs1[11] = (char) (cs1[5] ^ 7);
            cs1[27] = (char) (cs1[32] ^ 0xf);
            cs1[8] = (char) (cs1[6] ^ 0x17);
            cs1[20] = (char) (cs1[8] ^ 0x58);
            cs1[9] = (char) (cs1[31] ^ 7);
            cs1[2] = (char) (cs1[26] ^ 7);
            cs1[22] = (char) (cs1[21] ^ 0x4e);
            cs1[17] = (char) (cs1[7] ^ 0x14);
            cs1[23] = (char) (cs1[22] ^ 1);
            cs1[15] = (char) (cs1[3] ^ 0x49);
            cs1[19] = (char) (cs1[7] ^ 0xd);
            cs1[25] = (char) (cs1[18] ^ 0x4c);
            cs1[10] = (char) (cs1[19] ^ 3);
            cs1[33] = (char) (cs1[23] ^ 0x41);
            cs1[14] = (char) (cs1[24] ^ 7);
            cs1[0] = (char) (cs1[27] ^ 6);
            cs1[13] = (char) (cs1[21] ^ 0x49);
            cs1[16] = (char) (cs1[2] ^ 0x1a);
            cs1[12] = (char) (cs1[11] ^ 0x4e);
            cs1[1] = (char) (cs1[4] ^ 9);
            Logger.debug(tag, new String(cs1).intern());
            return;
        }
        // The result can be null if getNotificationManager failed and logged an error; in that
        // case this method adds only a debug line.
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager == null) {
            char[] cs1 = new char[41];
            cs1[34] = (char) (0xffffcb28 ^ 0xffffcb40);
            cs1[8] = (char) (cs1[34] ^ 0x1c);
            cs1[32] = (char) (cs1[8] ^ 0x54);
            cs1[37] = (char) (cs1[8] ^ 0x1d);
            cs1[35] = (char) (cs1[34] ^ 7);
            cs1[18] = (char) (cs1[8] ^ 6);
            cs1[5] = (char) (cs1[32] ^ 0x49);
            cs1[33] = (char) (cs1[34] ^ 0x1b);
            cs1[28] = (char) (cs1[35] ^ 0x4f);
            cs1[26] = (char) (cs1[5] ^ 5);
            cs1[9] = (char) (cs1[37] ^ 0);
            cs1[2] = (char) (cs1[28] ^ 0x54);
            cs1[10] = (char) (cs1[33] ^ 0x1c);
            cs1[25] = (char) (cs1[18] ^ 0x1e);
            cs1[23] = (char) (cs1[25] ^ 2);
            cs1[20] = (char) (cs1[2] ^ 0x1d);
            cs1[22] = (char) (cs1[37] ^ 0x49);
            cs1[31] = (char) (cs1[2] ^ 0);
            cs1[17] = (char) (cs1[34] ^ 0xd);
            cs1[1] = (char) (cs1[8] ^ 0x1b);
            cs1[39] = (char) (cs1[31] ^ 0x13);
            cs1[16] = (char) (cs1[22] ^ 0x47);
            cs1[13] = (char) (cs1[16] ^ 6);
            cs1[36] = (char) (cs1[20] ^ 0x1e);
            cs1[30] = (char) (cs1[26] ^ 3);
            cs1[38] = (char) (cs1[8] ^ 0x1a);
            cs1[6] = (char) (cs1[33] ^ 0x10);
            cs1[3] = (char) (cs1[9] ^ 0);
            cs1[27] = (char) (cs1[33] ^ 0x5f);
            cs1[19] = (char) (cs1[1] ^ 0x4f);
            cs1[11] = (char) (cs1[17] ^ 0xb);
            cs1[29] = (char) (cs1[27] ^ 0x42);
            cs1[40] = (char) (cs1[17] ^ 0x4b);
            cs1[15] = (char) (cs1[36] ^ 0x16);
            cs1[4] = (char) (cs1[19] ^ 0x46);
            cs1[14] = (char) (cs1[29] ^ 0);
            cs1[12] = (char) (cs1[37] ^ 0x24);
            cs1[21] = (char) (cs1[22] ^ 0x53);
            cs1[7] = (char) (cs1[20] ^ 8);
            cs1[24] = (char) (cs1[40] ^ 0x5b);
            cs1[0] = (char) (cs1[31] ^ 0x3a);
            Logger.debug(tag, new String(cs1).intern());
            return;
        }
        try {
            // The enabled state is read inside the try block, so a failure in NotificationManagerCompat
            // is caught and logged instead of propagating to the caller.
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            char[] cs1 = new char[25];
            cs1[23] = (char) (0xffffbb88 ^ 0xffffbbb2);
            cs1[7] = (char) (cs1[23] ^ 0x5c);
            cs1[13] = (char) (cs1[23] ^ 0x55);
            cs1[6] = (char) (cs1[23] ^ 0x53);
            cs1[14] = (char) (cs1[7] ^ 8);
            cs1[0] = (char) (cs1[13] ^ 0xe);
            cs1[19] = (char) (cs1[6] ^ 0x1e);
            cs1[17] = (char) (cs1[23] ^ 0x56);
            cs1[20] = (char) (cs1[0] ^ 4);
            cs1[11] = (char) (cs1[6] ^ 0x1d);
            cs1[1] = (char) (cs1[23] ^ 0x48);
            cs1[21] = (char) (cs1[19] ^ 0x13);
            cs1[10] = (char) (cs1[6] ^ 8);
            cs1[3] = (char) (cs1[17] ^ 0x22);
            cs1[16] = (char) (cs1[21] ^ 8);
            cs1[12] = (char) (cs1[23] ^ 0x53);
            cs1[9] = (char) (cs1[11] ^ 0x17);
            cs1[18] = (char) (cs1[16] ^ 3);
            cs1[22] = (char) (cs1[11] ^ 0x54);
            cs1[4] = (char) (cs1[13] ^ 0);
            cs1[15] = (char) (cs1[12] ^ 0x28);
            cs1[5] = (char) (cs1[10] ^ 0x15);
            cs1[24] = (char) (cs1[14] ^ 0x4e);
            cs1[8] = (char) (cs1[14] ^ 7);
            cs1[2] = (char) (cs1[21] ^ 1);
            // The boolean is appended as text, so the log line ends with "true" or "false".
            Logger.debug(tag, new String(cs1).intern() + enabled);
            // When notifications are disabled, nothing is posted and no error is logged; the debug
            // line above is the only trace.
            if (enabled) {
                char[] cs2 = new char[22];
                cs2[8] = (char) (0xffffcfe3 ^ 0xffffcf8a);
                cs2[1] = (char) (cs2[8] ^ 0x1a);
                cs2[3] = (char) (cs2[8] ^ 0x1d);
                cs2[14] = (char) (cs2[8] ^ 0);
                cs2[13] = (char) (cs2[8] ^ 0x1d);
                cs2[6] = (char) (cs2[13] ^ 0x1b);
                cs2[18] = (char) (cs2[3] ^ 0);
                cs2[21] = (char) (cs2[1] ^ 0x2c);
                cs2[16] = (char) (cs2[8] ^ 7);
                cs2[20] = (char) (cs2[18] ^ 0x13);
                cs2[9] = (char) (cs2[6] ^ 9);
                cs2[15] = (char) (cs2[20] ^ 8);
                cs2[0] = (char) (cs2[13] ^ 0x1c);
                cs2[12] = (char) (cs2[14] ^ 8);
                cs2[2] = (char) (cs2[9] ^ 0);
                cs2[10] = (char) (cs2[12] ^ 8);
                cs2[4] = (char) (cs2[10] ^ 0x36);
                cs2[11] = (char) (cs2[0] ^ 0xb);
                cs2[19] = (char) (cs2[0] ^ 9);
                cs2[17] = (char) (cs2[19] ^ 0x3e);
                cs2[7] = (char) (cs2[18] ^ 0);
                cs2[5] = (char) (cs2[19] ^ 0xf);
                // The notification tag combines a fixed prefix with the given class name
                String notificationTag = new String(cs2).intern() + cls.getName();
                char[] cs3 = new char[29];
                cs3[1] = (char) (0xffffecc3 ^ 0xffffecab);
                cs3[8] = (char) (cs3[1] ^ 6);
                cs3[9] = (char) (cs3[1] ^ 7);
                cs3[16] = (char) (cs3[1] ^ 0x1c);
                cs3[25] = (char) (cs3[1] ^ 0xf);
                cs3[20] = (char) (cs3[8] ^ 0x4e);
                cs3[11] = (char) (cs3[8] ^ 7);
                cs3[6] = (char) (cs3[11] ^ 0xe);
                cs3[28] = (char) (cs3[25] ^ 0x47);
                cs3[21] = (char) (cs3[1] ^ 0x52);
                cs3[13] = (char) (cs3[1] ^ 1);
                cs3[10] = (char) (cs3[28] ^ 0x54);
                cs3[26] = (char) (cs3[10] ^ 0x54);
                cs3[17] = (char) (cs3[26] ^ 0x49);
                cs3[3] = (char) (cs3[26] ^ 0x57);
                cs3[5] = (char) (cs3[17] ^ 7);
                cs3[18] = (char) (cs3[25] ^ 8);
                cs3[27] = (char) (cs3[17] ^ 0x53);
                cs3[7] = (char) (cs3[1] ^ 0x48);
                cs3[12] = (char) (cs3[25] ^ 1);
                cs3[24] = (char) (cs3[20] ^ 0x41);
                cs3[4] = (char) (cs3[16] ^ 0x1d);
                cs3[14] = (char) (cs3[17] ^ 0xa);
                cs3[23] = (char) (cs3[18] ^ 0x3b);
                cs3[19] = (char) (cs3[5] ^ 0);
                cs3[2] = (char) (cs3[3] ^ 0x18);
                cs3[0] = (char) (cs3[14] ^ 0x30);
                cs3[15] = (char) (cs3[5] ^ 0xf);
                cs3[22] = (char) (cs3[24] ^ 0x41);
                // Logs the full tag before posting, which helps when matching it against a later
                // cancel.
                Logger.debug(tag, new String(cs3).intern() + notificationTag);
                // notify replaces any notification already shown with the same tag and id, so a
                // second call for the same class updates it instead of adding a new one. 121
                // equals the 0x79 passed to cancel in cancelNotification.
                notificationManager.notify(notificationTag, 121, notification);
            }
        } catch (Exception e) {
            // Any exception from the settings lookup, cls.getName() or notify lands here. It is
            // logged as an error and the method returns normally without posting.
            char[] cs1 = new char[26];
            cs1[7] = (char) (0xffffb4df ^ 0xffffb4b7);
            cs1[10] = (char) (cs1[7] ^ 1);
            cs1[0] = (char) (cs1[7] ^ 0x2d);
            cs1[5] = (char) (cs1[0] ^ 0x65);
            cs1[15] = (char) (cs1[0] ^ 0x2a);
            cs1[3] = (char) (cs1[5] ^ 0x4f);
            cs1[21] = (char) (cs1[10] ^ 8);
            cs1[25] = (char) (cs1[15] ^ 1);
            cs1[4] = (char) (cs1[5] ^ 0x52);
            cs1[24] = (char) (cs1[0] ^ 0x2a);
            cs1[14] = (char) (cs1[21] ^ 0xf);
            cs1[18] = (char) (cs1[24] ^ 9);
            cs1[23] = (char) (cs1[7] ^ 1);
            cs1[22] = (char) (cs1[4] ^ 6);
            cs1[9] = (char) (cs1[24] ^ 0x18);
            cs1[2] = (char) (cs1[15] ^ 0x1d);
            cs1[11] = (char) (cs1[15] ^ 1);
            cs1[20] = (char) (cs1[3] ^ 0xc);
            cs1[19] = (char) (cs1[18] ^ 0xf);
            cs1[17] = (char) (cs1[9] ^ 0x1e);
            cs1[1] = (char) (cs1[23] ^ 0x1b);
            cs1[16] = (char) (cs1[11] ^ 0x1a);
            cs1[12] = (char) (cs1[22] ^ 0x13);
            cs1[6] = (char) (cs1[17] ^ 0x1a);
            cs1[8] = (char) (cs1[14] ^ 1);
            cs1[13] = (char) (cs1[5] ^ 0);
            Logger.error(tag, new String(cs1).intern(), e);
        }
    }

    /**
     * ApplicationInfo.logo is 0 when the app declares no logo; in that case the icon resource id
     * is returned instead. The icon can also be 0, so callers may still receive 0.
     */
    public static int getAppIconResId(Context context) {
        int i = context.getApplicationInfo().logo;
        return i == 0 ? context.getApplicationInfo().icon : i;
    }
}
