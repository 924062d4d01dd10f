/*
 * Reads typed configuration values from two sources: a pluggable ValueResolver held in store, and
 * the application's manifest meta-data bundle. Every typed getter follows one path. An empty
 * caller string, or an empty resolved string, goes straight to the flag's resolve(null); otherwise
 * the resolved text is parsed and handed to resolve, and a parse failure is treated like a missing
 * value. All meta-data reads go through getMetaDataBundle, which fetches the bundle afresh on each
 * call and logs and returns null when it cannot. Key names and log texts are assembled at run time
 * from XOR chains over char arrays, and two values come from a static method reached by
 * reflection.
 */
package app.strings;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import app.platform.ProcessNames;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzqy;
import com.google.android.gms.internal.measurement.zzqz;
import com.google.android.gms.common.wrappers.Wrappers;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

/**
 * Extends ServiceDelegate, from which it inherits getContext, getEventSink, getUtils, getHelper
 * and the delegate field, since none of these are declared here.
 */
public final class AppSettings2 extends ServiceDelegate {

    /**
     * Source of per-key overrides: each typed getter passes the caller's string and the flag's
     * name through it. It starts as a NullResolver and changes through setStore or direct
     * assignment, since the field is public.
     */
    public ValueResolver store = new NullResolver();
    /**
     * Only stored and returned through setGmpAppId and getGmpAppId; nothing in this class derives
     * or checks it.
     */
    public String gmpAppId;
    /**
     * Cache for isAnalyticsAllowed. Null means the value has not been read yet. Once it is set,
     * later changes to the meta-data are not seen by this object.
     */
    public Boolean measurementEnabled;
    /**
     * Cache for checkMainProcess. It is null until the first call and then stays fixed for the
     * object's lifetime.
     */
    public Boolean mainProcess;

    /**
     * Hands the context straight to ServiceDelegate; no lookup happens until a getter is called.
     */
    public AppSettings2(MeasurementContext stringTable) {
        super(stringTable);
    }

    /**
     * Calls parseBooleanFlag with a null string, so the empty-input branch always applies and
     * store is never consulted; the result is whatever the flag's resolve(null) yields.
     */
    public final boolean getBooleanDefault(ConfigFlag ConfigFlag) {
        return parseBooleanFlag(null, ConfigFlag);
    }

    /**
     * Returns a boolean for a flag, consulting store only when the caller gives a non-empty
     * string. That string and the flag's name go to store.resolve, and an empty or null answer
     * falls back to resolve(null).
     */
    public final boolean parseBooleanFlag(String str, ConfigFlag ConfigFlag) {
        // TextUtils.isEmpty is true for both null and "", so either input skips store entirely.
        if (TextUtils.isEmpty(str)) {
            return ((Boolean) ConfigFlag.resolve(null)).booleanValue();
        }
        // The caller's string is replaced by store's answer; from here on str holds the resolved
        // text, not the key.
        str = store.resolve(str, ConfigFlag.getName());
        if (TextUtils.isEmpty(str)) {
            return ((Boolean) ConfigFlag.resolve(null)).booleanValue();
        }
        // Only this one-character string counts as true. Any other non-empty text is passed to
        // resolve as FALSE, not as a missing value, so it does not take the resolve(null)
        // fallback.
        char[] cs = {(char) (0x6d6e ^ 0x6d5f)};
        return ((Boolean) ConfigFlag.resolve(Boolean.valueOf(new String(cs).intern().equals(str)))).booleanValue();
    }

    /**
     * Integer version of the same pattern: empty input, an empty resolved value and text that
     * Integer.parseInt rejects all end in resolve(null). For example, "42" passes 42 to resolve,
     * while "4.2" or "12x" throws NumberFormatException and takes the fallback.
     */
    public final int getIntFlag(String str, ConfigFlag ConfigFlag) {
        if (TextUtils.isEmpty(str)) {
            return ((Integer) ConfigFlag.resolve(null)).intValue();
        }
        str = store.resolve(str, ConfigFlag.getName());
        if (TextUtils.isEmpty(str)) {
            return ((Integer) ConfigFlag.resolve(null)).intValue();
        }
        try {
            // Overflow is also a parse failure: "3000000000" exceeds Integer.MAX_VALUE, so
            // parseInt throws and the fallback is used instead of a wrapped value.
            return ((Integer) ConfigFlag.resolve(Integer.valueOf(Integer.parseInt(str)))).intValue();
        } catch (NumberFormatException unused) {
            return ((Integer) ConfigFlag.resolve(null)).intValue();
        }
    }

    /**
     * Long version: "3000000000" parses here. A value beyond Long.MAX_VALUE, or one with a decimal
     * point, takes the resolve(null) fallback.
     */
    public final long getLongFlag(String str, ConfigFlag ConfigFlag) {
        if (TextUtils.isEmpty(str)) {
            return ((Long) ConfigFlag.resolve(null)).longValue();
        }
        str = store.resolve(str, ConfigFlag.getName());
        if (TextUtils.isEmpty(str)) {
            return ((Long) ConfigFlag.resolve(null)).longValue();
        }
        try {
            return ((Long) ConfigFlag.resolve(Long.valueOf(Long.parseLong(str)))).longValue();
        } catch (NumberFormatException unused) {
            return ((Long) ConfigFlag.resolve(null)).longValue();
        }
    }

    /**
     * Double version: Double.parseDouble accepts forms such as "1e3" (giving 1000.0) and "NaN", so
     * those reach resolve as numbers, while "abc" falls back.
     */
    public final double getDoubleFlag(String str, ConfigFlag ConfigFlag) {
        if (TextUtils.isEmpty(str)) {
            return ((Double) ConfigFlag.resolve(null)).doubleValue();
        }
        str = store.resolve(str, ConfigFlag.getName());
        if (TextUtils.isEmpty(str)) {
            return ((Double) ConfigFlag.resolve(null)).doubleValue();
        }
        try {
            return ((Double) ConfigFlag.resolve(Double.valueOf(Double.parseDouble(str)))).doubleValue();
        } catch (NumberFormatException unused) {
            return ((Double) ConfigFlag.resolve(null)).doubleValue();
        }
    }

    /**
     * Does no parsing; only an empty caller string skips store.
     */
    public final String getStringValue(String str, ConfigFlag ConfigFlag) {
        if (TextUtils.isEmpty(str)) {
            return (String) ConfigFlag.resolve(null);
        }
        // Store's answer goes to resolve unchanged, so an empty resolved string reaches resolve as
        // "" rather than being turned into the null fallback as in the numeric getters.
        return (String) ConfigFlag.resolve(store.resolve(str, ConfigFlag.getName()));
    }

    /**
     * Reads the int flag and forces it into the range i to i2: min first caps the value at i2,
     * then max lifts it to i. With i=500 and i2=2000, 3000 gives 2000, 10 gives 500 and 800 stays
     * 800. If i is greater than i2, the result is always i.
     */
    public final int getClampedInt(String str, ConfigFlag ConfigFlag, int i, int i2) {
        return Math.max(Math.min(getIntFlag(str, ConfigFlag), i2), i);
    }

    /**
     * Fixed-flag wrapper for StringTables2.stringValueFlag, with the same empty-input rules as
     * getStringValue.
     */
    public final String getStringFlag(String str) {
        return getStringValue(str, StringTables2.stringValueFlag);
    }

    /**
     * Forwards to parseBooleanFlag unchanged, so it behaves the same as that method for every
     * input.
     */
    public final boolean getBooleanFlag(String str, ConfigFlag ConfigFlag) {
        return parseBooleanFlag(str, ConfigFlag);
    }

    /**
     * Fixed-flag wrapper: the caller's string is looked up under booleanValueFlag's name and
     * compared as in parseBooleanFlag.
     */
    public final boolean isBooleanValueFlagEnabled(String str) {
        return parseBooleanFlag(str, StringTables2.booleanValueFlag);
    }

    /**
     * Asks store for the caller's string under a 23-character name assembled below, and reports
     * true only when the answer equals a one-character string. No ConfigFlag is involved, so there
     * is no fallback value: a missing or different answer gives false.
     */
    public final boolean isStoredTrue(String str) {
        // Each slot is filled from the seed or from a slot already set, so the assignment order
        // matters. A line moved ahead of the slot it reads would pick up a zero char.
        char[] cs = new char[23];
        cs[17] = (char) (0x34b9 ^ 0x34d7);
        cs[8] = (char) (cs[17] ^ 2);
        cs[18] = (char) (cs[17] ^ 0xf);
        cs[6] = (char) (cs[17] ^ 1);
        cs[2] = (char) (cs[17] ^ 7);
        cs[4] = (char) (cs[17] ^ 0x31);
        cs[13] = (char) (cs[2] ^ 6);
        cs[14] = (char) (cs[6] ^ 1);
        cs[15] = (char) (cs[13] ^ 0x30);
        cs[20] = (char) (cs[8] ^ 0);
        cs[19] = (char) (cs[4] ^ 0x3d);
        cs[3] = (char) (cs[2] ^ 8);
        cs[9] = (char) (cs[4] ^ 0x3a);
        cs[10] = (char) (cs[9] ^ 6);
        cs[21] = (char) (cs[19] ^ 7);
        cs[1] = (char) (cs[10] ^ 2);
        cs[5] = (char) (cs[19] ^ 1);
        cs[7] = (char) (cs[19] ^ 0xe);
        cs[22] = (char) (cs[20] ^ 8);
        cs[16] = (char) (cs[22] ^ 1);
        cs[11] = (char) (cs[17] ^ 0x1a);
        cs[12] = (char) (cs[4] ^ 0x36);
        cs[0] = (char) (cs[16] ^ 2);
        // The built name goes to store as the second argument, the same string-then-name order the
        // typed getters use.
        String value = store.resolve(str, new String(cs).intern());
        char[] cs1 = {(char) (0x69e5 ^ 0x69d4)};
        // equals is called on the constant, so a null answer from store gives false instead of an
        // exception.
        return new String(cs1).intern().equals(value);
    }

    /**
     * Same check as isStoredTrue, but the key name comes from decodeKeyA. The argument expression
     * is recomputed on every call, and decodeKeyA only produces its intended name for that exact
     * value.
     */
    public final boolean isStoredTrueAlt(String str) {
        String value = store.resolve(str, new String(decodeKeyA(17148734 + 1891526049 - 118)).intern());
        char[] cs1 = {(char) (0xffffddc6 ^ 0xffffddf7)};
        // The constant is again the receiver, so a null value gives false.
        return new String(cs1).intern().equals(value);
    }

    /**
     * Builds a key with decodeKeyD and passes it to lookupValue. When the reflective call fails,
     * the zero-length default built from new char[0] is returned.
     */
    public final String getStoredValueOne() {
        // The int argument is evaluated with Java's left-to-right precedence: the subtraction
        // happens before the XOR.
        String key = new String(decodeKeyD(-43 - 1145826925 ^ 0xfb072535)).intern();
        return lookupValue(key, new String(new char[0]).intern());
    }

    public final String getStoredValueTwo() {
        // Same as getStoredValueOne, but the key comes from decodeKeyC with its own argument
        // expression.
        String key = new String(decodeKeyC((0x416a62ae ^ 0x44d8ee08) + 66)).intern();
        return lookupValue(key, new String(new char[0]).intern());
    }

    /**
     * Fixed-flag long read for StringTables2.cipher. Parse failures and empty values fall back
     * exactly as in getLongFlag.
     */
    public final long getLongFlagDefault(String str) {
        return getLongFlag(str, StringTables2.cipher);
    }

    public final String getGmpAppId() {
        return this.gmpAppId;
    }

    /**
     * Affects only reads made after this call; nothing this class has already cached depends on
     * store.
     */
    public final void setStore(ValueResolver valueResolver) {
        this.store = valueResolver;
    }

    /**
     * Reads a meta-data boolean once and caches it, treating an absent key or a missing bundle as
     * false. The result is true when that cached value is true, or when the inherited delegate
     * reports its flag unset. It is false only when the cached value is false and the flag is set.
     */
    public final boolean isAnalyticsAllowed() {
        if (this.measurementEnabled == null) {
            // Assembles the 20-character meta-data key by the same seeded XOR chaining used
            // elsewhere in this class.
            char[] cs = new char[20];
            cs[8] = (char) (0x1811 ^ 0x1864);
            cs[10] = (char) (cs[8] ^ 0x10);
            cs[12] = (char) (cs[8] ^ 0x10);
            cs[2] = (char) (cs[10] ^ 0x15);
            cs[0] = (char) (cs[12] ^ 4);
            cs[7] = (char) (cs[12] ^ 0x16);
            cs[11] = (char) (cs[10] ^ 8);
            cs[5] = (char) (cs[11] ^ 8);
            cs[4] = (char) (cs[7] ^ 0x1e);
            cs[16] = (char) (cs[4] ^ 1);
            cs[18] = (char) (cs[10] ^ 0x11);
            cs[6] = (char) (cs[11] ^ 0xc);
            cs[15] = (char) (cs[16] ^ 0x33);
            cs[9] = (char) (cs[7] ^ 1);
            cs[17] = (char) (cs[9] ^ 0x1b);
            cs[13] = (char) (cs[12] ^ 0xb);
            cs[14] = (char) (cs[4] ^ 0x19);
            cs[19] = (char) (cs[2] ^ 0x15);
            cs[1] = (char) (cs[9] ^ 2);
            cs[3] = (char) (cs[8] ^ 0x2a);
            Boolean metaBoolean = getMetaBoolean(new String(cs).intern());
            // getMetaBoolean returns null both for a missing bundle and for a missing key. Both
            // are pinned to FALSE so the cache is never left null after the first call.
            if (metaBoolean == null) {
                metaBoolean = Boolean.FALSE;
            }
            this.measurementEnabled = metaBoolean;
        }
        // The cached value is checked first, so isServiceFlagSet runs only when that value is
        // false.
        return this.measurementEnabled.booleanValue() || !delegate.isServiceFlagSet();
    }

    public final void setGmpAppId(String str) {
        this.gmpAppId = str;
    }

    /**
     * Reads a 40-character meta-data key and defaults to enabled: null (missing key or missing
     * bundle) gives true, and only an explicit false turns it off. Nothing is cached, so each call
     * fetches the bundle again.
     */
    public final boolean isMeasurementEnabled() {
        char[] cs = new char[40];
        cs[16] = (char) (0xffff9505 ^ 0xffff955a);
        cs[38] = (char) (cs[16] ^ 0x3a);
        cs[15] = (char) (cs[16] ^ 0x2c);
        cs[26] = (char) (cs[15] ^ 0x16);
        cs[8] = (char) (cs[26] ^ 0xb);
        cs[11] = (char) (cs[26] ^ 0x1c);
        cs[31] = (char) (cs[16] ^ 0x31);
        cs[30] = (char) (cs[8] ^ 1);
        cs[24] = (char) (cs[38] ^ 9);
        cs[3] = (char) (cs[31] ^ 9);
        cs[33] = (char) (cs[3] ^ 2);
        cs[2] = (char) (cs[33] ^ 0xa);
        cs[22] = (char) (cs[16] ^ 0x3c);
        cs[1] = (char) (cs[26] ^ 0xa);
        cs[27] = (char) (cs[8] ^ 0xd);
        cs[6] = (char) (cs[24] ^ 0x33);
        cs[9] = (char) (cs[27] ^ 2);
        cs[4] = (char) (cs[3] ^ 0xb);
        cs[25] = (char) (cs[8] ^ 2);
        cs[20] = (char) (cs[27] ^ 7);
        cs[21] = (char) (cs[6] ^ 0);
        cs[35] = (char) (cs[25] ^ 0xd);
        cs[13] = (char) (cs[9] ^ 8);
        cs[17] = (char) (cs[20] ^ 5);
        cs[23] = (char) (cs[6] ^ 0x30);
        cs[7] = (char) (cs[8] ^ 0xf);
        cs[29] = (char) (cs[22] ^ 0xa);
        cs[36] = (char) (cs[7] ^ 3);
        cs[37] = (char) (cs[13] ^ 5);
        cs[5] = (char) (cs[9] ^ 4);
        cs[0] = (char) (cs[29] ^ 0xe);
        cs[14] = (char) (cs[37] ^ 0xf);
        cs[19] = (char) (cs[13] ^ 0);
        cs[34] = (char) (cs[8] ^ 0);
        cs[28] = (char) (cs[25] ^ 0x18);
        cs[12] = (char) (cs[4] ^ 0x18);
        cs[10] = (char) (cs[14] ^ 0xf);
        cs[18] = (char) (cs[34] ^ 0xa);
        cs[32] = (char) (cs[4] ^ 0x33);
        cs[39] = (char) (cs[20] ^ 0);
        // Any error for a missing bundle is logged inside getMetaBoolean; this method only maps
        // the tri-state result.
        Boolean metaBoolean = getMetaBoolean(new String(cs).intern());
        return metaBoolean == null || metaBoolean.booleanValue();
    }

    /**
     * Same defaulting as isMeasurementEnabled, but for a 51-character key: only an explicit false
     * disables it, and an absent key or bundle reads as true.
     */
    public final boolean isCollectionEnabled() {
        char[] cs = new char[51];
        cs[16] = (char) (0xffffce1c ^ 0xffffce43);
        cs[24] = (char) (cs[16] ^ 0x36);
        cs[41] = (char) (cs[24] ^ 7);
        cs[40] = (char) (cs[24] ^ 0);
        cs[5] = (char) (cs[41] ^ 0xb);
        cs[37] = (char) (cs[16] ^ 0x30);
        cs[1] = (char) (cs[16] ^ 0x30);
        cs[17] = (char) (cs[41] ^ 0xf);
        cs[14] = (char) (cs[17] ^ 2);
        cs[9] = (char) (cs[24] ^ 8);
        cs[31] = (char) (cs[37] ^ 0xa);
        cs[23] = (char) (cs[24] ^ 0x1d);
        cs[43] = (char) (cs[31] ^ 0x3a);
        cs[13] = (char) (cs[41] ^ 7);
        cs[48] = (char) (cs[43] ^ 0x33);
        cs[35] = (char) (cs[43] ^ 0x3a);
        cs[29] = (char) (cs[23] ^ 6);
        cs[7] = (char) (cs[40] ^ 8);
        cs[45] = (char) (cs[43] ^ 0x31);
        cs[2] = (char) (cs[41] ^ 1);
        cs[49] = (char) (cs[48] ^ 9);
        cs[25] = (char) (cs[2] ^ 0xc);
        cs[12] = (char) (cs[5] ^ 0x11);
        cs[44] = (char) (cs[37] ^ 0xa);
        cs[21] = (char) (cs[41] ^ 3);
        cs[34] = (char) (cs[40] ^ 0x1b);
        cs[18] = (char) (cs[29] ^ 7);
        cs[28] = (char) (cs[13] ^ 0xa);
        cs[20] = (char) (cs[2] ^ 0);
        cs[30] = (char) (cs[34] ^ 0x17);
        cs[19] = (char) (cs[48] ^ 0x18);
        cs[50] = (char) (cs[23] ^ 0x10);
        cs[47] = (char) (cs[5] ^ 7);
        cs[22] = (char) (cs[1] ^ 0xe);
        cs[32] = (char) (cs[18] ^ 0x1b);
        cs[27] = (char) (cs[34] ^ 1);
        cs[4] = (char) (cs[25] ^ 0xf);
        cs[3] = (char) (cs[14] ^ 4);
        cs[0] = (char) (cs[14] ^ 4);
        cs[39] = (char) (cs[3] ^ 0x13);
        cs[38] = (char) (cs[37] ^ 0x1d);
        cs[36] = (char) (cs[48] ^ 0x1c);
        cs[10] = (char) (cs[35] ^ 9);
        cs[26] = (char) (cs[0] ^ 0x38);
        cs[15] = (char) (cs[20] ^ 0x1c);
        cs[46] = (char) (cs[16] ^ 0x3e);
        cs[42] = (char) (cs[39] ^ 0x13);
        cs[11] = (char) (cs[0] ^ 0x1e);
        cs[6] = (char) (cs[13] ^ 0x36);
        cs[8] = (char) (cs[12] ^ 0x1a);
        cs[33] = (char) (cs[49] ^ 0x3a);
        Boolean metaBoolean = getMetaBoolean(new String(cs).intern());
        return metaBoolean == null || metaBoolean.booleanValue();
    }

    /**
     * Has the opposite default to the two checks above: only an explicit true under this
     * 41-character key returns true, while a missing key or bundle returns false.
     */
    public final boolean isDebugEnabled() {
        char[] cs = new char[41];
        cs[35] = (char) (0x7cf7 ^ 0x7c9e);
        cs[38] = (char) (cs[35] ^ 0x1d);
        cs[5] = (char) (cs[38] ^ 0x15);
        cs[28] = (char) (cs[5] ^ 0xf);
        cs[10] = (char) (cs[28] ^ 0);
        cs[19] = (char) (cs[28] ^ 0xd);
        cs[25] = (char) (cs[19] ^ 0x17);
        cs[32] = (char) (cs[10] ^ 0xf);
        cs[21] = (char) (cs[25] ^ 0x18);
        cs[7] = (char) (cs[28] ^ 0xb);
        cs[22] = (char) (cs[38] ^ 0x18);
        cs[16] = (char) (cs[28] ^ 0xd);
        cs[15] = (char) (cs[5] ^ 8);
        cs[18] = (char) (cs[35] ^ 0x36);
        cs[20] = (char) (cs[21] ^ 3);
        cs[31] = (char) (cs[15] ^ 0xc);
        cs[37] = (char) (cs[5] ^ 0);
        cs[1] = (char) (cs[38] ^ 0x1d);
        cs[34] = (char) (cs[20] ^ 0x1b);
        cs[8] = (char) (cs[32] ^ 0x3e);
        cs[27] = (char) (cs[15] ^ 6);
        cs[30] = (char) (cs[5] ^ 5);
        cs[36] = (char) (cs[8] ^ 0x29);
        cs[23] = (char) (cs[10] ^ 0xb);
        cs[2] = (char) (cs[8] ^ 0x2d);
        cs[33] = (char) (cs[2] ^ 0x11);
        cs[40] = (char) (cs[37] ^ 5);
        cs[17] = (char) (cs[33] ^ 0x10);
        cs[0] = (char) (cs[40] ^ 2);
        cs[29] = (char) (cs[25] ^ 0x2b);
        cs[9] = (char) (cs[22] ^ 0xd);
        cs[6] = (char) (cs[33] ^ 0x10);
        cs[24] = (char) (cs[20] ^ 0xc);
        cs[26] = (char) (cs[9] ^ 8);
        cs[39] = (char) (cs[35] ^ 0xc);
        cs[13] = (char) (cs[39] ^ 0x1c);
        cs[14] = (char) (cs[31] ^ 0x11);
        cs[3] = (char) (cs[37] ^ 4);
        cs[12] = (char) (cs[21] ^ 0);
        cs[4] = (char) (cs[21] ^ 0xe);
        cs[11] = (char) (cs[28] ^ 0xf);
        Boolean metaBoolean = getMetaBoolean(new String(cs).intern());
        return metaBoolean != null && metaBoolean.booleanValue();
    }

    /**
     * Returns a tri-state answer for a manifest meta-data key: TRUE or FALSE when the key is
     * present, null when it is absent or no bundle could be read. Preconditions.checkNotEmpty
     * throws IllegalArgumentException for a null or empty key before any lookup.
     */
    public final Boolean getMetaBoolean(String str) {
        Preconditions.checkNotEmpty(str);
        Bundle metaDataBundle = getMetaDataBundle();
        // A missing bundle is logged here as well as in getMetaDataBundle, so a single failure can
        // produce two error entries.
        if (metaDataBundle == null) {
            // Builds the 48-character error text logged when no bundle is available.
            char[] cs = new char[48];
            cs[24] = (char) (0xffffd677 ^ 0xffffd657);
            cs[10] = (char) (cs[24] ^ 0x4c);
            cs[30] = (char) (cs[24] ^ 0x41);
            cs[22] = (char) (cs[10] ^ 0xd);
            cs[44] = (char) (cs[10] ^ 2);
            cs[4] = (char) (cs[22] ^ 4);
            cs[35] = (char) (cs[44] ^ 0x1b);
            cs[32] = (char) (cs[44] ^ 0xf);
            cs[9] = (char) (cs[30] ^ 0x41);
            cs[0] = (char) (cs[35] ^ 0x33);
            cs[31] = (char) (cs[30] ^ 0x15);
            cs[41] = (char) (cs[10] ^ 5);
            cs[6] = (char) (cs[32] ^ 0x41);
            cs[17] = (char) (cs[31] ^ 0);
            cs[12] = (char) (cs[6] ^ 0x41);
            cs[7] = (char) (cs[41] ^ 0x1d);
            cs[38] = (char) (cs[4] ^ 9);
            cs[39] = (char) (cs[24] ^ 0x45);
            cs[33] = (char) (cs[12] ^ 0x41);
            cs[45] = (char) (cs[7] ^ 1);
            cs[28] = (char) (cs[17] ^ 0x15);
            cs[43] = (char) (cs[39] ^ 0x45);
            cs[46] = (char) (cs[6] ^ 0x4c);
            cs[36] = (char) (cs[12] ^ 0xf);
            cs[26] = (char) (cs[46] ^ 9);
            cs[20] = (char) (cs[43] ^ 0x41);
            cs[13] = (char) (cs[7] ^ 0x10);
            cs[11] = (char) (cs[12] ^ 0xe);
            cs[1] = (char) (cs[45] ^ 0x14);
            cs[47] = (char) (cs[31] ^ 0x18);
            cs[2] = (char) (cs[45] ^ 0x1c);
            cs[37] = (char) (cs[45] ^ 0x11);
            cs[18] = (char) (cs[26] ^ 4);
            cs[14] = (char) (cs[26] ^ 0x45);
            cs[3] = (char) (cs[41] ^ 5);
            cs[34] = (char) (cs[11] ^ 0xd);
            cs[19] = (char) (cs[34] ^ 6);
            cs[8] = (char) (cs[3] ^ 3);
            cs[40] = (char) (cs[34] ^ 0x42);
            cs[25] = (char) (cs[13] ^ 0x29);
            cs[15] = (char) (cs[41] ^ 4);
            cs[23] = (char) (cs[34] ^ 0x58);
            cs[27] = (char) (cs[1] ^ 0x15);
            cs[16] = (char) (cs[30] ^ 4);
            cs[21] = (char) (cs[34] ^ 0x16);
            cs[29] = (char) (cs[45] ^ 0x11);
            cs[42] = (char) (cs[18] ^ 0x12);
            cs[5] = (char) (cs[13] ^ 0);
            getEventSink().error().logPlain(new String(cs).intern());
            return null;
        } else if (metaDataBundle.containsKey(str)) {
            // Bundle.getBoolean returns false when the key holds a value of another type, so a
            // present key holding, say, a string reads as FALSE rather than null.
            return Boolean.valueOf(metaDataBundle.getBoolean(str));
        } else {
            // Absent key: no log entry, just null, which callers map to their own default.
            return null;
        }
    }

    // Reads a string-array resource whose id is stored under the given meta-data key.
    public final List<String> getMetaStringList(String str) {
        // A null or empty key is rejected with IllegalArgumentException before the bundle is
        // fetched.
        Preconditions.checkNotEmpty(str);
        Bundle metaDataBundle = getMetaDataBundle();
        Integer resourceId;
        // Same no-bundle handling as getMetaBoolean: log the problem, then treat the resource id
        // as absent.
        if (metaDataBundle == null) {
            // Builds the 48-character error text for this no-bundle case.
            char[] cs = new char[48];
            cs[6] = (char) (0xffff8ceb ^ 0xffff8ccb);
            cs[46] = (char) (cs[6] ^ 0x4c);
            cs[47] = (char) (cs[6] ^ 0x4c);
            cs[33] = (char) (cs[46] ^ 0x4c);
            cs[43] = (char) (cs[33] ^ 0);
            cs[21] = (char) (cs[43] ^ 0x54);
            cs[40] = (char) (cs[47] ^ 0x4c);
            cs[13] = (char) (cs[21] ^ 0x10);
            cs[30] = (char) (cs[21] ^ 0x15);
            cs[37] = (char) (cs[40] ^ 0x44);
            cs[4] = (char) (cs[13] ^ 1);
            cs[3] = (char) (cs[37] ^ 8);
            cs[16] = (char) (cs[3] ^ 9);
            cs[25] = (char) (cs[3] ^ 0x21);
            cs[20] = (char) (cs[37] ^ 5);
            cs[35] = (char) (cs[13] ^ 0x11);
            cs[34] = (char) (cs[4] ^ 7);
            cs[11] = (char) (cs[43] ^ 0x4f);
            cs[14] = (char) (cs[4] ^ 0x45);
            cs[8] = (char) (cs[20] ^ 0xe);
            cs[5] = (char) (cs[16] ^ 1);
            cs[36] = (char) (cs[8] ^ 1);
            cs[12] = (char) (cs[35] ^ 0x14);
            cs[31] = (char) (cs[8] ^ 0x1b);
            cs[38] = (char) (cs[33] ^ 0x4c);
            cs[23] = (char) (cs[3] ^ 0x56);
            cs[1] = (char) (cs[46] ^ 0xd);
            cs[26] = (char) (cs[4] ^ 0);
            cs[28] = (char) (cs[16] ^ 4);
            cs[19] = (char) (cs[25] ^ 0x29);
            cs[22] = (char) (cs[34] ^ 3);
            cs[42] = (char) (cs[43] ^ 0x53);
            cs[24] = (char) (cs[5] ^ 0x44);
            cs[9] = (char) (cs[11] ^ 0x4f);
            cs[18] = (char) (cs[31] ^ 0x15);
            cs[29] = (char) (cs[30] ^ 5);
            cs[2] = (char) (cs[36] ^ 7);
            cs[32] = (char) (cs[25] ^ 0x2c);
            cs[0] = (char) (cs[14] ^ 0x66);
            cs[45] = (char) (cs[23] ^ 0x4f);
            cs[27] = (char) (cs[33] ^ 0x54);
            cs[41] = (char) (cs[23] ^ 0x53);
            cs[39] = (char) (cs[22] ^ 4);
            cs[15] = (char) (cs[36] ^ 3);
            cs[44] = (char) (cs[41] ^ 7);
            cs[10] = (char) (cs[37] ^ 8);
            cs[7] = (char) (cs[37] ^ 0x10);
            cs[17] = (char) (cs[18] ^ 0x15);
            getEventSink().error().logPlain(new String(cs).intern());
            resourceId = null;
        } else if (metaDataBundle.containsKey(str)) {
            // Bundle.getInt yields 0 for a value that is not an int. Resource id 0 then fails in
            // getStringArray and is logged as not found instead of being returned as null quietly.
            resourceId = Integer.valueOf(metaDataBundle.getInt(str));
        } else {
            resourceId = null;
        }
        // A missing bundle and a missing key both end here with null, so callers cannot tell them
        // apart.
        if (resourceId == null) {
            return null;
        }
        try {
            String[] stringArray = getContext().getResources().getStringArray(resourceId.intValue());
            // A null array is reported the same way as a missing key.
            if (stringArray == null) {
                return null;
            }
            // Arrays.asList wraps the array in a fixed-size list backed by it, so add or remove on
            // the result throws UnsupportedOperationException.
            return Arrays.asList(stringArray);
        } catch (Resources.NotFoundException e) {
            // Builds the 61-character message logged together with the exception.
            char[] cs = new char[61];
            cs[30] = (char) (0x2f3c ^ 0x2f53);
            cs[15] = (char) (cs[30] ^ 0x1c);
            cs[22] = (char) (cs[15] ^ 0x12);
            cs[32] = (char) (cs[15] ^ 0x53);
            cs[4] = (char) (cs[30] ^ 0xa);
            cs[39] = (char) (cs[4] ^ 0x11);
            cs[35] = (char) (cs[30] ^ 0x1b);
            cs[17] = (char) (cs[4] ^ 0x17);
            cs[51] = (char) (cs[15] ^ 0x53);
            cs[25] = (char) (cs[15] ^ 0x12);
            cs[46] = (char) (cs[17] ^ 0x1d);
            cs[34] = (char) (cs[35] ^ 0x11);
            cs[33] = (char) (cs[17] ^ 0x1f);
            cs[8] = (char) (cs[32] ^ 0x4f);
            cs[20] = (char) (cs[15] ^ 0x14);
            cs[16] = (char) (cs[30] ^ 0x1b);
            cs[19] = (char) (cs[25] ^ 0xf);
            cs[59] = (char) (cs[32] ^ 0x4e);
            cs[24] = (char) (cs[4] ^ 0x17);
            cs[37] = (char) (cs[20] ^ 3);
            cs[27] = (char) (cs[24] ^ 0x52);
            cs[13] = (char) (cs[27] ^ 0x44);
            cs[6] = (char) (cs[22] ^ 0x41);
            cs[47] = (char) (cs[15] ^ 6);
            cs[26] = (char) (cs[46] ^ 0x16);
            cs[9] = (char) (cs[8] ^ 0x4f);
            cs[44] = (char) (cs[6] ^ 0x45);
            cs[57] = (char) (cs[15] ^ 0x1c);
            cs[12] = (char) (cs[35] ^ 0x15);
            cs[48] = (char) (cs[8] ^ 0x1d);
            cs[36] = (char) (cs[17] ^ 0x13);
            cs[50] = (char) (cs[27] ^ 0x45);
            cs[55] = (char) (cs[20] ^ 0x47);
            cs[14] = (char) (cs[27] ^ 0);
            cs[21] = (char) (cs[13] ^ 0x44);
            cs[2] = (char) (cs[21] ^ 0x49);
            cs[60] = (char) (cs[44] ^ 1);
            cs[28] = (char) (cs[9] ^ 0x46);
            cs[52] = (char) (cs[12] ^ 0xf);
            cs[7] = (char) (cs[20] ^ 0x13);
            cs[23] = (char) (cs[44] ^ 0x17);
            cs[0] = (char) (cs[28] ^ 0x20);
            cs[53] = (char) (cs[15] ^ 0x1c);
            cs[42] = (char) (cs[6] ^ 0);
            cs[58] = (char) (cs[16] ^ 1);
            cs[5] = (char) (cs[46] ^ 0xb);
            cs[29] = (char) (cs[28] ^ 0x14);
            cs[1] = (char) (cs[12] ^ 0);
            cs[11] = (char) (cs[52] ^ 1);
            cs[54] = (char) (cs[2] ^ 0x1d);
            cs[31] = (char) (cs[57] ^ 2);
            cs[18] = (char) (cs[28] ^ 0xf);
            cs[56] = (char) (cs[23] ^ 0x14);
            cs[45] = (char) (cs[27] ^ 0x53);
            cs[3] = (char) (cs[8] ^ 3);
            cs[40] = (char) (cs[60] ^ 5);
            cs[49] = (char) (cs[28] ^ 5);
            cs[10] = (char) (cs[0] ^ 0x2a);
            cs[43] = (char) (cs[1] ^ 0x13);
            cs[38] = (char) (cs[24] ^ 0x13);
            cs[41] = (char) (cs[54] ^ 0x4e);
            getEventSink().error().logOne(new String(cs).intern(), e);
            return null;
        }
    }

    /**
     * Int read of StringTables2.maxAttempts with no clamping, so any parsed int, including zero or
     * a negative number, reaches resolve.
     */
    public final int getMaxAttemptsFlag(String str) {
        return getIntFlag(str, StringTables2.maxAttempts);
    }

    /**
     * The static defaults read the flag directly through resolve(null), skip store and need no
     * instance. Each one casts the result to the flag's boxed type before unboxing it.
     */
    public static long getLongFlagDefault() {
        return ((Long) StringTables2.dailyIntervalFallbackMs.resolve(null)).longValue();
    }

    public static long getEtaFlagDefault() {
        return ((Long) StringTables2.etaFlag.resolve(null)).longValue();
    }

    public static long getMaxStoredEventsDefault() {
        // This flag holds an Integer, which is widened here to long; for example, a value of 1000
        // comes back as 1000L.
        return (long) ((Integer) StringTables2.maxStoredEvents.resolve(null)).intValue();
    }

    public static long getFourWeekWindowDefault() {
        return ((Long) StringTables2.fourWeekWindowMs.resolve(null)).longValue();
    }

    public static long getAlphaFlagDefault() {
        return ((Long) StringTables2.alphaFlag.resolve(null)).longValue();
    }

    /**
     * Picks the batch size from the version check: 100 when isVersionAtLeast(201500000, true)
     * holds, otherwise 25. The boolean argument is passed through without being examined here.
     */
    public final int getMaxBatchSize() {
        return getUtils().isVersionAtLeast(201500000, true) ? 100 : 25;
    }

    /**
     * Returns 35 only when all three conditions hold, and 0 otherwise. The && chain short-circuits
     * left to right, so the flag read and the version check run only when zzqz.zza() is true.
     */
    public final int getConditionalLimit() {
        // The flag is read with a null string, so store is never consulted and the value is always
        // resolve(null) for enabledFlagTen.
        if (zzqz.zza() && getHelper().parseBooleanFlag(null, StringTables2.enabledFlagTen) && getUtils().isVersionAtLeast(231100000, true)) {
            return 35;
        }
        return 0;
    }

    /**
     * Maps a manifest meta-data value to a ConsentStatus: Boolean TRUE gives GRANTED, FALSE gives
     * DENIED, and, when z is set, a specific 17-character string gives POLICY. A missing bundle, a
     * missing key and any other value all give UNINITIALIZED; only the unrecognised-value case
     * logs a warning that names the key.
     */
    public final ConsentStatus getConsentState(String str, boolean z) {
        Preconditions.checkNotEmpty(str);
        Bundle metaDataBundle = getMetaDataBundle();
        if (metaDataBundle == null) {
            // Builds the 48-character error text for the no-bundle case.
            char[] cs = new char[48];
            cs[30] = (char) (0xffffbe19 ^ 0xffffbe78);
            cs[42] = (char) (cs[30] ^ 0x12);
            cs[31] = (char) (cs[42] ^ 7);
            cs[4] = (char) (cs[31] ^ 0x11);
            cs[46] = (char) (cs[42] ^ 0x1f);
            cs[18] = (char) (cs[46] ^ 0xd);
            cs[11] = (char) (cs[18] ^ 0xe);
            cs[25] = (char) (cs[4] ^ 0x28);
            cs[47] = (char) (cs[18] ^ 0xd);
            cs[38] = (char) (cs[46] ^ 0);
            cs[19] = (char) (cs[46] ^ 8);
            cs[8] = (char) (cs[47] ^ 3);
            cs[3] = (char) (cs[25] ^ 0x21);
            cs[43] = (char) (cs[18] ^ 0x41);
            cs[32] = (char) (cs[8] ^ 0xe);
            cs[1] = (char) (cs[25] ^ 0x2c);
            cs[17] = (char) (cs[47] ^ 0x18);
            cs[29] = (char) (cs[43] ^ 0x44);
            cs[23] = (char) (cs[17] ^ 0x4e);
            cs[27] = (char) (cs[42] ^ 7);
            cs[41] = (char) (cs[23] ^ 0x53);
            cs[2] = (char) (cs[47] ^ 5);
            cs[22] = (char) (cs[19] ^ 5);
            cs[15] = (char) (cs[23] ^ 0x57);
            cs[45] = (char) (cs[41] ^ 0x1c);
            cs[36] = (char) (cs[46] ^ 2);
            cs[12] = (char) (cs[4] ^ 4);
            cs[24] = (char) (cs[3] ^ 0x4c);
            cs[35] = (char) (cs[3] ^ 0x19);
            cs[33] = (char) (cs[42] ^ 0x53);
            cs[16] = (char) (cs[23] ^ 0x5f);
            cs[5] = (char) (cs[29] ^ 0);
            cs[14] = (char) (cs[42] ^ 0x53);
            cs[37] = (char) (cs[25] ^ 0x29);
            cs[44] = (char) (cs[8] ^ 1);
            cs[21] = (char) (cs[5] ^ 0x10);
            cs[34] = (char) (cs[31] ^ 0x16);
            cs[13] = (char) (cs[14] ^ 0x44);
            cs[39] = (char) (cs[4] ^ 0);
            cs[40] = (char) (cs[22] ^ 0x41);
            cs[6] = (char) (cs[38] ^ 0x4c);
            cs[10] = (char) (cs[43] ^ 0x4c);
            cs[28] = (char) (cs[41] ^ 8);
            cs[26] = (char) (cs[38] ^ 9);
            cs[0] = (char) (cs[46] ^ 0x2a);
            cs[20] = (char) (cs[36] ^ 0xf);
            cs[9] = (char) (cs[20] ^ 0x41);
            cs[7] = (char) (cs[44] ^ 0x1a);
            getEventSink().error().logPlain(new String(cs).intern());
            return ConsentStatus.UNINITIALIZED;
        }
        // Bundle.get returns the raw object, so the type checks below decide the mapping, unlike
        // getBoolean, which quietly returns false.
        Object obj2 = metaDataBundle.get(str);
        if (obj2 != null) {
            // Boolean.TRUE.equals matches only a Boolean true; the text "true" stored as a string
            // does not match and falls through.
            if (Boolean.TRUE.equals(obj2)) {
                return ConsentStatus.GRANTED;
            }
            if (Boolean.FALSE.equals(obj2)) {
                return ConsentStatus.DENIED;
            }
            // The string form is honoured only when the caller sets z. Without z, the same value
            // is treated as unrecognised and produces a warning.
            if (z) {
                char[] cs = new char[17];
                cs[6] = (char) (0xffffcb84 ^ 0xffffcbf7);
                cs[16] = (char) (cs[6] ^ 0xa);
                cs[10] = (char) (cs[16] ^ 0x26);
                cs[1] = (char) (cs[16] ^ 0xc);
                cs[9] = (char) (cs[6] ^ 7);
                cs[2] = (char) (cs[9] ^ 0x2b);
                cs[15] = (char) (cs[16] ^ 0x1a);
                cs[4] = (char) (cs[10] ^ 0x30);
                cs[7] = (char) (cs[4] ^ 0xa);
                cs[8] = (char) (cs[10] ^ 0x31);
                cs[3] = (char) (cs[9] ^ 0x17);
                cs[0] = (char) (cs[1] ^ 0x10);
                cs[12] = (char) (cs[1] ^ 0x1a);
                cs[13] = (char) (cs[9] ^ 0x18);
                cs[11] = (char) (cs[2] ^ 0x2f);
                cs[14] = (char) (cs[11] ^ 0x19);
                cs[5] = (char) (cs[6] ^ 0x1d);
                // equals on the built String is false for any non-String obj2, so only an exactly
                // matching string gives POLICY.
                if (new String(cs).intern().equals(obj2)) {
                    return ConsentStatus.POLICY;
                }
            }
            // Builds the 29-character warning logged together with the key name for an
            // unrecognised value.
            char[] cs = new char[29];
            cs[23] = (char) (0x3a2e ^ 0x3a5a);
            cs[6] = (char) (cs[23] ^ 0x10);
            cs[7] = (char) (cs[6] ^ 0x44);
            cs[15] = (char) (cs[7] ^ 0x54);
            cs[27] = (char) (cs[15] ^ 0x1b);
            cs[20] = (char) (cs[6] ^ 5);
            cs[17] = (char) (cs[23] ^ 0x19);
            cs[9] = (char) (cs[15] ^ 0x15);
            cs[1] = (char) (cs[9] ^ 0xf);
            cs[11] = (char) (cs[9] ^ 8);
            cs[28] = (char) (cs[23] ^ 6);
            cs[0] = (char) (cs[27] ^ 0x26);
            cs[5] = (char) (cs[6] ^ 0xd);
            cs[14] = (char) (cs[15] ^ 7);
            cs[26] = (char) (cs[1] ^ 8);
            cs[24] = (char) (cs[26] ^ 7);
            cs[4] = (char) (cs[20] ^ 0xd);
            cs[18] = (char) (cs[17] ^ 8);
            cs[21] = (char) (cs[4] ^ 8);
            cs[16] = (char) (cs[6] ^ 0x44);
            cs[8] = (char) (cs[16] ^ 0x4d);
            cs[22] = (char) (cs[4] ^ 0xd);
            cs[3] = (char) (cs[22] ^ 0);
            cs[10] = (char) (cs[11] ^ 7);
            cs[12] = (char) (cs[15] ^ 0x12);
            cs[19] = (char) (cs[14] ^ 7);
            cs[2] = (char) (cs[1] ^ 0x18);
            cs[13] = (char) (cs[22] ^ 4);
            cs[25] = (char) (cs[26] ^ 0x46);
            getEventSink().warn().logOne(new String(cs).intern(), str);
            return ConsentStatus.UNINITIALIZED;
        }
        // Absent key: no log entry, just UNINITIALIZED.
        return ConsentStatus.UNINITIALIZED;
    }

    /**
     * Int flag clamped to 25..100; for example, 10 becomes 25 and 250 becomes 100.
     */
    public final int getSmallIntFlag(String str) {
        return getClampedInt(str, StringTables2.smallCountFlag, 25, 100);
    }

    /**
     * Int flag clamped to 500..2000; for example, a resolved 100 becomes 500.
     */
    public final int getMaxEventsFlag(String str) {
        return getClampedInt(str, StringTables2.largeCountFlag, 500, 2000);
    }

    /**
     * Puts a floor of 256 under getBatchSizeLimit: a limit of 100 becomes 256, while 500 stays
     * 500. Since getBatchSizeLimit returns a value from 100 to 500, the result always lies between
     * 256 and 500.
     */
    public final int getMinBatchSizeFlag(String str, boolean z) {
        return Math.max(getBatchSizeLimit(str, z), 256);
    }

    /**
     * Returns 100 unless zzqy.zza() and enabledFlagTwentyOne are both true; the flag is read with
     * a null string, so store is skipped. When both hold, z selects a store-backed int clamped to
     * 100..500, and without z the fixed value 500 is returned.
     */
    public final int getBatchSizeLimit(String str, boolean z) {
        if (zzqy.zza() && getHelper().parseBooleanFlag(null, StringTables2.enabledFlagTwentyOne)) {
            if (z) {
                // Here the caller's string is used, so store can lower the value to 100 or raise
                // it to 500, but not beyond that range.
                return getClampedInt(str, StringTables2.hundredCount, 100, 500);
            }
            return 500;
        }
        return 100;
    }

    /**
     * Decides once whether the code runs in the app's main process by comparing
     * ApplicationInfo.processName with ProcessNames.getProcessName(), then caches the answer. The
     * check, lock, recheck pattern means concurrent first calls compute the answer only once, and
     * later calls skip the lock.
     */
    public final boolean checkMainProcess() {
        if (this.mainProcess == null) {
            synchronized (this) {
                if (this.mainProcess == null) {
                    ApplicationInfo applicationInfo = getContext().getApplicationInfo();
                    String processName = ProcessNames.getProcessName();
                    if (applicationInfo != null) {
                        String appProcessName = applicationInfo.processName;
                        // A null processName counts as not the main process; otherwise the match
                        // must be exact, so "com.example" against "com.example:remote" gives
                        // false.
                        this.mainProcess = Boolean.valueOf(appProcessName != null && appProcessName.equals(processName));
                    }
                    // Reached only when ApplicationInfo was null. The answer then defaults to TRUE
                    // and the failure is logged, so mainProcess is never null once the block ends.
                    if (this.mainProcess == null) {
                        this.mainProcess = Boolean.TRUE;
                        // Builds the 47-character error text for the missing ApplicationInfo.
                        char[] cs = new char[47];
                        cs[24] = (char) (0xffffe92b ^ 0xffffe958);
                        cs[8] = (char) (cs[24] ^ 0);
                        cs[27] = (char) (cs[8] ^ 0x1c);
                        cs[19] = (char) (cs[8] ^ 0x1b);
                        cs[20] = (char) (cs[8] ^ 0x16);
                        cs[18] = (char) (cs[8] ^ 7);
                        cs[15] = (char) (cs[19] ^ 1);
                        cs[28] = (char) (cs[20] ^ 3);
                        cs[31] = (char) (cs[27] ^ 0x1a);
                        cs[12] = (char) (cs[27] ^ 0);
                        cs[45] = (char) (cs[28] ^ 3);
                        cs[6] = (char) (cs[12] ^ 0xc);
                        cs[41] = (char) (cs[8] ^ 0x10);
                        cs[11] = (char) (cs[31] ^ 0x1b);
                        cs[43] = (char) (cs[24] ^ 0);
                        cs[21] = (char) (cs[20] ^ 0x45);
                        cs[38] = (char) (cs[24] ^ 3);
                        cs[2] = (char) (cs[45] ^ 0x45);
                        cs[39] = (char) (cs[45] ^ 0x17);
                        cs[44] = (char) (cs[38] ^ 3);
                        cs[29] = (char) (cs[44] ^ 0x53);
                        cs[4] = (char) (cs[20] ^ 0x17);
                        cs[42] = (char) (cs[43] ^ 0x16);
                        cs[36] = (char) (cs[18] ^ 0x13);
                        cs[35] = (char) (cs[24] ^ 0x1d);
                        cs[25] = (char) (cs[15] ^ 0x1d);
                        cs[37] = (char) (cs[24] ^ 0x53);
                        cs[13] = (char) (cs[21] ^ 0x54);
                        cs[26] = (char) (cs[29] ^ 0);
                        cs[22] = (char) (cs[24] ^ 0x1f);
                        cs[14] = (char) (cs[28] ^ 0x46);
                        cs[30] = (char) (cs[19] ^ 0x1a);
                        cs[7] = (char) (cs[15] ^ 0xc);
                        cs[17] = (char) (cs[4] ^ 0x52);
                        cs[34] = (char) (cs[31] ^ 0x1c);
                        cs[9] = (char) (cs[18] ^ 7);
                        cs[40] = (char) (cs[22] ^ 3);
                        cs[1] = (char) (cs[25] ^ 0xd);
                        cs[23] = (char) (cs[13] ^ 0x1d);
                        cs[46] = (char) (cs[39] ^ 1);
                        cs[16] = (char) (cs[44] ^ 0x1d);
                        cs[33] = (char) (cs[29] ^ 0x4e);
                        cs[0] = (char) (cs[6] ^ 0x2e);
                        cs[32] = (char) (cs[23] ^ 7);
                        cs[5] = (char) (cs[23] ^ 6);
                        cs[3] = (char) (cs[11] ^ 0x1e);
                        cs[10] = (char) (cs[17] ^ 0);
                        getEventSink().error().logPlain(new String(cs).intern());
                    }
                }
            }
        }
        // Outside the lock, mainProcess has been set either by this call or by an earlier one.
        return this.mainProcess.booleanValue();
    }

    /**
     * Fetches the app's manifest meta-data on every call, with no caching. Each failure path logs
     * an error and returns null: a null PackageManager, a null ApplicationInfo, or a
     * NameNotFoundException for the app's own package name. Callers treat null as having no
     * meta-data.
     */
    public final Bundle getMetaDataBundle() {
        try {
            // Only the plain PackageManager is null-checked; the lookup itself goes through
            // Wrappers.packageManager.
            if (getContext().getPackageManager() == null) {
                // Builds the 47-character error text for a missing PackageManager.
                char[] cs = new char[47];
                cs[18] = (char) (0x1282 ^ 0x12e3);
                cs[25] = (char) (cs[18] ^ 0x31);
                cs[8] = (char) (cs[18] ^ 0xe);
                cs[3] = (char) (cs[8] ^ 3);
                cs[12] = (char) (cs[25] ^ 0x31);
                cs[6] = (char) (cs[18] ^ 0x41);
                cs[37] = (char) (cs[12] ^ 4);
                cs[41] = (char) (cs[37] ^ 0x16);
                cs[20] = (char) (cs[41] ^ 0x12);
                cs[46] = (char) (cs[18] ^ 0xd);
                cs[43] = (char) (cs[41] ^ 0x1d);
                cs[7] = (char) (cs[18] ^ 0x15);
                cs[34] = (char) (cs[7] ^ 0x1a);
                cs[13] = (char) (cs[8] ^ 0xb);
                cs[23] = (char) (cs[46] ^ 0x56);
                cs[36] = (char) (cs[23] ^ 0x5d);
                cs[45] = (char) (cs[8] ^ 3);
                cs[9] = (char) (cs[7] ^ 0x54);
                cs[4] = (char) (cs[23] ^ 0x5f);
                cs[38] = (char) (cs[46] ^ 0x1e);
                cs[2] = (char) (cs[7] ^ 0x1d);
                cs[16] = (char) (cs[37] ^ 0);
                cs[30] = (char) (cs[23] ^ 0x5d);
                cs[14] = (char) (cs[13] ^ 0x44);
                cs[21] = (char) (cs[2] ^ 0x1d);
                cs[32] = (char) (cs[43] ^ 0x23);
                cs[15] = (char) (cs[4] ^ 8);
                cs[29] = (char) (cs[2] ^ 8);
                cs[35] = (char) (cs[34] ^ 0xf);
                cs[31] = (char) (cs[43] ^ 0xb);
                cs[33] = (char) (cs[41] ^ 0x12);
                cs[17] = (char) (cs[41] ^ 7);
                cs[10] = (char) (cs[32] ^ 0x21);
                cs[27] = (char) (cs[30] ^ 4);
                cs[26] = (char) (cs[20] ^ 0);
                cs[22] = (char) (cs[2] ^ 8);
                cs[19] = (char) (cs[37] ^ 1);
                cs[1] = (char) (cs[38] ^ 0x13);
                cs[42] = (char) (cs[9] ^ 0);
                cs[11] = (char) (cs[20] ^ 0xe);
                cs[40] = (char) (cs[29] ^ 8);
                cs[28] = (char) (cs[23] ^ 0x51);
                cs[44] = (char) (cs[36] ^ 0x12);
                cs[39] = (char) (cs[16] ^ 0x45);
                cs[24] = (char) (cs[15] ^ 0x4d);
                cs[5] = (char) (cs[11] ^ 0xb);
                cs[0] = (char) (cs[28] ^ 0x2d);
                getEventSink().error().logPlain(new String(cs).intern());
                return null;
            }
            // Flag 128 is PackageManager.GET_META_DATA; without it, ApplicationInfo.metaData would
            // not be filled in.
            ApplicationInfo applicationInfo = Wrappers.packageManager(getContext()).getApplicationInfo(getContext().getPackageName(), 128);
            if (applicationInfo == null) {
                // Builds the 48-character error text for a null ApplicationInfo.
                char[] cs = new char[48];
                cs[36] = (char) (0xffff86ce ^ 0xffff8687);
                cs[35] = (char) (cs[36] ^ 0x27);
                cs[44] = (char) (cs[36] ^ 0x27);
                cs[37] = (char) (cs[35] ^ 0);
                cs[14] = (char) (cs[37] ^ 0x4e);
                cs[42] = (char) (cs[44] ^ 0x1d);
                cs[11] = (char) (cs[37] ^ 1);
                cs[32] = (char) (cs[42] ^ 7);
                cs[33] = (char) (cs[14] ^ 0x49);
                cs[25] = (char) (cs[11] ^ 0x2e);
                cs[39] = (char) (cs[14] ^ 0x4f);
                cs[9] = (char) (cs[42] ^ 0x53);
                cs[41] = (char) (cs[44] ^ 7);
                cs[21] = (char) (cs[32] ^ 0);
                cs[34] = (char) (cs[33] ^ 6);
                cs[38] = (char) (cs[21] ^ 0x12);
                cs[0] = (char) (cs[42] ^ 0x35);
                cs[47] = (char) (cs[38] ^ 0xa);
                cs[29] = (char) (cs[25] ^ 0x28);
                cs[22] = (char) (cs[37] ^ 0xf);
                cs[20] = (char) (cs[37] ^ 0xf);
                cs[6] = (char) (cs[41] ^ 0x49);
                cs[46] = (char) (cs[25] ^ 0x2d);
                cs[18] = (char) (cs[9] ^ 0x41);
                cs[2] = (char) (cs[25] ^ 0x28);
                cs[5] = (char) (cs[33] ^ 0xd);
                cs[24] = (char) (cs[35] ^ 0x4e);
                cs[10] = (char) (cs[46] ^ 0);
                cs[45] = (char) (cs[10] ^ 0x19);
                cs[31] = (char) (cs[5] ^ 5);
                cs[16] = (char) (cs[37] ^ 0xb);
                cs[3] = (char) (cs[18] ^ 0xd);
                cs[30] = (char) (cs[39] ^ 0xc);
                cs[27] = (char) (cs[14] ^ 0x50);
                cs[28] = (char) (cs[22] ^ 0xd);
                cs[15] = (char) (cs[21] ^ 0x19);
                cs[4] = (char) (cs[46] ^ 9);
                cs[26] = (char) (cs[20] ^ 0x11);
                cs[7] = (char) (cs[24] ^ 0x54);
                cs[23] = (char) (cs[46] ^ 0x56);
                cs[8] = (char) (cs[24] ^ 0x4f);
                cs[13] = (char) (cs[46] ^ 8);
                cs[43] = (char) (cs[0] ^ 0x66);
                cs[1] = (char) (cs[37] ^ 0xf);
                cs[12] = (char) (cs[42] ^ 0x12);
                cs[40] = (char) (cs[27] ^ 0x50);
                cs[19] = (char) (cs[32] ^ 0x10);
                cs[17] = (char) (cs[2] ^ 0x1d);
                getEventSink().error().logPlain(new String(cs).intern());
                return null;
            }
            // metaData can itself be null when the manifest declares none, and that null passes
            // through without a log entry, unlike the branches above.
            return applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Builds the 47-character message logged together with the NameNotFoundException;
            // there is no retry.
            char[] cs = new char[47];
            cs[40] = (char) (0x6db4 ^ 0x6dc0);
            cs[26] = (char) (cs[40] ^ 0x15);
            cs[11] = (char) (cs[40] ^ 0x1b);
            cs[25] = (char) (cs[40] ^ 0x24);
            cs[3] = (char) (cs[26] ^ 0xd);
            cs[46] = (char) (cs[40] ^ 0x10);
            cs[30] = (char) (cs[46] ^ 3);
            cs[28] = (char) (cs[25] ^ 0x3b);
            cs[27] = (char) (cs[40] ^ 0x17);
            cs[8] = (char) (cs[28] ^ 4);
            cs[10] = (char) (cs[3] ^ 0);
            cs[20] = (char) (cs[30] ^ 6);
            cs[14] = (char) (cs[10] ^ 0x4c);
            cs[31] = (char) (cs[14] ^ 0x45);
            cs[34] = (char) (cs[8] ^ 0xe);
            cs[33] = (char) (cs[10] ^ 2);
            cs[37] = (char) (cs[46] ^ 0x44);
            cs[19] = (char) (cs[25] ^ 0x34);
            cs[32] = (char) (cs[37] ^ 0);
            cs[21] = (char) (cs[33] ^ 0x1a);
            cs[24] = (char) (cs[30] ^ 0x47);
            cs[42] = (char) (cs[14] ^ 0x46);
            cs[12] = (char) (cs[28] ^ 0xa);
            cs[6] = (char) (cs[28] ^ 0x4b);
            cs[23] = (char) (cs[28] ^ 0x51);
            cs[39] = (char) (cs[20] ^ 0xe);
            cs[5] = (char) (cs[23] ^ 0x5e);
            cs[13] = (char) (cs[12] ^ 5);
            cs[38] = (char) (cs[31] ^ 0xb);
            cs[22] = (char) (cs[34] ^ 0);
            cs[44] = (char) (cs[25] ^ 0x25);
            cs[17] = (char) (cs[34] ^ 0x15);
            cs[9] = (char) (cs[6] ^ 0);
            cs[35] = (char) (cs[37] ^ 0x4d);
            cs[36] = (char) (cs[9] ^ 0x45);
            cs[43] = (char) (cs[9] ^ 0x4f);
            cs[7] = (char) (cs[46] ^ 0x10);
            cs[41] = (char) (cs[11] ^ 0x4f);
            cs[45] = (char) (cs[23] ^ 0x54);
            cs[2] = (char) (cs[44] ^ 0x1c);
            cs[0] = (char) (cs[17] ^ 0x32);
            cs[4] = (char) (cs[37] ^ 0x45);
            cs[16] = (char) (cs[25] ^ 0x35);
            cs[18] = (char) (cs[17] ^ 0x15);
            cs[15] = (char) (cs[10] ^ 1);
            cs[29] = (char) (cs[23] ^ 0x5b);
            cs[1] = (char) (cs[42] ^ 7);
            getEventSink().error().logOne(new String(cs).intern(), e);
            return null;
        }
    }

    /**
     * Produces a 27-character array. Slot 17 is 54005 XOR offset, and every other slot is derived
     * from slot 17 through XOR with constants, so every slot equals the seed XOR some fixed value.
     * A different offset therefore shifts every character by the same XOR delta, which is why
     * callers must pass exactly their computed value.
     */
    private char[] decodeKeyB(int offset) {
        char[] cArr = new char[27];
        // The (char) cast keeps only the low 16 bits, so offsets that differ only above bit 15
        // give the same array.
        cArr[17] = (char) (54005 ^ offset);
        cArr[2] = (char) (cArr[17] ^ 52);
        cArr[15] = (char) (cArr[2] ^ 1);
        cArr[9] = (char) (cArr[15] ^ 22);
        cArr[24] = (char) (cArr[17] ^ 57);
        cArr[11] = (char) (cArr[24] ^ 58);
        cArr[0] = (char) (cArr[15] ^ 4);
        cArr[25] = (char) (cArr[11] ^ 54);
        cArr[8] = (char) (cArr[17] ^ 63);
        cArr[26] = (char) (cArr[15] ^ 22);
        cArr[13] = (char) (cArr[24] ^ 26);
        cArr[1] = (char) (cArr[11] ^ 61);
        cArr[22] = (char) (cArr[13] ^ 1);
        cArr[14] = (char) (cArr[17] ^ 36);
        cArr[12] = (char) (cArr[2] ^ 29);
        cArr[20] = (char) (cArr[26] ^ 3);
        cArr[10] = (char) (cArr[24] ^ 71);
        cArr[16] = (char) (cArr[10] ^ 67);
        cArr[19] = (char) (cArr[22] ^ 29);
        cArr[7] = (char) (cArr[26] ^ 93);
        cArr[23] = (char) (cArr[12] ^ 13);
        cArr[4] = (char) (cArr[7] ^ 65);
        cArr[18] = (char) (cArr[15] ^ 23);
        cArr[21] = (char) (cArr[23] ^ 17);
        cArr[6] = (char) (cArr[23] ^ 16);
        cArr[3] = (char) (cArr[13] ^ 1);
        cArr[5] = (char) (cArr[12] ^ 16);
        return cArr;
    }

    /**
     * Same scheme over 34 characters: slot 7 is 4100 XOR offset, and every other slot chains from
     * it by XOR with constants, so each one depends only on the seed.
     */
    private char[] decodeKeyA(int offset) {
        char[] cArr = new char[34];
        cArr[7] = (char) (4100 ^ offset);
        cArr[26] = (char) (cArr[7] ^ 50);
        cArr[13] = (char) (cArr[7] ^ 27);
        cArr[25] = (char) (cArr[13] ^ 17);
        cArr[10] = (char) (cArr[25] ^ 19);
        cArr[32] = (char) (cArr[10] ^ 17);
        cArr[20] = (char) (cArr[25] ^ 10);
        cArr[15] = (char) (cArr[25] ^ 9);
        cArr[30] = (char) (cArr[26] ^ 61);
        cArr[28] = (char) (cArr[30] ^ 12);
        cArr[11] = (char) (cArr[7] ^ 67);
        cArr[12] = (char) (cArr[11] ^ 75);
        cArr[9] = (char) (cArr[30] ^ 12);
        cArr[21] = (char) (cArr[10] ^ 4);
        cArr[6] = (char) (cArr[20] ^ 8);
        cArr[14] = (char) (cArr[20] ^ 8);
        cArr[27] = (char) (cArr[15] ^ 11);
        cArr[19] = (char) (cArr[12] ^ 4);
        cArr[5] = (char) (cArr[12] ^ 23);
        cArr[3] = (char) (cArr[19] ^ 18);
        cArr[22] = (char) (cArr[28] ^ 2);
        cArr[4] = (char) (cArr[30] ^ 23);
        cArr[33] = (char) (cArr[27] ^ 1);
        cArr[1] = (char) (cArr[21] ^ 21);
        cArr[0] = (char) (cArr[1] ^ 8);
        cArr[8] = (char) (cArr[13] ^ 19);
        cArr[18] = (char) (cArr[33] ^ 23);
        cArr[29] = (char) (cArr[28] ^ 15);
        cArr[16] = (char) (cArr[21] ^ 4);
        cArr[23] = (char) (cArr[22] ^ 5);
        cArr[24] = (char) (cArr[1] ^ 11);
        cArr[2] = (char) (cArr[32] ^ 4);
        cArr[31] = (char) (cArr[8] ^ 9);
        cArr[17] = (char) (cArr[33] ^ 59);
        return cArr;
    }

    /**
     * Same scheme over 28 characters, seeded in slot 12 with 13358 XOR offset; every other slot is
     * set from one already assigned.
     */
    private char[] decodeKeyD(int offset) {
        char[] result = new char[28];
        result[12] = (char) (13358 ^ offset);
        result[5] = (char) (result[12] ^ 93);
        result[17] = (char) (result[5] ^ 79);
        result[11] = (char) (result[5] ^ 79);
        result[13] = (char) (result[17] ^ 4);
        result[3] = (char) (result[11] ^ 20);
        result[2] = (char) (result[5] ^ 76);
        result[8] = (char) (result[2] ^ 16);
        result[0] = (char) (result[2] ^ 6);
        result[24] = (char) (result[2] ^ 76);
        result[1] = (char) (result[12] ^ 22);
        result[27] = (char) (result[13] ^ 21);
        result[9] = (char) (result[0] ^ 1);
        result[21] = (char) (result[11] ^ 8);
        result[14] = (char) (result[21] ^ 71);
        result[6] = (char) (result[17] ^ 7);
        result[23] = (char) (result[27] ^ 3);
        result[16] = (char) (result[14] ^ 64);
        result[25] = (char) (result[1] ^ 4);
        result[10] = (char) (result[9] ^ 7);
        result[26] = (char) (result[10] ^ 18);
        result[7] = (char) (result[26] ^ 25);
        result[20] = (char) (result[6] ^ 18);
        result[19] = (char) (result[21] ^ 16);
        result[15] = (char) (result[13] ^ 4);
        result[22] = (char) (result[20] ^ 23);
        result[18] = (char) (result[23] ^ 31);
        result[4] = (char) (result[17] ^ 6);
        return result;
    }

    /**
     * Same scheme over 23 characters, seeded in slot 16 with 35981 XOR offset; the caller adds 66
     * after its XOR, so precedence matters there.
     */
    private char[] decodeKeyC(int offset) {
        char[] cArr = new char[23];
        cArr[16] = (char) (35981 ^ offset);
        cArr[21] = (char) (cArr[16] ^ 11);
        cArr[22] = (char) (cArr[16] ^ 14);
        cArr[10] = (char) (cArr[22] ^ 25);
        cArr[12] = (char) (cArr[16] ^ 0);
        cArr[20] = (char) (cArr[16] ^ 12);
        cArr[13] = (char) (cArr[22] ^ 15);
        cArr[5] = (char) (cArr[21] ^ 64);
        cArr[14] = (char) (cArr[22] ^ 69);
        cArr[6] = (char) (cArr[5] ^ 74);
        cArr[4] = (char) (cArr[5] ^ 73);
        cArr[11] = (char) (cArr[4] ^ 21);
        cArr[19] = (char) (cArr[21] ^ 2);
        cArr[17] = (char) (cArr[14] ^ 75);
        cArr[2] = (char) (cArr[22] ^ 9);
        cArr[8] = (char) (cArr[16] ^ 3);
        cArr[1] = (char) (cArr[19] ^ 9);
        cArr[0] = (char) (cArr[2] ^ 6);
        cArr[18] = (char) (cArr[8] ^ 22);
        cArr[9] = (char) (cArr[1] ^ 0);
        cArr[7] = (char) (cArr[5] ^ 75);
        cArr[3] = (char) (cArr[16] ^ 16);
        cArr[15] = (char) (cArr[22] ^ 15);
        return cArr;
    }

    // Reflectively calls a static (String, String) method; falls back to the default on failure.
    private String lookupValue(String key, String defaultValue) {
        // The class name comes from decodeKeyB and the method name from a three-character array.
        // Passing null as the receiver to invoke requires the method to be static. Each of the
        // four reflective failures is logged with its exception, and control then drops to the
        // final return of defaultValue.
        try {
            Class<?> target = Class.forName(new String(decodeKeyB((0xf85ad7b ^ 0x4c887e63) - 115)).intern());
            // The three slots are filled in reverse order, each from the slot after it.
            char[] cs1 = new char[3];
            cs1[2] = (char) (0x3cf5 ^ 0x3c81);
            cs1[1] = (char) (cs1[2] ^ 0x11);
            cs1[0] = (char) (cs1[1] ^ 2);
            // getMethod finds only public methods, with exactly two String parameters.
            String value = (String) target.getMethod(new String(cs1).intern(), String.class, String.class).invoke(null, key, defaultValue);
            // A null result throws NullPointerException here. That exception, like a
            // ClassCastException from the cast above, is not among the caught types, so it reaches
            // the caller instead of yielding the default.
            Preconditions.checkNotNull(value);
            return value;
        } catch (ClassNotFoundException e) {
            // Builds the 37-character message for a class that cannot be loaded.
            char[] cs = new char[37];
            cs[27] = (char) (0xffffc573 ^ 0xffffc507);
            cs[25] = (char) (cs[27] ^ 0x11);
            cs[12] = (char) (cs[25] ^ 0xb);
            cs[34] = (char) (cs[12] ^ 0xf);
            cs[32] = (char) (cs[25] ^ 6);
            cs[24] = (char) (cs[27] ^ 4);
            cs[5] = (char) (cs[34] ^ 0x41);
            cs[23] = (char) (cs[12] ^ 1);
            cs[7] = (char) (cs[25] ^ 0xa);
            cs[35] = (char) (cs[7] ^ 0x1c);
            cs[13] = (char) (cs[24] ^ 0x14);
            cs[14] = (char) (cs[12] ^ 0x4e);
            cs[30] = (char) (cs[23] ^ 0x1c);
            cs[1] = (char) (cs[35] ^ 0x1c);
            cs[16] = (char) (cs[13] ^ 0x1d);
            cs[0] = (char) (cs[32] ^ 0x20);
            cs[18] = (char) (cs[35] ^ 7);
            cs[22] = (char) (cs[0] ^ 0x31);
            cs[4] = (char) (cs[12] ^ 0xa);
            cs[2] = (char) (cs[24] ^ 5);
            cs[21] = (char) (cs[0] ^ 0x13);
            cs[28] = (char) (cs[34] ^ 8);
            cs[17] = (char) (cs[1] ^ 0x1c);
            cs[11] = (char) (cs[28] ^ 0);
            cs[10] = (char) (cs[1] ^ 9);
            cs[36] = (char) (cs[32] ^ 0x10);
            cs[33] = (char) (cs[13] ^ 8);
            cs[15] = (char) (cs[7] ^ 0x3c);
            cs[29] = (char) (cs[35] ^ 0x16);
            cs[8] = (char) (cs[34] ^ 0x15);
            cs[19] = (char) (cs[28] ^ 0xc);
            cs[3] = (char) (cs[23] ^ 3);
            cs[9] = (char) (cs[21] ^ 0x70);
            cs[26] = (char) (cs[33] ^ 0x1e);
            cs[31] = (char) (cs[32] ^ 0x43);
            cs[20] = (char) (cs[25] ^ 8);
            cs[6] = (char) (cs[24] ^ 0x1e);
            getEventSink().error().logOne(new String(cs).intern(), e);
        } catch (NoSuchMethodException e) {
            // Builds the 44-character message for a method that is missing or has another
            // signature.
            char[] cs = new char[44];
            cs[15] = (char) (0x5653 ^ 0x5600);
            cs[0] = (char) (cs[15] ^ 0x10);
            cs[6] = (char) (cs[15] ^ 0x3d);
            cs[13] = (char) (cs[15] ^ 0x37);
            cs[26] = (char) (cs[6] ^ 0x1c);
            cs[25] = (char) (cs[13] ^ 1);
            cs[32] = (char) (cs[15] ^ 0x34);
            cs[43] = (char) (cs[15] ^ 0x37);
            cs[24] = (char) (cs[6] ^ 0x1e);
            cs[18] = (char) (cs[13] ^ 0x10);
            cs[2] = (char) (cs[32] ^ 0x12);
            cs[40] = (char) (cs[13] ^ 0x10);
            cs[8] = (char) (cs[15] ^ 0x27);
            cs[20] = (char) (cs[43] ^ 9);
            cs[33] = (char) (cs[13] ^ 1);
            cs[42] = (char) (cs[13] ^ 0xb);
            cs[41] = (char) (cs[20] ^ 5);
            cs[22] = (char) (cs[15] ^ 0x21);
            cs[29] = (char) (cs[40] ^ 0x11);
            cs[37] = (char) (cs[13] ^ 0x44);
            cs[28] = (char) (cs[8] ^ 0x1d);
            cs[3] = (char) (cs[40] ^ 0x18);
            cs[34] = (char) (cs[18] ^ 0);
            cs[23] = (char) (cs[3] ^ 3);
            cs[39] = (char) (cs[37] ^ 0x45);
            cs[19] = (char) (cs[13] ^ 1);
            cs[38] = (char) (cs[32] ^ 0xa);
            cs[36] = (char) (cs[33] ^ 0x4c);
            cs[14] = (char) (cs[34] ^ 0x54);
            cs[5] = (char) (cs[2] ^ 0x55);
            cs[10] = (char) (cs[43] ^ 2);
            cs[12] = (char) (cs[40] ^ 0x1a);
            cs[1] = (char) (cs[26] ^ 0x1d);
            cs[17] = (char) (cs[24] ^ 3);
            cs[7] = (char) (cs[14] ^ 0x4f);
            cs[16] = (char) (cs[26] ^ 0xb);
            cs[30] = (char) (cs[29] ^ 0x16);
            cs[31] = (char) (cs[42] ^ 0x41);
            cs[27] = (char) (cs[25] ^ 0x11);
            cs[35] = (char) (cs[13] ^ 0x4c);
            cs[9] = (char) (cs[1] ^ 0x4f);
            cs[4] = (char) (cs[13] ^ 0);
            cs[11] = (char) (cs[9] ^ 0x49);
            cs[21] = (char) (cs[26] ^ 0x22);
            getEventSink().error().logOne(new String(cs).intern(), e);
        } catch (IllegalAccessException e) {
            // Builds the 39-character message for a method that cannot be accessed.
            char[] cs = new char[39];
            cs[16] = (char) (0xfffff361 ^ 0xfffff341);
            cs[10] = (char) (cs[16] ^ 0x41);
            cs[6] = (char) (cs[16] ^ 0x4e);
            cs[36] = (char) (cs[6] ^ 0x1a);
            cs[27] = (char) (cs[36] ^ 0x11);
            cs[24] = (char) (cs[6] ^ 0x1c);
            cs[3] = (char) (cs[10] ^ 0xd);
            cs[20] = (char) (cs[27] ^ 0x11);
            cs[22] = (char) (cs[10] ^ 0xc);
            cs[18] = (char) (cs[24] ^ 0xb);
            cs[26] = (char) (cs[3] ^ 0x1c);
            cs[19] = (char) (cs[6] ^ 0x1d);
            cs[8] = (char) (cs[16] ^ 0x54);
            cs[28] = (char) (cs[6] ^ 0x1c);
            cs[7] = (char) (cs[19] ^ 0x1c);
            cs[12] = (char) (cs[3] ^ 0xf);
            cs[35] = (char) (cs[20] ^ 0x11);
            cs[2] = (char) (cs[10] ^ 0x14);
            cs[1] = (char) (cs[6] ^ 1);
            cs[34] = (char) (cs[26] ^ 0x17);
            cs[30] = (char) (cs[8] ^ 0x1d);
            cs[32] = (char) (cs[1] ^ 0x1c);
            cs[33] = (char) (cs[12] ^ 0x4d);
            cs[5] = (char) (cs[8] ^ 0x54);
            cs[9] = (char) (cs[6] ^ 0x4e);
            cs[38] = (char) (cs[35] ^ 0x4c);
            cs[21] = (char) (cs[16] ^ 0x45);
            cs[11] = (char) (cs[8] ^ 0x17);
            cs[37] = (char) (cs[1] ^ 0x47);
            cs[23] = (char) (cs[38] ^ 0x79);
            cs[25] = (char) (cs[35] ^ 0xa);
            cs[13] = (char) (cs[6] ^ 0xb);
            cs[15] = (char) (cs[24] ^ 1);
            cs[0] = (char) (cs[32] ^ 0x30);
            cs[14] = (char) (cs[1] ^ 0x1c);
            cs[31] = (char) (cs[22] ^ 8);
            cs[29] = (char) (cs[0] ^ 0x37);
            cs[17] = (char) (cs[25] ^ 0x3c);
            cs[4] = (char) (cs[23] ^ 0x34);
            getEventSink().error().logOne(new String(cs).intern(), e);
        } catch (InvocationTargetException e) {
            // Builds the 41-character message. InvocationTargetException wraps whatever the
            // invoked method itself threw, and that cause is logged with it.
            char[] cs = new char[41];
            cs[14] = (char) (0x3f5 ^ 0x390);
            cs[10] = (char) (cs[14] ^ 0);
            cs[7] = (char) (cs[10] ^ 0x17);
            cs[25] = (char) (cs[7] ^ 0);
            cs[26] = (char) (cs[7] ^ 0x17);
            cs[40] = (char) (cs[7] ^ 0x1c);
            cs[23] = (char) (cs[14] ^ 0x11);
            cs[17] = (char) (cs[23] ^ 0x13);
            cs[29] = (char) (cs[25] ^ 0x13);
            cs[8] = (char) (cs[17] ^ 8);
            cs[38] = (char) (cs[7] ^ 0x1b);
            cs[19] = (char) (cs[14] ^ 0x11);
            cs[27] = (char) (cs[38] ^ 0x1e);
            cs[35] = (char) (cs[40] ^ 0xb);
            cs[16] = (char) (cs[17] ^ 0x49);
            cs[9] = (char) (cs[17] ^ 0x17);
            cs[1] = (char) (cs[19] ^ 0xd);
            cs[6] = (char) (cs[25] ^ 0x22);
            cs[2] = (char) (cs[8] ^ 0x1c);
            cs[39] = (char) (cs[27] ^ 0x18);
            cs[4] = (char) (cs[35] ^ 0);
            cs[18] = (char) (cs[10] ^ 0);
            cs[5] = (char) (cs[38] ^ 4);
            cs[11] = (char) (cs[29] ^ 0x13);
            cs[32] = (char) (cs[11] ^ 0x17);
            cs[20] = (char) (cs[38] ^ 0x41);
            cs[34] = (char) (cs[6] ^ 0x33);
            cs[3] = (char) (cs[17] ^ 0x13);
            cs[31] = (char) (cs[34] ^ 0x43);
            cs[22] = (char) (cs[7] ^ 0x52);
            cs[33] = (char) (cs[1] ^ 1);
            cs[21] = (char) (cs[5] ^ 0x44);
            cs[15] = (char) (cs[32] ^ 0x16);
            cs[30] = (char) (cs[21] ^ 0x47);
            cs[24] = (char) (cs[6] ^ 0x38);
            cs[12] = (char) (cs[34] ^ 0x17);
            cs[0] = (char) (cs[7] ^ 0x21);
            cs[13] = (char) (cs[10] ^ 0xc);
            cs[37] = (char) (cs[16] ^ 0x5a);
            cs[28] = (char) (cs[16] ^ 0xe);
            cs[36] = (char) (cs[8] ^ 0x1f);
            getEventSink().error().logOne(new String(cs).intern(), e);
        }
        // Reached only after one of the catches, since a successful call has already returned.
        return defaultValue;
    }
}
