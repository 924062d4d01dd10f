/*
 * Keeps the application's persistent state in Android SharedPreferences. The constructor binds
 * typed preference wrappers to fixed keys. onInit opens the main preferences file, and the direct
 * getters and setters then read and write it through getPrefs. onInit must run before any method
 * that calls getPrefs, because getPrefs rejects a null file handle. Consent tokens and consent
 * settings carry a priority, and a new one is written only when Consent.canOverride accepts it
 * against the stored priority. The advertising id is cached in fields until a computed expiry
 * time. Every preference key and log text is assembled at runtime from a char array filled by an
 * XOR chain and then interned.
 */
package app.strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Keeps application state in shared preferences.
 */
public final class AppServices extends BaseBundleHelper {
    /**
     * Pairs an empty string with a boxed 0L. It is built once in the static initializer below.
     */
    public static final Pair EMPTY_ENTRY;
    /**
     * Handle to the main preferences file. It stays null until onInit assigns it, and until then
     * getPrefs throws instead of returning it.
     */
    public SharedPreferences preferences;
    /**
     * Second preferences file, named after the package. getPackagePreferences opens it on first
     * use under preferencesLock and returns the same instance after that.
     */
    public SharedPreferences packagePreferences;
    /**
     * Created in onInit with a non-negative minimum interval taken from a feature flag.
     */
    public ThrottledValue throttledValue;
    /**
     * Cached advertising id. It is null until the first fetch in getAdIdInfo, and it becomes the
     * empty string when the fetch throws or the platform reports no id.
     */
    public String adId;
    /**
     * Limit-ad-tracking value from the last successful fetch. A failed fetch leaves it unchanged,
     * so before any success it keeps the field default false.
     */
    public boolean limitAdTracking;
    /**
     * Wall-clock millisecond time until which getAdIdInfo serves the cached adId without fetching
     * again.
     */
    public long adIdExpiry;
    /**
     * Set in onInit. It is true when the first-run marker key was already present in the main file
     * and false when onInit had to write it.
     */
    public boolean previouslyInitialized;
    /**
     * Monitor for the double-checked lazy opening in getPackagePreferences. It is created in the
     * constructor, before any caller can reach that method.
     */
    public Object preferencesLock;
    /**
     * Defaults to 1800000 when nothing is stored. isExpired subtracts this value from the time it
     * is given.
     */
    public final PreferenceLong lastTimestamp;
    /**
     * Boolean preference whose default is true, unlike the other boolean wrappers here, which
     * default to false.
     */
    public final BooleanPreference enabledFlag;
    /**
     * Width that isExpired compares the elapsed difference against. It defaults to 0, so with
     * nothing stored any time strictly after lastTimestamp counts as expired.
     */
    public final PreferenceLong timeWindow;
    public final PreferenceLong trackedTime;
    public final PreferenceValue savedEntry;
    /**
     * Holds the Bundle of parallel int and long arrays that storeLongMap writes and getLongByIdMap
     * turns back into a SparseArray.
     */
    public final BundlePreference longArrayBundle;
    public final BooleanPreference optionFlag;
    public final PreferenceLong markedTime;
    public final PreferenceLong loggedTime;
    public final PreferenceValue storedEntry;
    /**
     * These three wrappers are not final, unlike the other wrappers, so code outside the
     * constructor may replace them.
     */
    public BooleanPreference statusFlag;
    public BooleanPreference stateFlag;
    public PreferenceLong checkedTime;
    public final PreferenceValue cachedEntry;
    public final PreferenceValue recordedEntry;
    public final PreferenceLong savedTime;
    public final BundlePreference extraBundle;

    static {
        // Boxes the zero once so the shared pair holds a Long value and an interned empty key.
        Long zero = 0L;
        String emptyKey = new String(new char[0]).intern();
        EMPTY_ENTRY = new Pair(emptyKey, zero);
    }

    /**
     * Builds every preference wrapper with its key and default value. No preference file is opened
     * here, because the wrappers only keep a back-reference to this instance, and the file handles
     * come later from onInit.
     */
    public AppServices(MeasurementContext context) {
        super(context);
        // Created before the wrappers so the lock exists as soon as construction finishes.
        preferencesLock = new Object();

        String key;
        char[] chars;

        // Each key block allocates an array of the key's exact length. It seeds one slot from the
        // XOR of two constants and derives every other slot from a slot set earlier. The
        // assignment order is therefore part of the result: reading a slot before it is written
        // would yield a zero char, and any change alters the key so that values stored under the
        // old key are no longer found.
        chars = new char[15];
        chars[11] = (char) (0x54c1 ^ 0x54a4);
        chars[10] = (char) (chars[11] ^ 8);
        chars[4] = (char) (chars[11] ^ 0xc);
        chars[6] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[6] ^ 0x1d);
        chars[14] = (char) (chars[10] ^ 0x19);
        chars[0] = (char) (chars[6] ^ 0x1d);
        chars[9] = (char) (chars[6] ^ 7);
        chars[2] = (char) (chars[0] ^ 0);
        chars[5] = (char) (chars[6] ^ 1);
        chars[1] = (char) (chars[6] ^ 0xb);
        chars[7] = (char) (chars[14] ^ 0x2b);
        chars[13] = (char) (chars[0] ^ 6);
        chars[12] = (char) (chars[13] ^ 0x1a);
        chars[8] = (char) (chars[3] ^ 7);
        // Interning makes every construction of the same key share one String instance.
        key = new String(chars).intern();
        // Binds the timestamp wrapper with its 1800000 default. isExpired reads this default
        // whenever no value is stored.
        lastTimestamp = new PreferenceLong(this, key, 1800000L);

        chars = new char[17];
        chars[3] = (char) (0x898 ^ 0x8ea);
        chars[2] = (char) (chars[3] ^ 0x13);
        chars[12] = (char) (chars[2] ^ 0x12);
        chars[9] = (char) (chars[2] ^ 0x3e);
        chars[16] = (char) (chars[9] ^ 0x31);
        chars[14] = (char) (chars[16] ^ 7);
        chars[15] = (char) (chars[9] ^ 0x30);
        chars[1] = (char) (chars[9] ^ 0x2b);
        chars[5] = (char) (chars[3] ^ 0x2d);
        chars[13] = (char) (chars[12] ^ 0);
        chars[6] = (char) (chars[16] ^ 0);
        chars[4] = (char) (chars[14] ^ 0x1d);
        chars[7] = (char) (chars[15] ^ 0xa);
        chars[10] = (char) (chars[16] ^ 0x1d);
        chars[8] = (char) (chars[9] ^ 0x28);
        chars[0] = (char) (chars[1] ^ 7);
        chars[11] = (char) (chars[7] ^ 0);
        key = new String(chars).intern();
        // The enabled flag reads as true until something stores false under this key.
        enabledFlag = new BooleanPreference(this, key, true);

        chars = new char[15];
        // Both constants are ints whose identical high bits cancel in the XOR. The cast to char
        // keeps only the low 16 bits, so sign-extended literals like these still yield an ordinary
        // char.
        chars[12] = (char) (0xffffa019 ^ 0xffffa070);
        chars[10] = (char) (chars[12] ^ 0x36);
        chars[2] = (char) (chars[12] ^ 0x1a);
        chars[14] = (char) (chars[12] ^ 0xc);
        chars[13] = (char) (chars[10] ^ 0x32);
        chars[11] = (char) (chars[2] ^ 7);
        chars[7] = (char) (chars[13] ^ 0x18);
        chars[4] = (char) (chars[11] ^ 0x2b);
        chars[0] = (char) (chars[11] ^ 0x18);
        chars[5] = (char) (chars[7] ^ 5);
        chars[3] = (char) (chars[7] ^ 1);
        chars[6] = (char) (chars[11] ^ 0x15);
        chars[1] = (char) (chars[14] ^ 4);
        chars[9] = (char) (chars[6] ^ 4);
        chars[8] = (char) (chars[0] ^ 0x1f);
        key = new String(chars).intern();
        // Zero default. See isExpired for how a zero window behaves.
        timeWindow = new PreferenceLong(this, key, 0L);

        chars = new char[10];
        chars[3] = (char) (0xffff8b46 ^ 0xffff8b35);
        chars[0] = (char) (chars[3] ^ 0);
        chars[8] = (char) (chars[3] ^ 0x1a);
        chars[6] = (char) (chars[8] ^ 7);
        chars[1] = (char) (chars[6] ^ 0xb);
        chars[9] = (char) (chars[0] ^ 0x17);
        chars[2] = (char) (chars[0] ^ 0);
        chars[5] = (char) (chars[0] ^ 0x1c);
        chars[7] = (char) (chars[9] ^ 0x3b);
        chars[4] = (char) (chars[6] ^ 7);
        key = new String(chars).intern();
        trackedTime = new PreferenceLong(this, key, 0L);

        chars = new char[20];
        chars[5] = (char) (0x673d ^ 0x6758);
        chars[0] = (char) (chars[5] ^ 0xb);
        chars[16] = (char) (chars[5] ^ 0x3a);
        chars[12] = (char) (chars[5] ^ 0xc);
        chars[18] = (char) (chars[12] ^ 0xd);
        chars[9] = (char) (chars[12] ^ 7);
        chars[1] = (char) (chars[18] ^ 0xb);
        chars[19] = (char) (chars[18] ^ 0x17);
        chars[10] = (char) (chars[18] ^ 5);
        chars[11] = (char) (chars[10] ^ 0xd);
        chars[13] = (char) (chars[12] ^ 0x13);
        chars[15] = (char) (chars[12] ^ 0xd);
        chars[2] = (char) (chars[10] ^ 0xf);
        chars[4] = (char) (chars[12] ^ 0x19);
        chars[14] = (char) (chars[19] ^ 0x16);
        chars[8] = (char) (chars[4] ^ 0x1f);
        chars[7] = (char) (chars[11] ^ 0x1f);
        chars[17] = (char) (chars[5] ^ 4);
        chars[6] = (char) (chars[1] ^ 0x1d);
        chars[3] = (char) (chars[10] ^ 0x3e);
        key = new String(chars).intern();
        // A null default means readers of this wrapper must handle a missing value.
        savedEntry = new PreferenceValue(this, key, null);

        chars = new char[38];
        chars[10] = (char) (0xfffff1a5 ^ 0xfffff1d3);
        chars[19] = (char) (chars[10] ^ 0x1f);
        chars[21] = (char) (chars[19] ^ 0xc);
        chars[30] = (char) (chars[21] ^ 0x1c);
        chars[24] = (char) (chars[19] ^ 8);
        chars[37] = (char) (chars[21] ^ 0);
        chars[32] = (char) (chars[30] ^ 0xa);
        chars[7] = (char) (chars[19] ^ 0xa);
        chars[20] = (char) (chars[10] ^ 0x1b);
        chars[23] = (char) (chars[24] ^ 0x15);
        chars[9] = (char) (chars[20] ^ 4);
        chars[28] = (char) (chars[37] ^ 0x3a);
        chars[11] = (char) (chars[7] ^ 6);
        chars[2] = (char) (chars[30] ^ 0xa);
        chars[6] = (char) (chars[20] ^ 8);
        chars[17] = (char) (chars[30] ^ 0x26);
        chars[36] = (char) (chars[32] ^ 0x10);
        chars[34] = (char) (chars[30] ^ 0xc);
        chars[1] = (char) (chars[34] ^ 0x14);
        chars[29] = (char) (chars[9] ^ 0xb);
        chars[3] = (char) (chars[20] ^ 0x19);
        chars[26] = (char) (chars[29] ^ 0x12);
        chars[15] = (char) (chars[37] ^ 0x17);
        chars[14] = (char) (chars[29] ^ 0x17);
        chars[8] = (char) (chars[19] ^ 0xc);
        chars[25] = (char) (chars[21] ^ 8);
        chars[31] = (char) (chars[32] ^ 0x2c);
        chars[12] = (char) (chars[15] ^ 0x16);
        chars[16] = (char) (chars[19] ^ 0);
        chars[5] = (char) (chars[36] ^ 0x11);
        chars[0] = (char) (chars[6] ^ 9);
        chars[35] = (char) (chars[11] ^ 0x17);
        chars[4] = (char) (chars[30] ^ 0x26);
        chars[18] = (char) (chars[35] ^ 6);
        chars[22] = (char) (chars[37] ^ 0x16);
        chars[27] = (char) (chars[6] ^ 0x16);
        chars[33] = (char) (chars[2] ^ 0x1c);
        chars[13] = (char) (chars[34] ^ 0x2a);
        key = new String(chars).intern();
        // Backing store for the id-to-long map. A null default makes getLongByIdMap return an
        // empty map until storeLongMap saves something.
        longArrayBundle = new BundlePreference(this, key, null);

        chars = new char[21];
        chars[1] = (char) (0x7ba0 ^ 0x7bcc);
        chars[13] = (char) (chars[1] ^ 8);
        chars[11] = (char) (chars[1] ^ 9);
        chars[4] = (char) (chars[1] ^ 0x1b);
        chars[14] = (char) (chars[1] ^ 0x15);
        chars[18] = (char) (chars[1] ^ 5);
        chars[8] = (char) (chars[14] ^ 0x14);
        chars[2] = (char) (chars[13] ^ 8);
        chars[9] = (char) (chars[14] ^ 0x16);
        chars[10] = (char) (chars[18] ^ 0x1d);
        chars[0] = (char) (chars[9] ^ 0xe);
        chars[3] = (char) (chars[10] ^ 0x1b);
        chars[19] = (char) (chars[14] ^ 0xd);
        chars[5] = (char) (chars[3] ^ 0x30);
        chars[15] = (char) (chars[10] ^ 0x1a);
        chars[7] = (char) (chars[5] ^ 0x3a);
        chars[12] = (char) (chars[13] ^ 0x3b);
        chars[17] = (char) (chars[12] ^ 0x32);
        chars[20] = (char) (chars[3] ^ 0xa);
        chars[16] = (char) (chars[13] ^ 5);
        chars[6] = (char) (chars[20] ^ 0x17);
        key = new String(chars).intern();
        // Boolean wrapper defaulting to false.
        optionFlag = new BooleanPreference(this, key, false);

        chars = new char[15];
        chars[11] = (char) (0x3726 ^ 0x3752);
        chars[4] = (char) (chars[11] ^ 0);
        chars[0] = (char) (chars[4] ^ 0x12);
        chars[2] = (char) (chars[11] ^ 6);
        chars[10] = (char) (chars[0] ^ 0x39);
        chars[12] = (char) (chars[11] ^ 0x1d);
        chars[9] = (char) (chars[4] ^ 0x1a);
        chars[7] = (char) (chars[2] ^ 2);
        chars[8] = (char) (chars[12] ^ 0xc);
        chars[1] = (char) (chars[11] ^ 0x1d);
        chars[14] = (char) (chars[2] ^ 0x17);
        chars[3] = (char) (chars[14] ^ 0x16);
        chars[13] = (char) (chars[1] ^ 4);
        chars[5] = (char) (chars[10] ^ 0);
        chars[6] = (char) (chars[13] ^ 2);
        key = new String(chars).intern();
        markedTime = new PreferenceLong(this, key, 0L);

        chars = new char[16];
        chars[8] = (char) (0xffff81e7 ^ 0xffff8186);
        chars[1] = (char) (chars[8] ^ 0x11);
        chars[6] = (char) (chars[1] ^ 3);
        chars[12] = (char) (chars[8] ^ 0x15);
        chars[5] = (char) (chars[12] ^ 0x1a);
        chars[11] = (char) (chars[1] ^ 0x2f);
        chars[4] = (char) (chars[12] ^ 0x1d);
        chars[13] = (char) (chars[1] ^ 0x19);
        chars[7] = (char) (chars[12] ^ 0);
        chars[9] = (char) (chars[5] ^ 2);
        chars[0] = (char) (chars[6] ^ 0x12);
        chars[14] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[9] ^ 0x1c);
        chars[3] = (char) (chars[13] ^ 0x36);
        chars[10] = (char) (chars[11] ^ 0x33);
        chars[15] = (char) (chars[13] ^ 0xc);
        key = new String(chars).intern();
        loggedTime = new PreferenceLong(this, key, 0L);

        chars = new char[15];
        chars[10] = (char) (0xdd1 ^ 0xdb2);
        chars[4] = (char) (chars[10] ^ 0xa);
        chars[9] = (char) (chars[10] ^ 0xd);
        chars[3] = (char) (chars[10] ^ 0x3c);
        chars[1] = (char) (chars[3] ^ 0x2f);
        chars[6] = (char) (chars[10] ^ 0x10);
        chars[13] = (char) (chars[9] ^ 7);
        chars[5] = (char) (chars[1] ^ 0x1e);
        chars[12] = (char) (chars[5] ^ 0x31);
        chars[8] = (char) (chars[12] ^ 0x3e);
        chars[7] = (char) (chars[10] ^ 0x17);
        chars[11] = (char) (chars[13] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 3);
        chars[0] = (char) (chars[13] ^ 8);
        chars[14] = (char) (chars[7] ^ 0x10);
        key = new String(chars).intern();
        storedEntry = new PreferenceValue(this, key, null);

        chars = new char[16];
        chars[3] = (char) (0xffff8ac1 ^ 0xffff8a9e);
        chars[12] = (char) (chars[3] ^ 0x31);
        chars[1] = (char) (chars[3] ^ 0x2f);
        chars[15] = (char) (chars[1] ^ 0x14);
        chars[5] = (char) (chars[12] ^ 0xf);
        chars[13] = (char) (chars[1] ^ 0x14);
        chars[2] = (char) (chars[5] ^ 0x11);
        chars[10] = (char) (chars[13] ^ 0xb);
        chars[14] = (char) (chars[3] ^ 0x3a);
        chars[11] = (char) (chars[13] ^ 0x11);
        chars[8] = (char) (chars[15] ^ 3);
        chars[4] = (char) (chars[13] ^ 6);
        chars[9] = (char) (chars[4] ^ 0x10);
        chars[7] = (char) (chars[8] ^ 0xc);
        chars[6] = (char) (chars[1] ^ 0x13);
        chars[0] = (char) (chars[6] ^ 2);
        key = new String(chars).intern();
        // Default false. This field is reassignable after construction.
        statusFlag = new BooleanPreference(this, key, false);

        chars = new char[28];
        chars[26] = (char) (0x2eb6 ^ 0x2ec2);
        chars[24] = (char) (chars[26] ^ 0x18);
        chars[3] = (char) (chars[26] ^ 4);
        chars[12] = (char) (chars[24] ^ 0x18);
        chars[15] = (char) (chars[3] ^ 0x15);
        chars[23] = (char) (chars[15] ^ 0x15);
        chars[4] = (char) (chars[23] ^ 0x2f);
        chars[11] = (char) (chars[4] ^ 0x3a);
        chars[18] = (char) (chars[12] ^ 0x18);
        chars[0] = (char) (chars[18] ^ 8);
        chars[21] = (char) (chars[26] ^ 0x1b);
        chars[14] = (char) (chars[21] ^ 6);
        chars[20] = (char) (chars[23] ^ 0x13);
        chars[2] = (char) (chars[12] ^ 0x11);
        chars[8] = (char) (chars[0] ^ 0xf);
        chars[9] = (char) (chars[11] ^ 0x3a);
        chars[1] = (char) (chars[15] ^ 0);
        chars[13] = (char) (chars[1] ^ 0x17);
        chars[16] = (char) (chars[26] ^ 2);
        chars[25] = (char) (chars[9] ^ 0x3a);
        chars[6] = (char) (chars[23] ^ 0x19);
        chars[7] = (char) (chars[4] ^ 0x31);
        chars[10] = (char) (chars[8] ^ 0x19);
        chars[17] = (char) (chars[3] ^ 0x11);
        chars[19] = (char) (chars[12] ^ 0x2b);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[27] = (char) (chars[17] ^ 4);
        chars[22] = (char) (chars[4] ^ 0x32);
        key = new String(chars).intern();
        stateFlag = new BooleanPreference(this, key, false);

        chars = new char[28];
        chars[26] = (char) (0xffff87e3 ^ 0xffff8797);
        chars[9] = (char) (chars[26] ^ 0x2b);
        chars[20] = (char) (chars[9] ^ 0x3e);
        chars[19] = (char) (chars[26] ^ 0x2b);
        chars[6] = (char) (chars[9] ^ 0x36);
        chars[16] = (char) (chars[20] ^ 0x17);
        chars[0] = (char) (chars[20] ^ 5);
        chars[11] = (char) (chars[6] ^ 0xc);
        chars[15] = (char) (chars[9] ^ 0x3a);
        chars[5] = (char) (chars[15] ^ 9);
        chars[21] = (char) (chars[9] ^ 0x2b);
        chars[24] = (char) (chars[11] ^ 8);
        chars[12] = (char) (chars[9] ^ 0x2b);
        chars[4] = (char) (chars[24] ^ 0x32);
        chars[25] = (char) (chars[4] ^ 0x2f);
        chars[18] = (char) (chars[15] ^ 9);
        chars[13] = (char) (chars[18] ^ 0x1e);
        chars[23] = (char) (chars[13] ^ 0x17);
        chars[1] = (char) (chars[26] ^ 0x11);
        chars[17] = (char) (chars[20] ^ 0);
        chars[3] = (char) (chars[4] ^ 0x2f);
        chars[2] = (char) (chars[5] ^ 9);
        chars[7] = (char) (chars[18] ^ 2);
        chars[14] = (char) (chars[3] ^ 0x19);
        chars[10] = (char) (chars[20] ^ 0x13);
        chars[27] = (char) (chars[25] ^ 3);
        chars[8] = (char) (chars[13] ^ 0x19);
        chars[22] = (char) (chars[14] ^ 0x1d);
        key = new String(chars).intern();
        // Default 0, reassignable like the two flags above it.
        checkedTime = new PreferenceLong(this, key, 0L);

        chars = new char[25];
        chars[2] = (char) (0x9ba ^ 0x9c8);
        chars[0] = (char) (chars[2] ^ 0x14);
        chars[12] = (char) (chars[2] ^ 6);
        chars[18] = (char) (chars[12] ^ 0x1b);
        chars[4] = (char) (chars[12] ^ 0x16);
        chars[3] = (char) (chars[18] ^ 0xa);
        chars[23] = (char) (chars[12] ^ 0);
        chars[9] = (char) (chars[0] ^ 0);
        chars[7] = (char) (chars[4] ^ 7);
        chars[19] = (char) (chars[2] ^ 0x1e);
        chars[6] = (char) (chars[18] ^ 0x1c);
        chars[16] = (char) (chars[23] ^ 0x2b);
        chars[22] = (char) (chars[3] ^ 0x10);
        chars[20] = (char) (chars[0] ^ 0xa);
        chars[13] = (char) (chars[4] ^ 0x17);
        chars[15] = (char) (chars[9] ^ 3);
        chars[17] = (char) (chars[15] ^ 0x17);
        chars[10] = (char) (chars[17] ^ 0x17);
        chars[1] = (char) (chars[3] ^ 0xc);
        chars[11] = (char) (chars[13] ^ 0x14);
        chars[24] = (char) (chars[19] ^ 0x1f);
        chars[5] = (char) (chars[10] ^ 4);
        chars[8] = (char) (chars[11] ^ 0x3e);
        chars[14] = (char) (chars[0] ^ 0x14);
        chars[21] = (char) (chars[20] ^ 3);
        key = new String(chars).intern();
        // Null default, so readers see null until a value is saved.
        cachedEntry = new PreferenceValue(this, key, null);

        chars = new char[26];
        chars[2] = (char) (0x3162 ^ 0x3104);
        chars[8] = (char) (chars[2] ^ 0x39);
        chars[25] = (char) (chars[2] ^ 3);
        chars[18] = (char) (chars[8] ^ 0x30);
        chars[16] = (char) (chars[2] ^ 0x12);
        chars[15] = (char) (chars[8] ^ 0x2a);
        chars[5] = (char) (chars[15] ^ 7);
        chars[17] = (char) (chars[2] ^ 0xf);
        chars[20] = (char) (chars[15] ^ 0x2a);
        chars[4] = (char) (chars[2] ^ 0x14);
        chars[10] = (char) (chars[15] ^ 1);
        chars[7] = (char) (chars[20] ^ 0x3b);
        chars[21] = (char) (chars[16] ^ 0x17);
        chars[12] = (char) (chars[17] ^ 0x1b);
        chars[19] = (char) (chars[10] ^ 0x1a);
        chars[23] = (char) (chars[18] ^ 0xc);
        chars[3] = (char) (chars[4] ^ 0x17);
        chars[0] = (char) (chars[18] ^ 0xb);
        chars[22] = (char) (chars[0] ^ 5);
        chars[6] = (char) (chars[10] ^ 0x11);
        chars[14] = (char) (chars[20] ^ 0x3d);
        chars[11] = (char) (chars[22] ^ 0x15);
        chars[13] = (char) (chars[19] ^ 7);
        chars[9] = (char) (chars[14] ^ 3);
        chars[1] = (char) (chars[12] ^ 0x17);
        chars[24] = (char) (chars[7] ^ 0xc);
        key = new String(chars).intern();
        recordedEntry = new PreferenceValue(this, key, null);

        chars = new char[36];
        chars[24] = (char) (0x35d8 ^ 0x35b0);
        chars[34] = (char) (chars[24] ^ 5);
        chars[7] = (char) (chars[34] ^ 9);
        chars[23] = (char) (chars[24] ^ 0xb);
        chars[25] = (char) (chars[24] ^ 0xd);
        chars[15] = (char) (chars[23] ^ 0x16);
        chars[13] = (char) (chars[34] ^ 4);
        chars[10] = (char) (chars[24] ^ 0x1c);
        chars[5] = (char) (chars[34] ^ 0x1f);
        chars[14] = (char) (chars[25] ^ 7);
        chars[20] = (char) (chars[25] ^ 0x3a);
        chars[17] = (char) (chars[23] ^ 0xa);
        chars[3] = (char) (chars[10] ^ 0x11);
        chars[0] = (char) (chars[24] ^ 0xc);
        chars[19] = (char) (chars[17] ^ 7);
        chars[32] = (char) (chars[5] ^ 6);
        chars[29] = (char) (chars[19] ^ 3);
        chars[26] = (char) (chars[25] ^ 0x3a);
        chars[22] = (char) (chars[5] ^ 0x13);
        chars[11] = (char) (chars[26] ^ 0x2b);
        chars[8] = (char) (chars[22] ^ 0x3e);
        chars[6] = (char) (chars[23] ^ 6);
        chars[27] = (char) (chars[0] ^ 0x10);
        chars[2] = (char) (chars[23] ^ 5);
        chars[9] = (char) (chars[23] ^ 2);
        chars[4] = (char) (chars[11] ^ 6);
        chars[18] = (char) (chars[6] ^ 0xa);
        chars[35] = (char) (chars[7] ^ 0x14);
        chars[28] = (char) (chars[17] ^ 0);
        chars[31] = (char) (chars[8] ^ 0x2c);
        chars[30] = (char) (chars[34] ^ 8);
        chars[12] = (char) (chars[24] ^ 0x1a);
        chars[21] = (char) (chars[19] ^ 0xd);
        chars[1] = (char) (chars[11] ^ 0x11);
        chars[33] = (char) (chars[28] ^ 8);
        chars[16] = (char) (chars[18] ^ 0x1b);
        key = new String(chars).intern();
        savedTime = new PreferenceLong(this, key, 0L);

        chars = new char[24];
        chars[0] = (char) (0x1f ^ 0x7b);
        chars[6] = (char) (chars[0] ^ 0x10);
        chars[17] = (char) (chars[6] ^ 0x15);
        chars[14] = (char) (chars[6] ^ 4);
        chars[23] = (char) (chars[17] ^ 0x12);
        chars[22] = (char) (chars[17] ^ 0x13);
        chars[13] = (char) (chars[22] ^ 0x2d);
        chars[10] = (char) (chars[0] ^ 1);
        chars[4] = (char) (chars[17] ^ 0x14);
        chars[19] = (char) (chars[17] ^ 4);
        chars[16] = (char) (chars[22] ^ 0);
        chars[8] = (char) (chars[17] ^ 4);
        chars[18] = (char) (chars[13] ^ 0x32);
        chars[3] = (char) (chars[8] ^ 4);
        chars[7] = (char) (chars[16] ^ 0x2d);
        chars[1] = (char) (chars[7] ^ 0x3a);
        chars[5] = (char) (chars[6] ^ 0x18);
        chars[9] = (char) (chars[13] ^ 0x29);
        chars[2] = (char) (chars[18] ^ 0xb);
        chars[20] = (char) (chars[3] ^ 0x15);
        chars[15] = (char) (chars[8] ^ 4);
        chars[12] = (char) (chars[3] ^ 0x15);
        chars[21] = (char) (chars[2] ^ 3);
        chars[11] = (char) (chars[0] ^ 0xa);
        key = new String(chars).intern();
        // Second Bundle wrapper, also with a null default.
        extraBundle = new BundlePreference(this, key, null);
    }

    /**
     * Logs the new value at debug level, then writes it to the main file as a boolean. The write
     * goes through a fresh editor and is committed with apply.
     */
    public final void saveEnabledState(boolean value) {
        checkMainThread();

        // The logger is fetched before the message text is assembled. The boxed value is passed
        // along as the log argument.
        Logger logger = getEventSink().debug();
        Boolean boxed = value;
        String key;
        char[] chars;

        chars = new char[43];
        chars[13] = (char) (0x47ae ^ 0x47c0);
        chars[40] = (char) (chars[13] ^ 7);
        chars[36] = (char) (chars[13] ^ 2);
        chars[8] = (char) (chars[40] ^ 0x1c);
        chars[4] = (char) (chars[36] ^ 1);
        chars[17] = (char) (chars[36] ^ 9);
        chars[35] = (char) (chars[8] ^ 0x19);
        chars[7] = (char) (chars[4] ^ 0x1e);
        chars[18] = (char) (chars[36] ^ 0x18);
        chars[14] = (char) (chars[35] ^ 0x18);
        chars[41] = (char) (chars[40] ^ 6);
        chars[1] = (char) (chars[14] ^ 4);
        chars[10] = (char) (chars[41] ^ 0xa);
        chars[38] = (char) (chars[35] ^ 0xf);
        chars[27] = (char) (chars[13] ^ 0xb);
        chars[25] = (char) (chars[27] ^ 0);
        chars[23] = (char) (chars[1] ^ 0x50);
        chars[29] = (char) (chars[14] ^ 6);
        chars[39] = (char) (chars[25] ^ 0x11);
        chars[5] = (char) (chars[4] ^ 8);
        chars[21] = (char) (chars[27] ^ 0xb);
        chars[19] = (char) (chars[10] ^ 0x11);
        chars[26] = (char) (chars[29] ^ 0x14);
        chars[2] = (char) (chars[26] ^ 0x16);
        chars[37] = (char) (chars[27] ^ 0);
        chars[31] = (char) (chars[40] ^ 0xd);
        chars[20] = (char) (chars[5] ^ 0xc);
        chars[3] = (char) (chars[19] ^ 0x54);
        chars[24] = (char) (chars[3] ^ 0x44);
        chars[16] = (char) (chars[19] ^ 7);
        chars[28] = (char) (chars[37] ^ 0x17);
        chars[22] = (char) (chars[24] ^ 3);
        chars[0] = (char) (chars[29] ^ 0x33);
        chars[12] = (char) (chars[20] ^ 0xc);
        chars[32] = (char) (chars[22] ^ 0x47);
        chars[42] = (char) (chars[22] ^ 9);
        chars[30] = (char) (chars[23] ^ 0x45);
        chars[15] = (char) (chars[25] ^ 0x45);
        chars[34] = (char) (chars[30] ^ 0xa);
        chars[11] = (char) (chars[29] ^ 0x1f);
        chars[9] = (char) (chars[27] ^ 0x17);
        chars[6] = (char) (chars[2] ^ 0x11);
        chars[33] = (char) (chars[13] ^ 0xd);
        key = new String(chars).intern();
        logger.log(key, boxed);

        // getPrefs throws if onInit has not yet opened the main file, so this setter must not run
        // earlier.
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        chars = new char[29];
        chars[10] = (char) (0xffffec76 ^ 0xffffec18);
        chars[12] = (char) (chars[10] ^ 2);
        chars[21] = (char) (chars[12] ^ 0);
        chars[9] = (char) (chars[12] ^ 0xd);
        chars[8] = (char) (chars[9] ^ 0x3e);
        chars[28] = (char) (chars[8] ^ 0x31);
        chars[13] = (char) (chars[28] ^ 0x17);
        chars[14] = (char) (chars[10] ^ 0x1a);
        chars[15] = (char) (chars[14] ^ 0x1d);
        chars[4] = (char) (chars[10] ^ 0x1c);
        chars[1] = (char) (chars[15] ^ 0xc);
        chars[17] = (char) (chars[15] ^ 0x1a);
        chars[5] = (char) (chars[13] ^ 0xb);
        chars[26] = (char) (chars[9] ^ 8);
        chars[22] = (char) (chars[8] ^ 0x33);
        chars[0] = (char) (chars[28] ^ 0xa);
        chars[23] = (char) (chars[15] ^ 0xc);
        chars[24] = (char) (chars[17] ^ 0x10);
        chars[18] = (char) (chars[21] ^ 0x33);
        chars[7] = (char) (chars[24] ^ 7);
        chars[25] = (char) (chars[13] ^ 0xd);
        chars[6] = (char) (chars[22] ^ 9);
        chars[20] = (char) (chars[8] ^ 0x30);
        chars[2] = (char) (chars[20] ^ 9);
        chars[3] = (char) (chars[12] ^ 9);
        chars[11] = (char) (chars[22] ^ 0xd);
        chars[16] = (char) (chars[14] ^ 0x17);
        chars[27] = (char) (chars[13] ^ 0x16);
        chars[19] = (char) (chars[2] ^ 5);
        key = new String(chars).intern();
        editor.putBoolean(key, value);

        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this call sees the new value.
        editor.apply();
    }

    /**
     * Returns the package-scoped preferences file and opens it on the first call. After the checks
     * on thread and initialization, it uses double-checked locking so the file is opened and its
     * name logged once, even if several threads race.
     */
    public final SharedPreferences getPackagePreferences() {
        checkMainThread();
        requireInitialized();
        // The unlocked check skips the monitor on every call after the file has been opened.
        if (packagePreferences == null) {
            synchronized (preferencesLock) {
                // The second check inside the lock stops a thread that waited on the monitor from
                // opening and logging the file a second time.
                if (packagePreferences == null) {
                    String packageName = getContext().getPackageName();
                    String suffix;
                    char[] chars;

                    chars = new char[12];
                    chars[7] = (char) (0x6e0f ^ 0x6e6a);
                    chars[1] = (char) (chars[7] ^ 0x15);
                    chars[8] = (char) (chars[1] ^ 0x1e);
                    chars[0] = (char) (chars[1] ^ 0x2f);
                    chars[4] = (char) (chars[1] ^ 0x16);
                    chars[9] = (char) (chars[4] ^ 5);
                    chars[10] = (char) (chars[8] ^ 0xb);
                    chars[2] = (char) (chars[10] ^ 0x17);
                    chars[5] = (char) (chars[10] ^ 0);
                    chars[3] = (char) (chars[4] ^ 3);
                    chars[11] = (char) (chars[4] ^ 0x15);
                    chars[6] = (char) (chars[10] ^ 0x17);
                    suffix = new String(chars).intern();
                    // The file name is the running package name followed by a fixed suffix, so
                    // each package gets its own file.
                    String name = packageName + suffix;

                    Logger logger = getEventSink().debug();
                    String key;

                    chars = new char[18];
                    chars[6] = (char) (0x4652 ^ 0x4626);
                    chars[8] = (char) (chars[6] ^ 4);
                    chars[3] = (char) (chars[8] ^ 0x11);
                    chars[2] = (char) (chars[3] ^ 7);
                    chars[13] = (char) (chars[6] ^ 0x54);
                    chars[15] = (char) (chars[6] ^ 0x1d);
                    chars[9] = (char) (chars[15] ^ 0x1b);
                    chars[10] = (char) (chars[9] ^ 0x17);
                    chars[1] = (char) (chars[8] ^ 0x15);
                    chars[7] = (char) (chars[10] ^ 0x45);
                    chars[14] = (char) (chars[2] ^ 0);
                    chars[0] = (char) (chars[3] ^ 0x25);
                    chars[11] = (char) (chars[6] ^ 0x12);
                    chars[5] = (char) (chars[11] ^ 0xa);
                    chars[12] = (char) (chars[8] ^ 3);
                    chars[4] = (char) (chars[12] ^ 6);
                    chars[17] = (char) (chars[5] ^ 9);
                    chars[16] = (char) (chars[15] ^ 5);
                    key = new String(chars).intern();
                    // Logs the chosen file name before opening it.
                    logger.log(key, name);

                    // Mode 0 is Context.MODE_PRIVATE. The result is cached in the field and
                    // returned by every later call.
                    packagePreferences = getContext().getSharedPreferences(name, 0);
                }
            }
        }
        return packagePreferences;
    }

    /**
     * Writes the given string under a fixed key in the main file through a one-off editor.
     */
    public final void saveString(String value) {
        checkMainThread();
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        String key;
        char[] chars;

        chars = new char[10];
        chars[0] = (char) (0x7a5c ^ 0x7a3b);
        chars[7] = (char) (chars[0] ^ 0x38);
        chars[9] = (char) (chars[0] ^ 3);
        chars[8] = (char) (chars[0] ^ 0xe);
        chars[5] = (char) (chars[0] ^ 0x17);
        chars[4] = (char) (chars[5] ^ 0x11);
        chars[1] = (char) (chars[7] ^ 0x32);
        chars[2] = (char) (chars[8] ^ 0x19);
        chars[3] = (char) (chars[0] ^ 0x38);
        chars[6] = (char) (chars[1] ^ 0x1d);
        key = new String(chars).intern();

        editor.putString(key, value);

        editor.apply();
    }

    /**
     * Single access point to the main file for most methods here. It enforces the thread and
     * initialization preconditions, then checkNotNull throws a NullPointerException if onInit has
     * not yet assigned preferences.
     */
    public final SharedPreferences getPrefs() {
        checkMainThread();
        requireInitialized();

        com.google.android.gms.common.internal.Preconditions.checkNotNull(preferences);

        return preferences;
    }

    /**
     * Rebuilds an int-keyed map of longs from the stored Bundle. A missing Bundle, a missing array
     * or arrays of unequal length each yield a new empty SparseArray rather than null, so callers
     * never need a null check.
     */
    public final SparseArray getLongByIdMap() {
        BaseBundle snapshot = longArrayBundle.load();
        if (snapshot == null) {
            return new SparseArray();
        }

        String lookupKey;
        char[] chars;

        chars = new char[10];
        chars[5] = (char) (0x4a88 ^ 0x4afd);
        chars[6] = (char) (chars[5] ^ 7);
        chars[3] = (char) (chars[6] ^ 0x21);
        chars[8] = (char) (chars[3] ^ 0x36);
        chars[0] = (char) (chars[5] ^ 0);
        chars[2] = (char) (chars[6] ^ 0x1b);
        chars[9] = (char) (chars[8] ^ 0x16);
        chars[7] = (char) (chars[6] ^ 0x11);
        chars[1] = (char) (chars[8] ^ 0x17);
        chars[4] = (char) (chars[3] ^ 0x3c);
        lookupKey = new String(chars).intern();
        // getIntArray returns null when the key is missing, which the check below treats as "no
        // data".
        int[] ids = snapshot.getIntArray(lookupKey);

        String keysKey;
        char[] keysKeyChars;
        keysKeyChars = new char[13];
        keysKeyChars[5] = (char) (0xffffc748 ^ 0xffffc725);
        keysKeyChars[0] = (char) (keysKeyChars[5] ^ 0x18);
        keysKeyChars[6] = (char) (keysKeyChars[0] ^ 0x10);
        keysKeyChars[1] = (char) (keysKeyChars[5] ^ 0x1f);
        keysKeyChars[2] = (char) (keysKeyChars[0] ^ 0x1c);
        keysKeyChars[11] = (char) (keysKeyChars[6] ^ 0x15);
        keysKeyChars[10] = (char) (keysKeyChars[5] ^ 0);
        keysKeyChars[12] = (char) (keysKeyChars[2] ^ 0x1a);
        keysKeyChars[9] = (char) (keysKeyChars[5] ^ 0xc);
        keysKeyChars[8] = (char) (keysKeyChars[11] ^ 4);
        keysKeyChars[7] = (char) (keysKeyChars[11] ^ 3);
        keysKeyChars[3] = (char) (keysKeyChars[8] ^ 0x20);
        keysKeyChars[4] = (char) (keysKeyChars[5] ^ 4);
        keysKey = new String(keysKeyChars).intern();
        // The long values are read under a second key. Position i of this array belongs to
        // position i of ids.
        long[] vals = snapshot.getLongArray(keysKey);

        // Both arrays must be present. If either is null, the method falls through to the final
        // empty return without logging.
        if (ids != null && vals != null) {
            // A length mismatch means the pairing cannot be trusted. The method logs an error and
            // returns an empty map instead of guessing which entries belong together.
            if (ids.length != vals.length) {
                Logger logger = getEventSink().error();

                chars = new char[59];
                chars[48] = (char) (0xffff847d ^ 0xffff8412);
                chars[29] = (char) (chars[48] ^ 0xe);
                chars[13] = (char) (chars[48] ^ 0);
                chars[52] = (char) (chars[48] ^ 0x1b);
                chars[24] = (char) (chars[29] ^ 8);
                chars[51] = (char) (chars[24] ^ 6);
                chars[1] = (char) (chars[13] ^ 0x1d);
                chars[42] = (char) (chars[51] ^ 8);
                chars[58] = (char) (chars[24] ^ 1);
                chars[14] = (char) (chars[51] ^ 0x1a);
                chars[36] = (char) (chars[51] ^ 0xe);
                chars[5] = (char) (chars[42] ^ 2);
                chars[16] = (char) (chars[36] ^ 2);
                chars[40] = (char) (chars[29] ^ 4);
                chars[50] = (char) (chars[48] ^ 1);
                chars[10] = (char) (chars[5] ^ 0x2c);
                chars[17] = (char) (chars[50] ^ 0xb);
                chars[43] = (char) (chars[51] ^ 0x1b);
                chars[33] = (char) (chars[5] ^ 4);
                chars[11] = (char) (chars[42] ^ 0x47);
                chars[7] = (char) (chars[52] ^ 0x54);
                chars[3] = (char) (chars[43] ^ 0x13);
                chars[32] = (char) (chars[40] ^ 0x45);
                chars[30] = (char) (chars[17] ^ 8);
                chars[37] = (char) (chars[40] ^ 0x1c);
                chars[2] = (char) (chars[33] ^ 8);
                chars[6] = (char) (chars[37] ^ 0xb);
                chars[44] = (char) (chars[24] ^ 1);
                chars[47] = (char) (chars[14] ^ 0x11);
                chars[20] = (char) (chars[16] ^ 0xd);
                chars[38] = (char) (chars[33] ^ 0x41);
                chars[0] = (char) (chars[58] ^ 0x3c);
                chars[53] = (char) (chars[36] ^ 0x41);
                chars[23] = (char) (chars[50] ^ 0x1a);
                chars[45] = (char) (chars[5] ^ 0x16);
                chars[25] = (char) (chars[2] ^ 4);
                chars[54] = (char) (chars[37] ^ 0x14);
                chars[34] = (char) (chars[37] ^ 0xb);
                chars[9] = (char) (chars[53] ^ 0x72);
                chars[39] = (char) (chars[29] ^ 0xd);
                chars[21] = (char) (chars[2] ^ 0xd);
                chars[46] = (char) (chars[44] ^ 0x48);
                chars[31] = (char) (chars[13] ^ 0x1f);
                chars[15] = (char) (chars[20] ^ 0x1c);
                chars[35] = (char) (chars[38] ^ 0x52);
                chars[56] = (char) (chars[13] ^ 0x1b);
                chars[18] = (char) (chars[42] ^ 0x47);
                chars[57] = (char) (chars[17] ^ 6);
                chars[12] = (char) (chars[18] ^ 0x53);
                chars[55] = (char) (chars[36] ^ 0);
                chars[19] = (char) (chars[2] ^ 8);
                chars[27] = (char) (chars[30] ^ 0x1e);
                chars[49] = (char) (chars[53] ^ 0);
                chars[28] = (char) (chars[37] ^ 0xd);
                chars[22] = (char) (chars[33] ^ 0x41);
                chars[4] = (char) (chars[21] ^ 3);
                chars[8] = (char) (chars[22] ^ 0x75);
                chars[41] = (char) (chars[2] ^ 7);
                chars[26] = (char) (chars[53] ^ 0x45);
                lookupKey = new String(chars).intern();
                logger.log(lookupKey);
                return new SparseArray();
            }

            // Pairs by index: ids {3, 7} with values {10, 20} yield 3→10 and 7→20. If an id
            // repeats, SparseArray.put lets the later value win.
            SparseArray map = new SparseArray();
            for (int i = 0; i < ids.length; i++) {
                // The long is boxed to Long, the same type storeLongMap casts values back to.
                map.put(ids[i], vals[i]);
            }

            return map;
        }

        return new SparseArray();
    }

    /**
     * Reads the stored token string, which is null when the key is absent, and hands it to
     * CertBase.parse. storeToken relies on the parsed result to compare priorities.
     */
    public final CertBase getConsentToken() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();
        String key;
        char[] chars;

        chars = new char[20];
        chars[11] = (char) (0x7aad ^ 0x7af2);
        chars[8] = (char) (chars[11] ^ 0x3a);
        chars[13] = (char) (chars[11] ^ 0x3a);
        chars[0] = (char) (chars[13] ^ 1);
        chars[15] = (char) (chars[8] ^ 0x11);
        chars[3] = (char) (chars[11] ^ 0);
        chars[18] = (char) (chars[3] ^ 0x38);
        chars[5] = (char) (chars[18] ^ 8);
        chars[7] = (char) (chars[18] ^ 0x14);
        chars[1] = (char) (chars[18] ^ 0xa);
        chars[4] = (char) (chars[5] ^ 0xc);
        chars[14] = (char) (chars[13] ^ 0x11);
        chars[10] = (char) (chars[3] ^ 0x2b);
        chars[6] = (char) (chars[15] ^ 0x1a);
        chars[17] = (char) (chars[4] ^ 0xd);
        chars[12] = (char) (chars[3] ^ 0x2c);
        chars[16] = (char) (chars[3] ^ 0x36);
        chars[2] = (char) (chars[13] ^ 4);
        chars[9] = (char) (chars[1] ^ 3);
        chars[19] = (char) (chars[14] ^ 7);
        key = new String(chars).intern();
        String token = prefs.getString(key, null);

        return CertBase.parse(token);
    }

    /**
     * Reads a serialized consent string and an int priority from the main file and combines them
     * with Consent.parse. Each read has its own default, so a fresh file still yields a parsed
     * Consent.
     */
    public final Consent getConsentSettings() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();

        String keyA;
        char[] chars;
        chars = new char[16];
        chars[3] = (char) (0x3b48 ^ 0x3b3b);
        chars[9] = (char) (chars[3] ^ 0x16);
        chars[0] = (char) (chars[9] ^ 6);
        chars[12] = (char) (chars[9] ^ 0xc);
        chars[6] = (char) (chars[3] ^ 7);
        chars[7] = (char) (chars[9] ^ 0x3a);
        chars[4] = (char) (chars[7] ^ 0x3a);
        chars[8] = (char) (chars[7] ^ 0x2c);
        chars[10] = (char) (chars[9] ^ 0x11);
        chars[11] = (char) (chars[6] ^ 0);
        chars[13] = (char) (chars[8] ^ 0x1d);
        chars[15] = (char) (chars[6] ^ 7);
        chars[14] = (char) (chars[13] ^ 9);
        chars[2] = (char) (chars[0] ^ 0xd);
        chars[1] = (char) (chars[8] ^ 0x1c);
        chars[5] = (char) (chars[12] ^ 7);
        keyA = new String(chars).intern();

        chars = new char[2];
        chars[0] = (char) (0x9a4 ^ 0x9e3);
        chars[1] = (char) (chars[0] ^ 0x76);
        // The default string is assembled from two chars and used only when the key is absent.
        String tokenStr = prefs.getString(keyA, new String(chars).intern());

        SharedPreferences prefs2 = getPrefs();

        String keyB;
        char[] charsB;
        charsB = new char[14];
        charsB[11] = (char) (0xffffe5dc ^ 0xffffe5ae);
        charsB[5] = (char) (charsB[11] ^ 0x1c);
        charsB[12] = (char) (charsB[11] ^ 0x11);
        charsB[6] = (char) (charsB[5] ^ 0x1a);
        charsB[1] = (char) (charsB[12] ^ 0xc);
        charsB[7] = (char) (charsB[11] ^ 0x2d);
        charsB[3] = (char) (charsB[11] ^ 1);
        charsB[2] = (char) (charsB[7] ^ 0x31);
        charsB[9] = (char) (charsB[7] ^ 0x30);
        charsB[0] = (char) (charsB[12] ^ 0);
        charsB[10] = (char) (charsB[6] ^ 1);
        charsB[4] = (char) (charsB[1] ^ 0xa);
        charsB[13] = (char) (charsB[10] ^ 0x10);
        charsB[8] = (char) (charsB[10] ^ 6);
        keyB = new String(charsB).intern();
        // A missing priority reads as 100, the same default that checkConsentValue uses, so both
        // methods agree on an empty file.
        int intVal = prefs2.getInt(keyB, 100);

        return Consent.parse(tokenStr, intVal);
    }

    /**
     * Three-state read: null when the key was never written, otherwise the stored boolean. This
     * keeps "unset" distinct from false.
     */
    public final Boolean getStoredFlag() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();

        String keyA;
        char[] chars;
        chars = new char[11];
        chars[3] = (char) (0x2f07 ^ 0x2f58);
        chars[2] = (char) (chars[3] ^ 0x3a);
        chars[1] = (char) (chars[3] ^ 0x2c);
        chars[0] = (char) (chars[3] ^ 0x2a);
        chars[9] = (char) (chars[0] ^ 0x16);
        chars[10] = (char) (chars[3] ^ 0x3a);
        chars[7] = (char) (chars[1] ^ 5);
        chars[6] = (char) (chars[0] ^ 7);
        chars[8] = (char) (chars[3] ^ 0x36);
        chars[5] = (char) (chars[3] ^ 0x3a);
        chars[4] = (char) (chars[9] ^ 0x10);
        keyA = new String(chars).intern();

        // The contains check is what produces null. Without it, getBoolean would turn a missing
        // key into false.
        if (!prefs.contains(keyA)) {
            return null;
        }
        return getPrefs().getBoolean(keyA, false);
    }

    /**
     * Three-state read like getStoredFlag. It returns null when the key is absent, and the true
     * default passed to getBoolean is used only if that read finds no value.
     */
    public final Boolean getEnabledSetting() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();

        String keyB;
        char[] chars;
        chars = new char[28];
        chars[21] = (char) (0xffff8067 ^ 0xffff8015);
        chars[9] = (char) (chars[21] ^ 0x1c);
        chars[13] = (char) (chars[9] ^ 0);
        chars[3] = (char) (chars[21] ^ 1);
        chars[20] = (char) (chars[3] ^ 0x15);
        chars[2] = (char) (chars[13] ^ 0xf);
        chars[25] = (char) (chars[3] ^ 0x12);
        chars[6] = (char) (chars[25] ^ 4);
        chars[26] = (char) (chars[6] ^ 0x15);
        chars[11] = (char) (chars[25] ^ 0x3e);
        chars[7] = (char) (chars[3] ^ 0x1e);
        chars[27] = (char) (chars[25] ^ 8);
        chars[17] = (char) (chars[13] ^ 0xb);
        chars[24] = (char) (chars[21] ^ 0x2d);
        chars[8] = (char) (chars[13] ^ 0xb);
        chars[16] = (char) (chars[26] ^ 0x1c);
        chars[12] = (char) (chars[21] ^ 0x17);
        chars[0] = (char) (chars[21] ^ 0x1f);
        chars[18] = (char) (chars[9] ^ 0xa);
        chars[4] = (char) (chars[3] ^ 6);
        chars[10] = (char) (chars[12] ^ 0x11);
        chars[5] = (char) (chars[21] ^ 0);
        chars[15] = (char) (chars[0] ^ 0xf);
        chars[22] = (char) (chars[17] ^ 0xa);
        chars[1] = (char) (chars[18] ^ 1);
        chars[14] = (char) (chars[1] ^ 4);
        chars[23] = (char) (chars[1] ^ 8);
        chars[19] = (char) (chars[7] ^ 0x32);
        keyB = new String(chars).intern();

        // The value is read through a second getPrefs call, which repeats the precondition checks
        // on the same file.
        if (prefs.contains(keyB)) {
            SharedPreferences prefs2 = getPrefs();
            boolean value = prefs2.getBoolean(keyB, true);
            return Boolean.valueOf(value);
        } else {
            return null;
        }
    }

    /**
     * Three-state read of the flag that clearStored saves before wiping the file and writes back
     * afterwards.
     */
    public final Boolean getPreservedFlag() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();

        String keyC;
        char[] chars;
        chars = new char[19];
        chars[15] = (char) (0xffffdb70 ^ 0xffffdb12);
        chars[1] = (char) (chars[15] ^ 7);
        chars[17] = (char) (chars[15] ^ 7);
        chars[18] = (char) (chars[15] ^ 6);
        chars[10] = (char) (chars[17] ^ 0x11);
        chars[8] = (char) (chars[15] ^ 7);
        chars[6] = (char) (chars[17] ^ 0);
        chars[11] = (char) (chars[10] ^ 0x2b);
        chars[3] = (char) (chars[17] ^ 0x16);
        chars[13] = (char) (chars[1] ^ 0xb);
        chars[14] = (char) (chars[18] ^ 5);
        chars[2] = (char) (chars[17] ^ 4);
        chars[7] = (char) (chars[2] ^ 0xc);
        chars[4] = (char) (chars[1] ^ 0x10);
        chars[16] = (char) (chars[11] ^ 0x33);
        chars[5] = (char) (chars[17] ^ 0x17);
        chars[0] = (char) (chars[15] ^ 0xf);
        chars[9] = (char) (chars[5] ^ 0x1c);
        chars[12] = (char) (chars[0] ^ 8);
        keyC = new String(chars).intern();

        if (prefs.contains(keyC)) {
            SharedPreferences prefs2 = getPrefs();
            boolean value = prefs2.getBoolean(keyC, true);
            return Boolean.valueOf(value);
        } else {
            return null;
        }
    }

    /**
     * Returns the previously stored OS version and records the current one if it changed.
     */
    public final String getStoredOsVersion() {
        // Returns the previous value, not the current one. Example: stored "12" and current "13"
        // writes "13" and returns "12", and the next call returns "13". On a fresh file it stores
        // the current release and returns null.
        checkMainThread();
        SharedPreferences prefs = getPrefs();
        String keyOS;
        char[] chars;

        chars = new char[19];
        chars[1] = (char) (0xffffa402 ^ 0xffffa470);
        chars[8] = (char) (chars[1] ^ 0x2d);
        chars[13] = (char) (chars[8] ^ 0x3a);
        chars[6] = (char) (chars[8] ^ 0x2a);
        chars[18] = (char) (chars[8] ^ 0x31);
        chars[16] = (char) (chars[6] ^ 0x1c);
        chars[5] = (char) (chars[13] ^ 0xa);
        chars[0] = (char) (chars[16] ^ 0x19);
        chars[9] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[1] ^ 1);
        chars[15] = (char) (chars[6] ^ 6);
        chars[10] = (char) (chars[13] ^ 0x16);
        chars[11] = (char) (chars[8] ^ 0);
        chars[4] = (char) (chars[13] ^ 0xc);
        chars[14] = (char) (chars[5] ^ 0x1d);
        chars[17] = (char) (chars[15] ^ 0x1c);
        chars[12] = (char) (chars[11] ^ 0x29);
        chars[3] = (char) (chars[1] ^ 4);
        chars[2] = (char) (chars[3] ^ 0x13);
        keyOS = new String(chars).intern();

        // Absent key reads as null, which the comparison below treats as differing from any
        // non-empty release string.
        String stored = prefs.getString(keyOS, null);
        String current;

        getHelper().requireInitialized();
        // The release string is read after the helper's initialization check.
        current = Build.VERSION.RELEASE;

        // TextUtils.isEmpty covers both null and "". An empty release never overwrites what is
        // stored, and an unchanged release skips the write entirely.
        if (TextUtils.isEmpty(current) || current.equals(stored)) {
            return stored;
        }

        SharedPreferences prefs2 = getPrefs();
        SharedPreferences.Editor editor = prefs2.edit();

        // Records the current release so that the next call treats it as the stored one.
        editor.putString(keyOS, current);
        editor.apply();

        return stored;
    }

    /**
     * Plain read of a string key. It returns null when the key is absent.
     */
    public final String getStoredString() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();
        String keyA;
        char[] chars;
        chars = new char[12];
        chars[11] = (char) (0xffffd50b ^ 0xffffd56f);
        chars[7] = (char) (chars[11] ^ 0x14);
        chars[8] = (char) (chars[11] ^ 0x14);
        chars[9] = (char) (chars[11] ^ 0x3b);
        chars[1] = (char) (chars[7] ^ 0x14);
        chars[4] = (char) (chars[1] ^ 6);
        chars[2] = (char) (chars[1] ^ 9);
        chars[6] = (char) (chars[2] ^ 0xc);
        chars[5] = (char) (chars[8] ^ 0x2f);
        chars[0] = (char) (chars[11] ^ 5);
        chars[3] = (char) (chars[9] ^ 0x30);
        chars[10] = (char) (chars[8] ^ 0x19);
        keyA = new String(chars).intern();

        return prefs.getString(keyA, null);
    }

    /**
     * Plain read of another string key, also null when absent.
     */
    public final String getSavedString() {
        checkMainThread();
        SharedPreferences prefs = getPrefs();
        String keyB;
        char[] chars;
        chars = new char[10];
        chars[0] = (char) (0x1b29 ^ 0x1b4e);
        chars[1] = (char) (chars[0] ^ 0xa);
        chars[8] = (char) (chars[0] ^ 0xe);
        chars[6] = (char) (chars[1] ^ 0x1d);
        chars[5] = (char) (chars[1] ^ 0x1d);
        chars[7] = (char) (chars[0] ^ 0x38);
        chars[2] = (char) (chars[0] ^ 0x17);
        chars[9] = (char) (chars[8] ^ 0xd);
        chars[4] = (char) (chars[7] ^ 0x3e);
        chars[3] = (char) (chars[2] ^ 0x2f);
        keyB = new String(chars).intern();

        return prefs.getString(keyB, null);
    }

    /**
     * Clears all preferences but keeps the preserved flag.
     */
    public final void clearStored() {
        // Wipes the whole main file and then restores the preserved flag. The flag must be read
        // first, because after clear() it would be gone. The clear also removes the first-run
        // marker, so the next onInit sets previouslyInitialized to false.
        checkMainThread();
        Boolean storedValue = getPreservedFlag();

        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        // clear() on the editor removes every key present when apply commits, including keys that
        // other methods here rely on as defaults.
        editor.clear();

        editor.apply();

        // When the flag was never set, nothing is written back, so it stays absent after the
        // clear.
        if (storedValue != null) {
            storeNullableBoolean(storedValue);
        }
    }

    /**
     * Opens the main preferences file and records whether this is its first initialization. Then
     * it builds the throttled value. Because this method assigns preferences, it has to run before
     * any method that goes through getPrefs.
     */
    @Override
    public final void onInit() {
        Context ctx = getContext();

        // Java binds the subtraction tighter than the XOR, so the seed is (-115 - 1247782069) ^
        // 0xf72022c0. preferencesNameChars builds the file name from it, and changing the seed
        // changes every character of the name.
        char[] nameChars = preferencesNameChars(-115 - 1247782069 ^ 0xf72022c0);
        // Assigns the field and a local together. Later code in this method uses the local, so the
        // name is not resolved twice.
        SharedPreferences prefs = this.preferences = ctx.getSharedPreferences(new String(nameChars).intern(), 0);

        String key;
        char[] chars;
        chars = new char[15];
        chars[6] = (char) (0xffffd169 ^ 0xffffd10c);
        chars[12] = (char) (chars[6] ^ 0xb);
        chars[8] = (char) (chars[12] ^ 0x31);
        chars[2] = (char) (chars[6] ^ 0x16);
        chars[5] = (char) (chars[12] ^ 0xb);
        chars[3] = (char) (chars[8] ^ 0);
        chars[13] = (char) (chars[12] ^ 0xb);
        chars[10] = (char) (chars[5] ^ 0x15);
        chars[9] = (char) (chars[8] ^ 0x30);
        chars[7] = (char) (chars[2] ^ 0x1d);
        chars[11] = (char) (chars[10] ^ 0x15);
        chars[4] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[13] ^ 0xd);
        chars[14] = (char) (chars[5] ^ 1);
        chars[1] = (char) (chars[4] ^ 3);
        key = new String(chars).intern();

        // The assignment inside the condition stores the marker's old value. Only when it was
        // absent or false is true written, so the flag reads false on the first run and true on
        // later runs until clearStored wipes the file.
        if (!(previouslyInitialized = prefs.getBoolean(key, false))) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean(key, true);
            editor.apply();
        }

        // A negative flag value is clamped, so -5 becomes 0 and a positive value passes through
        // unchanged.
        long minimumInterval =
                Math.max(0L, ((Long) FeatureFlags.THROTTLE_INTERVAL.get(null)).longValue());
        String windowKey;
        char[] windowChars;
        windowChars = new char[14];
        windowChars[11] = (char) (0xffffbaa0 ^ 0xffffbad4);
        windowChars[1] = (char) (windowChars[11] ^ 0x11);
        windowChars[6] = (char) (windowChars[1] ^ 0x3a);
        windowChars[0] = (char) (windowChars[11] ^ 0x1c);
        windowChars[10] = (char) (windowChars[11] ^ 0x1d);
        windowChars[8] = (char) (windowChars[1] ^ 0xa);
        windowChars[13] = (char) (windowChars[8] ^ 0x1d);
        windowChars[7] = (char) (windowChars[10] ^ 4);
        windowChars[3] = (char) (windowChars[6] ^ 0x33);
        windowChars[4] = (char) (windowChars[11] ^ 0);
        windowChars[12] = (char) (windowChars[4] ^ 0x1b);
        windowChars[2] = (char) (windowChars[1] ^ 4);
        windowChars[9] = (char) (windowChars[13] ^ 0x1c);
        windowChars[5] = (char) (windowChars[0] ^ 0);
        windowKey = new String(windowChars).intern();
        // Built last, after the main file is open, with the clamped interval and a null final
        // argument.
        this.throttledValue = new ThrottledValue(this, windowKey, minimumInterval, null);
    }

    /**
     * Reports readiness unconditionally. Initialization state is enforced separately through
     * requireInitialized in the accessors.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * Returns the advertising id and the limit-ad-tracking setting, cached until the refresh interval passes.
     */
    public final Pair getAdIdInfo(String s) {
        // Returns the advertising id and its limit-ad-tracking flag. Without ad-storage consent it
        // returns ("", false) and leaves the cache untouched. Otherwise it serves the cached pair
        // until adIdExpiry and fetches a fresh pair after that.
        checkMainThread();

        // Consent is read from preferences on every call, so a revoked grant takes effect at once
        // even while a cached id is still valid.
        boolean granted = getConsentSettings().isGranted(Consent.ConsentType.AD_STORAGE);
        String empty = new String(new char[0]).intern();
        if (!granted) {
            return new Pair(empty, Boolean.FALSE);
        }

        long currentTime = getClock().currentTimeMillis();
        // Strict comparison. With expiry 1500, a call at 1499 gets the cached pair and a call at
        // 1500 fetches again. A null adId means no fetch has happened yet.
        if (adId != null && currentTime < adIdExpiry) {
            return new Pair(adId, limitAdTracking);
        }

        // The expiry is set before the fetch, so a failed fetch is also not retried until the
        // interval passes. With a clock of 1000 and an interval of 500 for s, the next fetch is
        // due at 1500.
        adIdExpiry = currentTime + getConfig().getRefreshInterval(s);

        // The version-check skip is switched on only around this fetch. It is switched off again
        // after the try/catch, whether the fetch succeeded or was caught as an Exception.
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        try {
            AdvertisingIdClient.Info info =
                    AdvertisingIdClient.getAdvertisingIdInfo(getContext());

            // The cache is reset to empty before reading the new id, so a null id leaves ""
            // instead of the previous device id.
            adId = empty;

            String id = info.getId();
            if (id != null) {
                adId = id;
            }

            limitAdTracking = info.isLimitAdTrackingEnabled();
        } catch (Exception e) {
            // Any Exception from the client is logged as a warning with the exception attached.
            // The id becomes empty, and limitAdTracking keeps its earlier value.
            Logger logger = getEventSink().warn();

            String key;
            char[] chars;
            chars = new char[28];
            chars[5] = (char) (0xffffbad2 ^ 0xffffbab7);
            chars[6] = (char) (chars[5] ^ 0x45);
            chars[4] = (char) (chars[5] ^ 9);
            chars[19] = (char) (chars[4] ^ 0x18);
            chars[9] = (char) (chars[19] ^ 0x54);
            chars[17] = (char) (chars[6] ^ 0x45);
            chars[27] = (char) (chars[9] ^ 0x44);
            chars[20] = (char) (chars[17] ^ 0xc);
            chars[1] = (char) (chars[4] ^ 2);
            chars[12] = (char) (chars[17] ^ 0x11);
            chars[26] = (char) (chars[19] ^ 0x1d);
            chars[16] = (char) (chars[26] ^ 0x1f);
            chars[24] = (char) (chars[17] ^ 2);
            chars[0] = (char) (chars[24] ^ 0x32);
            chars[11] = (char) (chars[19] ^ 0x11);
            chars[10] = (char) (chars[4] ^ 0xb);
            chars[25] = (char) (chars[27] ^ 0x44);
            chars[14] = (char) (chars[24] ^ 6);
            chars[7] = (char) (chars[26] ^ 0x1d);
            chars[8] = (char) (chars[12] ^ 0x1b);
            chars[13] = (char) (chars[6] ^ 0);
            chars[22] = (char) (chars[5] ^ 0xc);
            chars[3] = (char) (chars[5] ^ 7);
            chars[23] = (char) (chars[7] ^ 0x1a);
            chars[18] = (char) (chars[23] ^ 0x1c);
            chars[2] = (char) (chars[10] ^ 6);
            chars[15] = (char) (chars[8] ^ 0xb);
            chars[21] = (char) (chars[18] ^ 1);
            key = new String(chars).intern();
            logger.log(key, e);

            adId = empty;
        }

        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);

        // Returns whatever the cache fields now hold, so a failed fetch yields ("", previous
        // flag).
        return new Pair(adId, limitAdTracking);
    }

    /**
     * Flattens the map into two parallel arrays in index order and saves them as one Bundle. A
     * null map saves null, which getLongByIdMap then reports as an empty map.
     */
    public final void storeLongMap(SparseArray map) {
        if (map == null) {
            longArrayBundle.save(null);
            return;
        }

        // Both arrays take the same size, so the equal-length check in getLongByIdMap holds for
        // data written here.
        int[] ids = new int[map.size()];
        long[] values = new long[map.size()];

        for (int i = 0; i < map.size(); i++) {
            ids[i] = map.keyAt(i);
            // Each value must be a Long. Any other type throws ClassCastException, and a null
            // value throws NullPointerException on unboxing, so nothing is saved.
            values[i] = (Long) map.valueAt(i);
        }

        // The ids and values go into a fresh Bundle, each under its own key, and the Bundle
        // replaces the whole stored map.
        Bundle bundle = new Bundle();

        String idsKey;
        char[] idsChars;

        idsChars = new char[10];
        idsChars[7] = (char) (0x2dc ^ 0x2bf);
        idsChars[1] = (char) (idsChars[7] ^ 0x11);
        idsChars[6] = (char) (idsChars[7] ^ 0x11);
        idsChars[2] = (char) (idsChars[1] ^ 0x1b);
        idsChars[4] = (char) (idsChars[1] ^ 0x1d);
        idsChars[5] = (char) (idsChars[4] ^ 0x1a);
        idsChars[8] = (char) (idsChars[1] ^ 0x17);
        idsChars[9] = (char) (idsChars[7] ^ 0x10);
        idsChars[0] = (char) (idsChars[6] ^ 7);
        idsChars[3] = (char) (idsChars[7] ^ 0x30);
        idsKey = new String(idsChars).intern();
        bundle.putIntArray(idsKey, ids);

        String valsKey;
        char[] valsChars;

        valsChars = new char[13];
        valsChars[2] = (char) (0x3c66 ^ 0x3c0f);
        valsChars[0] = (char) (valsChars[2] ^ 0x1c);
        valsChars[4] = (char) (valsChars[0] ^ 0x1c);
        valsChars[1] = (char) (valsChars[0] ^ 7);
        valsChars[5] = (char) (valsChars[2] ^ 4);
        valsChars[3] = (char) (valsChars[2] ^ 0x3d);
        valsChars[6] = (char) (valsChars[5] ^ 8);
        valsChars[7] = (char) (valsChars[4] ^ 0x1a);
        valsChars[10] = (char) (valsChars[4] ^ 4);
        valsChars[11] = (char) (valsChars[7] ^ 3);
        valsChars[9] = (char) (valsChars[6] ^ 4);
        valsChars[12] = (char) (valsChars[6] ^ 0x16);
        valsChars[8] = (char) (valsChars[12] ^ 7);
        valsKey = new String(valsChars).intern();
        bundle.putLongArray(valsKey, values);

        // Replaces the previously stored Bundle in a single save, so old entries absent from the
        // map are dropped.
        longArrayBundle.save(bundle);
    }

    /**
     * Writes a nullable boolean. Null removes the key, so three-state readers of it go back to
     * reporting "unset" rather than false.
     */
    public final void storeNullableBoolean(Boolean b) {
        checkMainThread();
        SharedPreferences p = getPrefs();
        SharedPreferences.Editor e = p.edit();

        String key;
        char[] chars;
        chars = new char[19];
        chars[17] = (char) (0xffffe370 ^ 0xffffe315);
        chars[14] = (char) (chars[17] ^ 4);
        chars[11] = (char) (chars[14] ^ 0x3e);
        chars[5] = (char) (chars[11] ^ 0x2d);
        chars[0] = (char) (chars[5] ^ 0x1f);
        chars[6] = (char) (chars[0] ^ 8);
        chars[18] = (char) (chars[6] ^ 1);
        chars[10] = (char) (chars[6] ^ 0x11);
        chars[1] = (char) (chars[11] ^ 0x3a);
        chars[7] = (char) (chars[14] ^ 0xc);
        chars[13] = (char) (chars[11] ^ 0x31);
        chars[3] = (char) (chars[10] ^ 7);
        chars[9] = (char) (chars[5] ^ 0x1c);
        chars[2] = (char) (chars[3] ^ 0x12);
        chars[4] = (char) (chars[13] ^ 0x1b);
        chars[8] = (char) (chars[14] ^ 4);
        chars[16] = (char) (chars[17] ^ 9);
        chars[12] = (char) (chars[1] ^ 0);
        chars[15] = (char) (chars[10] ^ 0x16);
        key = new String(chars).intern();

        if (b == null) {
            e.remove(key);
        } else {
            e.putBoolean(key, b.booleanValue());
        }

        // Removal and put share one editor, so exactly one of them is committed.
        e.apply();
    }

    /**
     * Stores a plain boolean under a fixed key.
     */
    public final void storeBoolean(boolean b) {
        checkMainThread();
        SharedPreferences p = getPrefs();
        SharedPreferences.Editor e = p.edit();

        String key;
        char[] chars;
        chars = new char[11];
        chars[10] = (char) (0x1e20 ^ 0x1e45);
        chars[0] = (char) (chars[10] ^ 0x10);
        chars[8] = (char) (chars[0] ^ 0x1c);
        chars[3] = (char) (chars[10] ^ 0x3a);
        chars[4] = (char) (chars[8] ^ 0x1a);
        chars[6] = (char) (chars[4] ^ 1);
        chars[7] = (char) (chars[4] ^ 5);
        chars[1] = (char) (chars[6] ^ 1);
        chars[2] = (char) (chars[3] ^ 0x3a);
        chars[9] = (char) (chars[8] ^ 0xa);
        chars[5] = (char) (chars[4] ^ 0x16);
        key = new String(chars).intern();

        e.putBoolean(key, b);

        e.apply();
    }

    /**
     * Decides whether a consent with the given priority may replace the stored one. It reads the
     * stored priority, treating an absent key as 100, and defers to Consent.canOverride with the
     * new value first.
     */
    public final boolean checkConsentValue(int value) {
        SharedPreferences prefs = getPrefs();

        String key;
        char[] chars;
        chars = new char[14];
        chars[2] = (char) (0xffffa9ee ^ 0xffffa980);
        chars[1] = (char) (chars[2] ^ 1);
        chars[11] = (char) (chars[2] ^ 0x1c);
        chars[6] = (char) (chars[2] ^ 0x1a);
        chars[8] = (char) (chars[6] ^ 7);
        chars[7] = (char) (chars[2] ^ 0x31);
        chars[0] = (char) (chars[7] ^ 0x3c);
        chars[4] = (char) (chars[2] ^ 0xb);
        chars[10] = (char) (chars[1] ^ 0x1a);
        chars[5] = (char) (chars[7] ^ 0x31);
        chars[3] = (char) (chars[11] ^ 1);
        chars[9] = (char) (chars[7] ^ 0x30);
        chars[12] = (char) (chars[4] ^ 6);
        chars[13] = (char) (chars[6] ^ 0x11);
        key = new String(chars).intern();
        int storedValue = prefs.getInt(key, 100);

        return Consent.canOverride(value, storedValue);
    }

    /**
     * Expired means strictly more than timeWindow has passed since lastTimestamp. With 1000 and
     * 500 stored, time 1500 gives 500 > 500, which is false, while 1501 gives true. With nothing
     * stored, the defaults 1800000 and 0 make any time above 1800000 expired.
     */
    public final boolean isExpired(long time) {
        return time - lastTimestamp.getValue() > timeWindow.getValue();
    }

    /**
     * Writes the token only when its priority may override the stored token's priority, and
     * returns whether it wrote. The stored token is read first through getConsentToken, so the
     * comparison uses the persisted value, not a cache.
     */
    public final boolean storeToken(CertBase token) {
        checkMainThread();
        CertBase existing = getConsentToken();

        if (Consent.canOverride(token.getPriority(), existing.getPriority())) {
            SharedPreferences p = getPrefs();
            SharedPreferences.Editor e = p.edit();

            String key;
            char[] chars;
            chars = new char[20];
            chars[19] = (char) (0x724a ^ 0x7239);
            chars[14] = (char) (chars[19] ^ 7);
            chars[1] = (char) (chars[14] ^ 0x19);
            chars[6] = (char) (chars[1] ^ 3);
            chars[9] = (char) (chars[19] ^ 0x1d);
            chars[5] = (char) (chars[19] ^ 0x1c);
            chars[2] = (char) (chars[6] ^ 0xf);
            chars[16] = (char) (chars[14] ^ 0x1d);
            chars[8] = (char) (chars[19] ^ 0x16);
            chars[17] = (char) (chars[14] ^ 0x1a);
            chars[7] = (char) (chars[9] ^ 0x1d);
            chars[0] = (char) (chars[19] ^ 0x17);
            chars[15] = (char) (chars[8] ^ 0x11);
            chars[11] = (char) (chars[8] ^ 0x3a);
            chars[13] = (char) (chars[15] ^ 0x11);
            chars[18] = (char) (chars[13] ^ 2);
            chars[3] = (char) (chars[7] ^ 0x2c);
            chars[10] = (char) (chars[16] ^ 0x1d);
            chars[4] = (char) (chars[7] ^ 0x10);
            chars[12] = (char) (chars[5] ^ 0x1c);
            key = new String(chars).intern();

            // Stores the serialized form, which getConsentToken later feeds back into
            // CertBase.parse.
            e.putString(key, token.serialize());
            e.apply();
            return true;
        }

        return false;
    }

    /**
     * Gates on checkConsentValue with the consent's own priority. When allowed, it writes the
     * serialized consent and its priority in the same editor, so one apply commits both together.
     * Returns false without writing when the override is refused.
     */
    public final boolean storeConsent(Consent consent) {
        checkMainThread();
        int intValue = consent.getPriority();

        if (!checkConsentValue(intValue)) {
            return false;
        } else {
            SharedPreferences p = getPrefs();
            SharedPreferences.Editor e = p.edit();

            String key;
            char[] chars;
            chars = new char[16];
            chars[6] = (char) (0xffffe550 ^ 0xffffe524);
            chars[1] = (char) (chars[6] ^ 0x1b);
            chars[8] = (char) (chars[1] ^ 0x1c);
            chars[9] = (char) (chars[1] ^ 0xa);
            chars[5] = (char) (chars[9] ^ 0xb);
            chars[15] = (char) (chars[9] ^ 0x16);
            chars[13] = (char) (chars[8] ^ 0x1d);
            chars[12] = (char) (chars[6] ^ 0x1d);
            chars[2] = (char) (chars[9] ^ 0xb);
            chars[3] = (char) (chars[6] ^ 7);
            chars[10] = (char) (chars[1] ^ 0x1b);
            chars[11] = (char) (chars[13] ^ 0x1a);
            chars[0] = (char) (chars[2] ^ 0xd);
            chars[14] = (char) (chars[3] ^ 0x14);
            chars[4] = (char) (chars[15] ^ 0x16);
            chars[7] = (char) (chars[14] ^ 0x38);
            key = new String(chars).intern();

            e.putString(key, consent.serialize());

            String intKey;
            char[] intChars;
            intChars = new char[14];
            intChars[7] = (char) (0x5f64 ^ 0x5f3b);
            intChars[2] = (char) (intChars[7] ^ 0x31);
            intChars[1] = (char) (intChars[2] ^ 1);
            intChars[13] = (char) (intChars[1] ^ 0xa);
            intChars[8] = (char) (intChars[1] ^ 0x1c);
            intChars[10] = (char) (intChars[13] ^ 0x10);
            intChars[12] = (char) (intChars[7] ^ 0x3c);
            intChars[0] = (char) (intChars[12] ^ 0);
            intChars[3] = (char) (intChars[8] ^ 0);
            intChars[11] = (char) (intChars[12] ^ 0x11);
            intChars[9] = (char) (intChars[11] ^ 0x1d);
            intChars[6] = (char) (intChars[11] ^ 6);
            intChars[4] = (char) (intChars[12] ^ 6);
            intChars[5] = (char) (intChars[9] ^ 1);
            intKey = new String(intChars).intern();
            // The priority stored here is what the next checkConsentValue call compares new
            // consents against.
            e.putInt(intKey, intValue);

            e.apply();

            return true;
        }
    }

    /**
     * Writes the serialized setting only when it differs from the stored string and returns
     * whether it wrote. An absent key reads as the empty default, so any non-empty serialization
     * counts as a change.
     */
    public final boolean storeSetting(ConsentSettings3 setting) {
        checkMainThread();
        SharedPreferences p = getPrefs();

        String defaultValue = new String(new char[0]).intern();

        String key;
        char[] chars;
        chars = new char[16];
        chars[2] = (char) (0xffffeeac ^ 0xffffeec3);
        chars[10] = (char) (chars[2] ^ 0x30);
        chars[15] = (char) (chars[2] ^ 2);
        chars[1] = (char) (chars[15] ^ 0x19);
        chars[11] = (char) (chars[10] ^ 0x2f);
        chars[8] = (char) (chars[15] ^ 0xe);
        chars[7] = (char) (chars[11] ^ 4);
        chars[13] = (char) (chars[1] ^ 6);
        chars[14] = (char) (chars[15] ^ 0xc);
        chars[4] = (char) (chars[15] ^ 8);
        chars[9] = (char) (chars[15] ^ 0xb);
        chars[3] = (char) (chars[4] ^ 0x17);
        chars[12] = (char) (chars[15] ^ 0xc);
        chars[0] = (char) (chars[12] ^ 0x12);
        chars[5] = (char) (chars[0] ^ 0x17);
        chars[6] = (char) (chars[1] ^ 0x2b);
        key = new String(chars).intern();

        String storedSettingValue = p.getString(key, defaultValue);
        String newSettingValue = setting.serialize();

        boolean result;
        // An identical value skips the write, so repeated saves of the same setting cause no disk
        // traffic and return false.
        if (newSettingValue.equals(storedSettingValue)) {
            result = false;
        } else {
            SharedPreferences p2 = getPrefs();
            SharedPreferences.Editor e = p2.edit();

            e.putString(key, newSettingValue);

            e.apply();

            result = true;
        }

        return result;
    }

    /**
     * Reads the preferences field directly instead of calling getPrefs. Before onInit it therefore
     * returns false rather than throwing. After that it reports whether one specific key is
     * present.
     */
    public final boolean hasPrefs() {
        SharedPreferences p = preferences;
        if (p == null) {
            return false;
        }

        String key;
        char[] chars;
        chars = new char[29];
        chars[19] = (char) (0xffffa5ee ^ 0xffffa58d);
        chars[23] = (char) (chars[19] ^ 6);
        chars[11] = (char) (chars[19] ^ 2);
        chars[22] = (char) (chars[11] ^ 0xd);
        chars[21] = (char) (chars[19] ^ 0xf);
        chars[13] = (char) (chars[21] ^ 0x15);
        chars[27] = (char) (chars[13] ^ 0x16);
        chars[7] = (char) (chars[22] ^ 8);
        chars[4] = (char) (chars[11] ^ 0x13);
        chars[24] = (char) (chars[4] ^ 0x11);
        chars[28] = (char) (chars[21] ^ 2);
        chars[12] = (char) (chars[22] ^ 0);
        chars[5] = (char) (chars[7] ^ 0x16);
        chars[9] = (char) (chars[7] ^ 5);
        chars[0] = (char) (chars[22] ^ 8);
        chars[8] = (char) (chars[22] ^ 0x33);
        chars[14] = (char) (chars[12] ^ 0x18);
        chars[6] = (char) (chars[14] ^ 0x11);
        chars[3] = (char) (chars[4] ^ 0x17);
        chars[18] = (char) (chars[8] ^ 0);
        chars[17] = (char) (chars[8] ^ 0x2c);
        chars[20] = (char) (chars[12] ^ 3);
        chars[26] = (char) (chars[13] ^ 0x10);
        chars[1] = (char) (chars[20] ^ 0xa);
        chars[15] = (char) (chars[28] ^ 7);
        chars[16] = (char) (chars[9] ^ 2);
        chars[25] = (char) (chars[23] ^ 0x11);
        chars[10] = (char) (chars[12] ^ 2);
        chars[2] = (char) (chars[19] ^ 5);
        key = new String(chars).intern();

        return p.contains(key);
    }

    /**
     * Sets or clears a nullable boolean. A non-null value is stored, and null removes the key so
     * that three-state readers report "unset".
     */
    public final void setEnabledSetting(Boolean b) {
        checkMainThread();
        SharedPreferences p = getPrefs();
        SharedPreferences.Editor e = p.edit();

        String key;
        char[] chars;
        chars = new char[28];
        chars[1] = (char) (0x9b7 ^ 0x9d2);
        chars[24] = (char) (chars[1] ^ 0x3a);
        chars[22] = (char) (chars[1] ^ 0xa);
        chars[11] = (char) (chars[1] ^ 0x3a);
        chars[3] = (char) (chars[22] ^ 0x1c);
        chars[7] = (char) (chars[24] ^ 0x32);
        chars[12] = (char) (chars[3] ^ 0x16);
        chars[25] = (char) (chars[11] ^ 0x3e);
        chars[9] = (char) (chars[1] ^ 0xb);
        chars[14] = (char) (chars[22] ^ 0xe);
        chars[2] = (char) (chars[7] ^ 0xc);
        chars[16] = (char) (chars[9] ^ 2);
        chars[19] = (char) (chars[7] ^ 0x32);
        chars[6] = (char) (chars[3] ^ 0x16);
        chars[4] = (char) (chars[14] ^ 0x14);
        chars[5] = (char) (chars[3] ^ 1);
        chars[17] = (char) (chars[9] ^ 0xb);
        chars[8] = (char) (chars[17] ^ 0);
        chars[10] = (char) (chars[19] ^ 0x2b);
        chars[18] = (char) (chars[5] ^ 0x16);
        chars[0] = (char) (chars[25] ^ 0xc);
        chars[27] = (char) (chars[17] ^ 0xc);
        chars[13] = (char) (chars[14] ^ 0xf);
        chars[15] = (char) (chars[14] ^ 3);
        chars[21] = (char) (chars[14] ^ 0x13);
        chars[20] = (char) (chars[24] ^ 0x39);
        chars[23] = (char) (chars[16] ^ 1);
        chars[26] = (char) (chars[7] ^ 0x1d);
        key = new String(chars).intern();

        if (b != null) {
            e.putBoolean(key, b);
        } else {
            e.remove(key);
        }

        e.apply();
    }

    /**
     * Stores the given string under a fixed key through a one-off editor.
     */
    public final void storeString(String s) {
        checkMainThread();
        SharedPreferences p = getPrefs();
        SharedPreferences.Editor e = p.edit();

        String key;
        char[] chars;
        chars = new char[12];
        chars[6] = (char) (0xffffac75 ^ 0xffffac14);
        chars[9] = (char) (chars[6] ^ 0x3e);
        chars[3] = (char) (chars[6] ^ 0xe);
        chars[4] = (char) (chars[6] ^ 3);
        chars[5] = (char) (chars[3] ^ 0x30);
        chars[1] = (char) (chars[3] ^ 0xb);
        chars[11] = (char) (chars[3] ^ 0xb);
        chars[8] = (char) (chars[4] ^ 0x12);
        chars[0] = (char) (chars[3] ^ 0xe);
        chars[10] = (char) (chars[1] ^ 0xd);
        chars[2] = (char) (chars[10] ^ 4);
        chars[7] = (char) (chars[8] ^ 0);
        key = new String(chars).intern();

        e.putString(key, s);
        e.apply();
    }

    /**
     * Builds the characters of the main preferences file name from the given seed.
     */
    private char[] preferencesNameChars(int seed) {
        // Fills 40 chars for the main file name. The first slot comes from 0x7836 XOR seed, and
        // every other slot is chained from slots set earlier, so one seed determines the whole
        // name. The caller wraps the result in an interned String.
        char[] chars = new char[40];
        chars[3] = (char) (0x7836 ^ seed);
        chars[13] = (char) (chars[3] ^ 0x4a);
        chars[4] = (char) (chars[13] ^ 3);
        chars[37] = (char) (chars[3] ^ 0x4b);
        chars[23] = (char) (chars[13] ^ 9);
        chars[9] = (char) (chars[13] ^ 1);
        chars[33] = (char) (chars[9] ^ 0x11);
        chars[32] = (char) (chars[3] ^ 0x40);
        chars[27] = (char) (chars[13] ^ 0x11);
        chars[25] = (char) (chars[23] ^ 0xc);
        chars[2] = (char) (chars[27] ^ 0x18);
        chars[7] = (char) (chars[25] ^ 6);
        chars[24] = (char) (chars[32] ^ 0xb);
        chars[1] = (char) (chars[33] ^ 0x1b);
        chars[10] = (char) (chars[1] ^ 0x41);
        chars[17] = (char) (chars[13] ^ 0);
        chars[29] = (char) (chars[27] ^ 0x10);
        chars[0] = (char) (chars[25] ^ 2);
        chars[11] = (char) (chars[7] ^ 6);
        chars[12] = (char) (chars[0] ^ 0xd);
        chars[26] = (char) (chars[32] ^ 0x1d);
        chars[19] = (char) (chars[37] ^ 2);
        chars[14] = (char) (chars[0] ^ 0x11);
        chars[39] = (char) (chars[1] ^ 0x1c);
        chars[28] = (char) (chars[4] ^ 0x15);
        chars[20] = (char) (chars[7] ^ 0xa);
        chars[21] = (char) (chars[37] ^ 0x16);
        chars[15] = (char) (chars[17] ^ 0xb);
        chars[22] = (char) (chars[28] ^ 0x5c);
        chars[36] = (char) (chars[12] ^ 0x1c);
        chars[38] = (char) (chars[7] ^ 1);
        chars[30] = (char) (chars[9] ^ 8);
        chars[5] = (char) (chars[9] ^ 0xa);
        chars[18] = (char) (chars[20] ^ 0x43);
        chars[6] = (char) (chars[19] ^ 8);
        chars[31] = (char) (chars[36] ^ 0x17);
        chars[34] = (char) (chars[32] ^ 0x40);
        chars[35] = (char) (chars[2] ^ 0x1d);
        chars[8] = (char) (chars[11] ^ 0xd);
        chars[16] = (char) (chars[27] ^ 0x1c);
        return chars;
    }
}
