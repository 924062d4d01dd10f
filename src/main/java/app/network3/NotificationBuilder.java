/*
 * Builds a NotificationCompat.Builder for one notification and turns a raw sound resource id into
 * a URI. buildNotification logs the app name and picks small and large icons with fallbacks. It
 * then prepares a tap intent to the given activity class with two fixed extras, wraps it in a
 * PendingIntent passed through PendingIntentHelper, and sets the title, text and sound, light and
 * vibration defaults. getSoundUri is also used by NotificationPresenter for channel sound. Several
 * literal strings are assembled at run time from XOR chains; charsFor produces one of them from a
 * seed.
 */
package app.network3;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.device.DeviceInfo;
import app.log.Logger;
import app.setup.PendingIntentHelper;
import app.util3.AssetUtils;
import app.util3.DataUtils;
import app.util3.NotificationHelper;

/**
 * Holds only static members and is used only through them in the code shown.
 */
public abstract class NotificationBuilder {

    /**
     * Returns a new builder with no channel set, so on Android O and later the caller must attach
     * one, as NotificationPresenter.applyChannelId does. Despite its name, channelId becomes the
     * notification's content text; NotificationPresenter passes the message text here.
     */
    public static NotificationCompat.Builder buildNotification(Context context, DeviceInfo sdkConfig,
                                                    String channelId, int smallIconRes, int largeIconRes, int soundRes,
                                                    Class hsActivityClass) {
        // The app name from the device info is both logged and used as the notification title.
        String appPackageName = sdkConfig.getAppName();
        // When DataUtils.isNotEmpty rejects channelId, it is replaced by an interned literal
        // before it is set as the content text further down.
        if(!DataUtils.isNotEmpty(channelId)) {
            channelId = "".intern();
        }

        // Each element is derived by XOR from an element set earlier, so the assignment order must
        // be kept; reordering would make later elements read the default zero char.
        char[] prefixChars = new char[41];
        prefixChars[11] = (char)(0x49a5 ^ 0x49d5);
        prefixChars[22] = (char)(prefixChars[11] ^ 0x19);
        prefixChars[18] = (char)(prefixChars[22] ^ 6);
        prefixChars[21] = (char)(prefixChars[18] ^ 9);
        prefixChars[13] = (char)(prefixChars[11] ^ 0x1f);
        prefixChars[6] = (char)(prefixChars[18] ^ 1);
        prefixChars[38] = (char)(prefixChars[18] ^ 0x4f);
        prefixChars[33] = (char)(prefixChars[38] ^ 0x74);
        prefixChars[40] = (char)(prefixChars[13] ^ 0x4f);
        prefixChars[24] = (char)(prefixChars[33] ^ 0x35);
        prefixChars[8] = (char)(prefixChars[40] ^ 0);
        prefixChars[31] = (char)(prefixChars[40] ^ 0x2a);
        prefixChars[23] = (char)(prefixChars[38] ^ 0x43);
        prefixChars[3] = (char)(prefixChars[6] ^ 0xf);
        prefixChars[12] = (char)(prefixChars[38] ^ 0x50);
        prefixChars[7] = (char)(prefixChars[23] ^ 4);
        prefixChars[14] = (char)(prefixChars[8] ^ 0x52);
        prefixChars[26] = (char)(prefixChars[7] ^ 0xe);
        prefixChars[15] = (char)(prefixChars[3] ^ 0x15);
        prefixChars[28] = (char)(prefixChars[31] ^ 0x64);
        prefixChars[35] = (char)(prefixChars[8] ^ 0x54);
        prefixChars[29] = (char)(prefixChars[6] ^ 0x4e);
        prefixChars[10] = (char)(prefixChars[40] ^ 0x55);
        prefixChars[39] = (char)(prefixChars[31] ^ 0x30);
        prefixChars[30] = (char)(prefixChars[12] ^ 0x4a);
        prefixChars[0] = (char)(prefixChars[14] ^ 0x31);
        prefixChars[1] = (char)(prefixChars[21] ^ 0x14);
        prefixChars[17] = (char)(prefixChars[15] ^ 0x1a);
        prefixChars[20] = (char)(prefixChars[22] ^ 0);
        prefixChars[27] = (char)(prefixChars[17] ^ 1);
        prefixChars[5] = (char)(prefixChars[3] ^ 8);
        prefixChars[34] = (char)(prefixChars[0] ^ 0x2a);
        prefixChars[25] = (char)(prefixChars[40] ^ 0x54);
        prefixChars[4] = (char)(prefixChars[24] ^ 0x15);
        prefixChars[16] = (char)(prefixChars[30] ^ 0x1a);
        prefixChars[2] = (char)(prefixChars[12] ^ 0x15);
        prefixChars[19] = (char)(prefixChars[16] ^ 0x54);
        prefixChars[9] = (char)(prefixChars[0] ^ 0x10);
        prefixChars[32] = (char)(prefixChars[39] ^ 0x1a);
        prefixChars[36] = (char)(prefixChars[27] ^ 3);
        prefixChars[37] = (char)(prefixChars[33] ^ 0x31);
        // The prefix and app name are joined and logged at debug level under a tag built the same
        // way.
        String logMessage = new String(prefixChars).intern() + appPackageName;
        char[] tagChars = new char[9];
        tagChars[1] = (char)(0x3797 ^ 0x37d3);
        tagChars[0] = (char)(tagChars[1] ^ 0x17);
        tagChars[3] = (char)(tagChars[0] ^ 0xb);
        tagChars[5] = (char)(tagChars[1] ^ 0x2b);
        tagChars[7] = (char)(tagChars[1] ^ 0x2d);
        tagChars[2] = (char)(tagChars[3] ^ 0x13);
        tagChars[4] = (char)(tagChars[2] ^ 5);
        tagChars[6] = (char)(tagChars[1] ^ 0x30);
        tagChars[8] = (char)(tagChars[2] ^ 0x2d);
        Logger.debug(new String(tagChars).intern(), logMessage);

        // The app icon is the fallback; smallIconRes replaces it only when AssetUtils.hasResource
        // accepts it, so a rejected id never reaches setSmallIcon.
        int smallIcon = NotificationHelper.getAppIconResId(context);
        if(AssetUtils.hasResource(context, smallIconRes)) {
            smallIcon = smallIconRes;
        }

        // Stays null when largeIconRes is rejected, and then no large icon is set on the builder.
        Bitmap largeIcon = null;
        if(AssetUtils.hasResource(context, largeIconRes)) {
            largeIcon = BitmapFactory.decodeResource(context.getResources(), largeIconRes);
        }

        // A tap starts hsActivityClass; the two extras below are fixed key and value pairs added
        // to every such intent.
        Intent notificationIntent = new Intent(context, hsActivityClass);
        char[] keyChars = new char[12];
        keyChars[3] = (char)(0xffffb6fb ^ 0xffffb6ad);
        keyChars[1] = (char)(keyChars[3] ^ 0x13);
        keyChars[5] = (char)(keyChars[3] ^ 0x15);
        keyChars[8] = (char)(keyChars[3] ^ 0x1b);
        keyChars[6] = (char)(keyChars[1] ^ 0);
        keyChars[10] = (char)(keyChars[3] ^ 0x12);
        keyChars[2] = (char)(keyChars[1] ^ 0x17);
        keyChars[9] = (char)(keyChars[3] ^ 0x19);
        keyChars[4] = (char)(keyChars[5] ^ 0xa);
        keyChars[0] = (char)(keyChars[6] ^ 0x16);
        keyChars[7] = (char)(keyChars[8] ^ 0x12);
        keyChars[11] = (char)(keyChars[7] ^ 0x1a);
        String extraKey = new String(keyChars).intern();
        char[] valueChars = new char[20];
        valueChars[8] = (char)(0x4c18 ^ 0x4c4b);
        valueChars[1] = (char)(valueChars[8] ^ 0x16);
        valueChars[2] = (char)(valueChars[8] ^ 0x11);
        valueChars[3] = (char)(valueChars[1] ^ 6);
        valueChars[19] = (char)(valueChars[3] ^ 4);
        valueChars[15] = (char)(valueChars[19] ^ 0x18);
        valueChars[6] = (char)(valueChars[15] ^ 0xb);
        valueChars[4] = (char)(valueChars[15] ^ 0x17);
        valueChars[7] = (char)(valueChars[4] ^ 0x17);
        valueChars[13] = (char)(valueChars[7] ^ 0x1c);
        valueChars[14] = (char)(valueChars[7] ^ 0x1a);
        valueChars[5] = (char)(valueChars[1] ^ 4);
        valueChars[18] = (char)(valueChars[1] ^ 4);
        valueChars[10] = (char)(valueChars[19] ^ 0x15);
        valueChars[16] = (char)(valueChars[7] ^ 0x19);
        valueChars[9] = (char)(valueChars[6] ^ 0x11);
        valueChars[17] = (char)(valueChars[15] ^ 0x13);
        valueChars[11] = (char)(valueChars[7] ^ 9);
        valueChars[12] = (char)(valueChars[17] ^ 5);
        valueChars[0] = (char)(valueChars[1] ^ 0x12);
        notificationIntent.putExtra(extraKey, new String(valueChars).intern());
        char[] secondKeyChars = new char[6];
        secondKeyChars[4] = (char)(0xffffd26c ^ 0xffffd20f);
        secondKeyChars[2] = (char)(secondKeyChars[4] ^ 0x16);
        secondKeyChars[1] = (char)(secondKeyChars[2] ^ 0x1a);
        secondKeyChars[5] = (char)(secondKeyChars[2] ^ 0x10);
        secondKeyChars[3] = (char)(secondKeyChars[1] ^ 0x1d);
        secondKeyChars[0] = (char)(secondKeyChars[2] ^ 6);
        String secondExtraKey = new String(secondKeyChars).intern();
        char[] secondValueChars = new char[12];
        secondValueChars[4] = (char)(0xffffa369 ^ 0xffffa30f);
        secondValueChars[2] = (char)(secondValueChars[4] ^ 0x12);
        secondValueChars[8] = (char)(secondValueChars[4] ^ 0x12);
        secondValueChars[5] = (char)(secondValueChars[2] ^ 0x1d);
        secondValueChars[10] = (char)(secondValueChars[4] ^ 9);
        secondValueChars[9] = (char)(secondValueChars[8] ^ 0x1d);
        secondValueChars[3] = (char)(secondValueChars[10] ^ 6);
        secondValueChars[1] = (char)(secondValueChars[3] ^ 6);
        secondValueChars[7] = (char)(secondValueChars[1] ^ 0xe);
        secondValueChars[0] = (char)(secondValueChars[8] ^ 0x1a);
        secondValueChars[6] = (char)(secondValueChars[7] ^ 2);
        secondValueChars[11] = (char)(secondValueChars[10] ^ 1);
        notificationIntent.putExtra(secondExtraKey, new String(secondValueChars).intern());
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from outside an activity
        // context, which is the case when the pending intent fires.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_IMMUTABLE exists from API 23, so older releases use 0; apps targeting Android 12 or
        // later must pass a mutability flag.
        int flags = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        // 50 is the request code for the pending intent
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 50, notificationIntent, flags);

        // Whatever PendingIntentHelper.passThroughIntent returns replaces the original and becomes
        // the content intent.
        pendingIntent = PendingIntentHelper.passThroughIntent(context, pendingIntent);

        // This single-argument constructor sets no channel, which is why the channel is applied
        // after build().
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(smallIcon);
        builder.setContentTitle(appPackageName);

        builder.setContentText(channelId);

        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        if(largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }

        // Cases for the defaults below. No custom sound with permission gives DEFAULT_ALL. No
        // custom sound without permission gives sound and lights. A custom sound with permission
        // gives the URI plus lights and vibration. A custom sound without permission gives the URI
        // plus lights only. Vibration is therefore requested only when hasPermission is true.
        Uri soundUri = getSoundUri(context, soundRes);
        // The permission name comes from charsFor; the seed expression is folded into one element,
        // and the cast to char keeps only its low 16 bits.
        char[] permissionChars = charsFor(1907359364 - 1510257369 - 55);
        String permission = new String(permissionChars).intern();
        boolean hasPermission = NotificationHelper.hasPermission(context, permission);

        if(soundUri == null) {
            if(hasPermission) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            } else {
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            }
        } else {
            // An explicit sound takes the place of DEFAULT_SOUND, so it is left out of the
            // defaults here; on Android O and later the channel's sound applies instead.
            builder.setSound(soundUri);
            if(hasPermission) {
                builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
            } else {
                builder.setDefaults(Notification.DEFAULT_LIGHTS);
            }
        }
        return builder;
    }

    /**
     * Builds a URI from a fixed prefix, the package name, a separator and the id. For example,
     * package com.example.app and id 2131755008 give prefix + com.example.app + separator +
     * 2131755008. An id of 0 means no custom sound and yields null. Nonzero ids are not checked
     * for existence.
     */
    public static Uri getSoundUri(Context context, int soundResId) {
        Uri soundUri = null;
        if(soundResId != 0) {
            char[] cs = new char[19];
            cs[13] = (char)(0x43a6 ^ 0x43d4);
            cs[5] = (char)(cs[13] ^ 0x1b);
            cs[7] = (char)(cs[5] ^ 0x47);
            cs[1] = (char)(cs[5] ^ 7);
            cs[17] = (char)(cs[5] ^ 0x46);
            cs[9] = (char)(cs[5] ^ 0xc);
            cs[4] = (char)(cs[1] ^ 1);
            cs[8] = (char)(cs[13] ^ 0);
            cs[11] = (char)(cs[17] ^ 0x40);
            cs[15] = (char)(cs[5] ^ 0xc);
            cs[12] = (char)(cs[5] ^ 0x1c);
            cs[0] = (char)(cs[13] ^ 0x13);
            cs[3] = (char)(cs[13] ^ 0);
            cs[18] = (char)(cs[17] ^ 0);
            cs[6] = (char)(cs[13] ^ 0x16);
            cs[14] = (char)(cs[13] ^ 0x11);
            cs[10] = (char)(cs[9] ^ 0x16);
            cs[16] = (char)(cs[17] ^ 0x15);
            cs[2] = (char)(cs[7] ^ 0x4a);
            String soundPath = new String(cs).intern();
            // The running app's package name is used here, not the app name from DeviceInfo.
            String packageName = context.getPackageName();
            char[] separatorChars = {(char)(0xffffa48a ^ 0xffffa4a5)};
            String resource = new String(separatorChars).intern();
            soundUri = Uri.parse(soundPath + packageName + resource + soundResId);
        }
        return soundUri;
    }

    // Builds a char array derived from the given seed
    private static char[] charsFor(int seed) {
        // All 26 elements trace back to cs[12], and each is read only after it has been assigned
        // above it.
        char[] cs = new char[26];
        // The char cast keeps the low 16 bits of the XOR, so seeds that differ only above bit 15
        // yield the same array.
        cs[12] = (char)(0x4b1d ^ seed);
        cs[5] = (char)(cs[12] ^ 0);
        cs[6] = (char)(cs[12] ^ 0xd);
        cs[10] = (char)(cs[6] ^ 0x16);
        cs[20] = (char)(cs[6] ^ 0x2d);
        cs[7] = (char)(cs[20] ^ 0x67);
        cs[19] = (char)(cs[6] ^ 0x32);
        cs[1] = (char)(cs[7] ^ 0x40);
        cs[23] = (char)(cs[7] ^ 0x6f);
        cs[16] = (char)(cs[10] ^ 0x1d);
        cs[13] = (char)(cs[12] ^ 0x1a);
        cs[17] = (char)(cs[1] ^ 0);
        cs[18] = (char)(cs[5] ^ 0x47);
        cs[11] = (char)(cs[17] ^ 3);
        cs[25] = (char)(cs[7] ^ 0x6b);
        cs[21] = (char)(cs[12] ^ 0x2b);
        cs[15] = (char)(cs[18] ^ 0x47);
        cs[24] = (char)(cs[12] ^ 0x3d);
        cs[22] = (char)(cs[13] ^ 0x21);
        cs[4] = (char)(cs[18] ^ 0x41);
        cs[8] = (char)(cs[12] ^ 0x19);
        cs[2] = (char)(cs[7] ^ 0x4a);
        cs[3] = (char)(cs[10] ^ 0);
        cs[0] = (char)(cs[6] ^ 5);
        cs[9] = (char)(cs[5] ^ 0xc);
        cs[14] = (char)(cs[23] ^ 0x32);
        return cs;
    }

}
