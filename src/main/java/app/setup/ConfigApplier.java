/*
 * Turns a raw option map into SDK setup: withDefaults merges caller options over a default map,
 * and each apply or init method reads one or more options and forwards them to a SettingsStore,
 * the Tracker singleton or a NotificationActions object. Option keys are not written as literals;
 * each method rebuilds its key strings in a char array by XOR chains before looking them up.
 * Values are checked with instanceof, so a missing key, a null value or a value of another boxed
 * type falls back to a fixed default or skips the setter. Every method except withDefaults calls
 * opts.get directly, so it needs a non-null map, such as the one withDefaults returns.
 */
package app.setup;

import android.app.Application;
import android.content.Context;

import app.config.SettingsStore;
import app.network3.NotificationActions;
import app.util3.DefaultSettings;
import app.util3.NotificationHelper;
import tracking.Tracker;
import tracking.TrackerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers; being abstract keeps it from being instantiated directly.
 */
public abstract class ConfigApplier {
    /**
     * Returns the default map with the caller's entries copied over it, so a key present in both
     * ends up with the caller's value; for example a default of 1 and a caller value of 5 under
     * one key yields 5.
     */
    public static Map withDefaults(Map opts) {
        // A null map is replaced with an empty one, so the result holds just the defaults.
        if (opts == null) opts = new HashMap();
        Map defaults = DefaultSettings.createDefaults();
        // putAll writes the caller's entries into the map createDefaults returned; the order
        // matters, since putting the defaults in second would let them overwrite caller values.
        defaults.putAll(opts);
        return defaults;
    }

    /**
     * Stores an Integer option through setIntO, using -1 when the key is absent, mapped to null,
     * or holding another type; an Integer 5 gives 5, while a Long 5 or the String "5" both give
     * -1.
     */
    public static void applyIntOption(Map opts, SettingsStore settings) {
        // option key is assembled at runtime
        char[] key = new char[17];
        // Each entry is XORed from this seed constant or from an entry set on an earlier line, so
        // the assignments must stay in this order; moving one up would read a still-zero char and
        // change the key.
        key[9] = (char) (0x1edc ^ 0x1eb9);
        key[8] = (char) (key[9] ^ 0xc);
        key[16] = (char) (key[8] ^ 7);
        key[6] = (char) (key[8] ^ 0x26);
        key[7] = (char) (key[8] ^ 0x1b);
        key[0] = (char) (key[6] ^ 0x3c);
        key[10] = (char) (key[8] ^ 7);
        key[5] = (char) (key[16] ^ 0);
        key[2] = (char) (key[7] ^ 0);
        key[13] = (char) (key[9] ^ 0x11);
        key[3] = (char) (key[8] ^ 0xc);
        key[12] = (char) (key[16] ^ 0xf);
        key[4] = (char) (key[7] ^ 0x17);
        key[14] = (char) (key[5] ^ 7);
        key[1] = (char) (key[2] ^ 0x11);
        key[11] = (char) (key[7] ^ 6);
        key[15] = (char) (key[5] ^ 1);
        int intO = -1;
        // Interning yields the canonical String instance; the lookup itself still matches by
        // equals and hashCode.
        Object rawIntO = opts.get(new String(key).intern());
        if (rawIntO instanceof Integer) intO = (Integer) rawIntO;
        settings.setIntO(intO);
    }

    /**
     * Initializes the Tracker singleton with the application, one boolean option and a
     * TrackerListener created fresh on every call and not kept by this class.
     */
    public static void initSdk(Application application, Map opts) {
        // option key is assembled at runtime
        char[] key = new char[23];
        // Same order-dependent XOR chain as in applyIntOption, seeded by this line.
        key[15] = (char) (0xffffad72 ^ 0xffffad26);
        key[8] = (char) (key[15] ^ 0x32);
        key[12] = (char) (key[8] ^ 5);
        key[20] = (char) (key[15] ^ 0x3d);
        key[17] = (char) (key[15] ^ 0x35);
        key[14] = (char) (key[20] ^ 0xc);
        key[11] = (char) (key[8] ^ 0x1f);
        key[4] = (char) (key[15] ^ 0x35);
        key[3] = (char) (key[11] ^ 0xc);
        key[2] = (char) (key[11] ^ 0x17);
        key[1] = (char) (key[20] ^ 8);
        key[21] = (char) (key[3] ^ 0x1b);
        key[7] = (char) (key[21] ^ 7);
        key[5] = (char) (key[11] ^ 0x15);
        key[19] = (char) (key[14] ^ 0xe);
        key[22] = (char) (key[19] ^ 0xc);
        key[6] = (char) (key[7] ^ 0x25);
        key[13] = (char) (key[4] ^ 0xd);
        key[18] = (char) (key[11] ^ 0x1a);
        key[10] = (char) (key[5] ^ 0xf);
        key[9] = (char) (key[20] ^ 0xc);
        key[16] = (char) (key[2] ^ 0x1c);
        key[0] = (char) (key[13] ^ 1);
        Object rawEnableLegacyClientIdentifiers = opts.get(new String(key).intern());
        // Only a Boolean TRUE enables the flag; a missing key, null, Boolean FALSE or the String
        // "true" all pass false.
        boolean hasEnableLegacyClientIdentifiers = (rawEnableLegacyClientIdentifiers instanceof Boolean) && (Boolean) rawEnableLegacyClientIdentifiers;
        Tracker.getInstance().initialize(application, hasEnableLegacyClientIdentifiers, new TrackerListener());
    }

    /**
     * Stores a Boolean option through setBooleanA, defaulting to true, the opposite of initSdk's
     * default, so only an explicit Boolean FALSE turns it off; the String "false" leaves it true.
     */
    public static void applyBooleanOption(Map opts, SettingsStore settings) {
        // option key is assembled at runtime
        char[] key = new char[23];
        // Same order-dependent XOR chain, seeded by this line.
        key[11] = (char) (0x6014 ^ 0x605a);
        key[19] = (char) (key[11] ^ 0x3a);
        key[9] = (char) (key[19] ^ 4);
        key[16] = (char) (key[11] ^ 0x27);
        key[20] = (char) (key[16] ^ 0);
        key[2] = (char) (key[20] ^ 8);
        key[14] = (char) (key[2] ^ 8);
        key[21] = (char) (key[19] ^ 0x1b);
        key[17] = (char) (key[9] ^ 0x13);
        key[12] = (char) (key[17] ^ 0xc);
        key[0] = (char) (key[16] ^ 0xc);
        key[6] = (char) (key[2] ^ 0x28);
        key[8] = (char) (key[19] ^ 0x35);
        key[3] = (char) (key[8] ^ 0x23);
        key[22] = (char) (key[12] ^ 1);
        key[1] = (char) (key[11] ^ 0x20);
        key[15] = (char) (key[8] ^ 0x27);
        key[10] = (char) (key[14] ^ 0x19);
        key[18] = (char) (key[17] ^ 2);
        key[5] = (char) (key[20] ^ 0xc);
        key[7] = (char) (key[12] ^ 1);
        key[4] = (char) (key[10] ^ 0x1c);
        key[13] = (char) (key[10] ^ 4);
        boolean boolA = true;
        Object rawFlag = opts.get(new String(key).intern());
        if (rawFlag instanceof Boolean) boolA = (Boolean) rawFlag;
        settings.setBooleanA(boolA);
    }

    /**
     * Copies up to four notification options into actions: user id, icon, color and priority. Each
     * is handled on its own; a missing or wrongly typed value skips only its own setter, and the
     * others still apply.
     */
    public static void applyOptions(Context context, NotificationActions actions, Map opts) {
        // The package name is read once and passed to every resource-name lookup below.
        String pkg = context.getPackageName();

        // option keys and resource types are assembled at runtime
        char[] userIdKey = new char[21];
        // Every key and resource type in this method uses the same order-dependent chain, each
        // array seeded by its first assignment.
        userIdKey[9] = (char) (0x55de ^ 0x55b7);
        userIdKey[19] = (char) (userIdKey[9] ^ 0x20);
        userIdKey[10] = (char) (userIdKey[9] ^ 6);
        userIdKey[3] = (char) (userIdKey[9] ^ 0);
        userIdKey[11] = (char) (userIdKey[19] ^ 0x27);
        userIdKey[16] = (char) (userIdKey[3] ^ 7);
        userIdKey[6] = (char) (userIdKey[16] ^ 0xd);
        userIdKey[20] = (char) (userIdKey[6] ^ 7);
        userIdKey[14] = (char) (userIdKey[16] ^ 0xf);
        userIdKey[13] = (char) (userIdKey[6] ^ 0xb);
        userIdKey[7] = (char) (userIdKey[9] ^ 8);
        userIdKey[1] = (char) (userIdKey[3] ^ 6);
        userIdKey[18] = (char) (userIdKey[11] ^ 2);
        userIdKey[5] = (char) (userIdKey[13] ^ 1);
        userIdKey[17] = (char) (userIdKey[6] ^ 6);
        userIdKey[12] = (char) (userIdKey[14] ^ 0x22);
        userIdKey[15] = (char) (userIdKey[14] ^ 0xf);
        userIdKey[4] = (char) (userIdKey[6] ^ 5);
        userIdKey[0] = (char) (userIdKey[13] ^ 6);
        userIdKey[8] = (char) (userIdKey[7] ^ 0x15);
        userIdKey[2] = (char) (userIdKey[9] ^ 0x1d);
        Object rawUserId = opts.get(new String(userIdKey).intern());
        // Only a String user id is forwarded; any other type is ignored.
        if (rawUserId instanceof String) actions.setUserId((String) rawUserId);

        char[] iconKey = new char[19];
        iconKey[16] = (char) (0x4c4c ^ 0x4c28);
        iconKey[18] = (char) (iconKey[16] ^ 0);
        iconKey[1] = (char) (iconKey[16] ^ 0xb);
        iconKey[10] = (char) (iconKey[1] ^ 0);
        iconKey[13] = (char) (iconKey[1] ^ 0);
        iconKey[5] = (char) (iconKey[1] ^ 6);
        iconKey[2] = (char) (iconKey[1] ^ 0x1b);
        iconKey[7] = (char) (iconKey[18] ^ 5);
        iconKey[6] = (char) (iconKey[18] ^ 7);
        iconKey[12] = (char) (iconKey[1] ^ 0x3c);
        iconKey[9] = (char) (iconKey[10] ^ 6);
        iconKey[3] = (char) (iconKey[5] ^ 0);
        iconKey[4] = (char) (iconKey[13] ^ 9);
        iconKey[0] = (char) (iconKey[3] ^ 7);
        iconKey[11] = (char) (iconKey[5] ^ 7);
        iconKey[8] = (char) (iconKey[4] ^ 0x12);
        iconKey[14] = (char) (iconKey[8] ^ 1);
        iconKey[15] = (char) (iconKey[5] ^ 7);
        iconKey[17] = (char) (iconKey[13] ^ 0x26);
        Object rawIcon = opts.get(new String(iconKey).intern());
        // An Integer is taken as the icon resource id as is, so 42 goes straight to
        // setNotificationIcon(42); a String is treated as a resource name and resolved to an id
        // first.
        if (rawIcon instanceof Integer) actions.setNotificationIcon((Integer) rawIcon);
        else if (rawIcon instanceof String) {
            // Three-char resource type used only for the icon lookup.
            char[] iconType = new char[3];
            iconType[2] = (char) (0xffffb3b9 ^ 0xffffb3ce);
            iconType[0] = (char) (iconType[2] ^ 5);
            iconType[1] = (char) (iconType[2] ^ 0x16);
            actions.setNotificationIcon(NotificationHelper.getResourceId(context, (String) rawIcon, new String(iconType).intern(), pkg));
        }

        char[] colorKey = new char[16];
        colorKey[12] = (char) (0x3f90 ^ 0x3fd9);
        colorKey[7] = (char) (colorKey[12] ^ 0x28);
        colorKey[13] = (char) (colorKey[7] ^ 2);
        colorKey[11] = (char) (colorKey[12] ^ 0x27);
        colorKey[6] = (char) (colorKey[7] ^ 2);
        colorKey[14] = (char) (colorKey[6] ^ 0xc);
        colorKey[9] = (char) (colorKey[6] ^ 0xa);
        colorKey[3] = (char) (colorKey[13] ^ 0xa);
        colorKey[5] = (char) (colorKey[12] ^ 0x20);
        colorKey[0] = (char) (colorKey[11] ^ 0);
        colorKey[1] = (char) (colorKey[9] ^ 6);
        colorKey[15] = (char) (colorKey[0] ^ 0);
        colorKey[8] = (char) (colorKey[9] ^ 0x1d);
        colorKey[4] = (char) (colorKey[13] ^ 5);
        colorKey[10] = (char) (colorKey[13] ^ 0xc);
        colorKey[2] = (char) (colorKey[6] ^ 0x17);
        Object rawColor = opts.get(new String(colorKey).intern());
        // Eight-char resource type built once before the branches because both the color lookup
        // and the priority lookup below pass it.
        char[] resourceTypeChars = new char[8];
        resourceTypeChars[5] = (char) (0xffffdbac ^ 0xffffdbce);
        resourceTypeChars[3] = (char) (resourceTypeChars[5] ^ 0x15);
        resourceTypeChars[2] = (char) (resourceTypeChars[5] ^ 3);
        resourceTypeChars[7] = (char) (resourceTypeChars[5] ^ 7);
        resourceTypeChars[6] = (char) (resourceTypeChars[3] ^ 0x1b);
        resourceTypeChars[4] = (char) (resourceTypeChars[5] ^ 3);
        resourceTypeChars[0] = (char) (resourceTypeChars[4] ^ 5);
        resourceTypeChars[1] = (char) (resourceTypeChars[0] ^ 0x16);
        String resourceType = new String(resourceTypeChars).intern();
        // Color follows the icon rule: an Integer is used directly, a String is resolved through
        // getResourceId.
        if (rawColor instanceof Integer) actions.setNotificationColor((Integer) rawColor);
        else if (rawColor instanceof String)
            actions.setNotificationColor(NotificationHelper.getResourceId(context, (String) rawColor, resourceType, pkg));

        char[] priorityKey = new char[21];
        priorityKey[9] = (char) (0xffffbc54 ^ 0xffffbc3d);
        priorityKey[3] = (char) (priorityKey[9] ^ 0);
        priorityKey[8] = (char) (priorityKey[3] ^ 0x1d);
        priorityKey[13] = (char) (priorityKey[9] ^ 8);
        priorityKey[20] = (char) (priorityKey[8] ^ 0x1a);
        priorityKey[11] = (char) (priorityKey[20] ^ 0);
        priorityKey[1] = (char) (priorityKey[9] ^ 6);
        priorityKey[2] = (char) (priorityKey[1] ^ 0x1b);
        priorityKey[4] = (char) (priorityKey[1] ^ 9);
        priorityKey[6] = (char) (priorityKey[9] ^ 0xa);
        priorityKey[10] = (char) (priorityKey[3] ^ 6);
        priorityKey[15] = (char) (priorityKey[13] ^ 6);
        priorityKey[14] = (char) (priorityKey[13] ^ 0x13);
        priorityKey[19] = (char) (priorityKey[10] ^ 0);
        priorityKey[0] = (char) (priorityKey[14] ^ 0x1c);
        priorityKey[16] = (char) (priorityKey[1] ^ 0xa);
        priorityKey[5] = (char) (priorityKey[19] ^ 6);
        priorityKey[17] = (char) (priorityKey[4] ^ 0x2f);
        priorityKey[7] = (char) (priorityKey[6] ^ 2);
        priorityKey[18] = (char) (priorityKey[2] ^ 0x17);
        priorityKey[12] = (char) (priorityKey[13] ^ 0x2d);
        Object rawPriority = opts.get(new String(priorityKey).intern());
        // Priority follows the same rule; a String value is resolved with the same resource type
        // as the color, and the returned id is what setNotificationPriority receives.
        if (rawPriority instanceof Integer) actions.setNotificationPriority((Integer) rawPriority);
        else if (rawPriority instanceof String)
            actions.setNotificationPriority(NotificationHelper.getResourceId(context, (String) rawPriority, resourceType, pkg));
    }

}
