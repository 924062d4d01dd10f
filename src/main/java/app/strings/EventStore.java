/*
 * Turns bundles, events, event names, parameter names and other values into log-friendly strings.
 * When the config flag is off, it returns toString or the input unchanged. Names are mapped
 * through pairs of parallel string tables by lookupName, which caches each built replacement in
 * one of three static AtomicReference arrays shared by every instance. formatEvent uses
 * formatEventName and formatBundle; formatBundle uses formatParamName and passes nested bundles,
 * arrays and lists to formatArray, which calls back into formatBundle for bundle elements.
 */
package app.strings;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbh;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class EventStore {
    /**
     * Read on every format call, so toggling the flag changes output right away; cached names
     * built while it was on are kept.
     */
    public final FlagSource config;
    /**
     * Static, so shared by every EventStore; each cache lazily holds a String array sized to its
     * replacement table, and only one table pair uses each cache.
     */
    public static final AtomicReference valueCache;
    public static final AtomicReference eventNameCache;
    public static final AtomicReference paramNameCache;

    static {
        valueCache = new AtomicReference();
        eventNameCache = new AtomicReference();
        paramNameCache = new AtomicReference();
    }

    public EventStore(FlagSource config) {
        this.config = config;
    }

    // Maps a key to its replacement with the key appended in brackets, caching the result per index
    public static String lookupName(String value, String[] keys, String[] replacements, AtomicReference cache) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(replacements);
        Preconditions.checkNotNull(cache);
        // Index i in keys pairs with index i in replacements, and the cache array is sized from
        // replacements, so all three line up by index.
        Preconditions.checkArgument(keys.length == replacements.length);
        // Linear scan in which the first matching key wins; a later duplicate key is never
        // reached.
        for (int i = 0; i < keys.length; i++) {
            if (Objects.equals(value, keys[i])) {
                // Locking on the reference makes check, create and fill one step, so two threads
                // cannot install separate arrays or build the same entry twice.
                synchronized (cache) {
                    String[] cached = (String[]) cache.get();
                    if (cached == null) {
                        cached = new String[replacements.length];
                        cache.set(cached);
                    }
                    // Built once per index and returned from the cache on every later hit.
                    if (cached[i] == null) {
                        String replacement = replacements[i];
                        char[] sep = {(char) (0xFFFFF468 ^ 0xFFFFF440)};
                        String separator = new String(sep).intern();
                        String key = keys[i];
                        char[] suffix = {(char) (0x5AF8 ^ 0x5AD1)};
                        cached[i] = replacement + separator + key + new String(suffix).intern();
                    }
                    return cached[i];
                }
            }
        }
        // No key matched, so the input itself is returned unchanged.
        return value;
    }

    public final String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // With the flag off no names are mapped; the bundle's own toString is returned.
        if (!config.isEnabled()) {
            return bundle.toString();
        }
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[8];
        chars[7] = (char) (0xFFFF855D ^ 0xFFFF8526);
        chars[6] = (char) (chars[7] ^ 0x20);
        chars[3] = (char) (chars[6] ^ 0x3F);
        chars[0] = (char) (chars[6] ^ 0x19);
        chars[1] = (char) (chars[7] ^ 0x0E);
        chars[5] = (char) (chars[3] ^ 1);
        chars[4] = (char) (chars[6] ^ 0x37);
        chars[2] = (char) (chars[4] ^ 2);
        builder.append(new String(chars).intern());
        for (String s : bundle.keySet()) {
            // Before the first key the builder holds only the eight-character opening text, so
            // length 8 means no separator is needed yet; changing that opening text means changing
            // this constant.
            if (builder.length() != 8) {
                char[] c = new char[2];
                c[1] = (char) (0x49B0 ^ 0x4990);
                c[0] = (char) (c[1] ^ 0x0C);
                builder.append(new String(c).intern());
            }
            builder.append(formatParamName(s));
            char[] c = {(char) (0xFFFFF357 ^ 0xFFFFF36A)};
            builder.append(new String(c).intern());
            // Nested bundles are wrapped in a one-element array so they print with formatArray's
            // delimiters; Object arrays and ArrayLists also go through formatArray, and anything
            // else, null included, goes through String.valueOf.
            Object obj = bundle.get(s);
            if (obj instanceof Bundle) {
                builder.append(formatArray(new Object[]{obj}));
            } else if (obj instanceof Object[]) {
                builder.append(formatArray((Object[]) obj));
            } else if (obj instanceof ArrayList) {
                builder.append(formatArray(((ArrayList) obj).toArray()));
            } else {
                builder.append(String.valueOf(obj));
            }
        }
        char[] c = new char[2];
        c[1] = (char) (0xFFFFD32B ^ 0xFFFFD376);
        c[0] = (char) (c[1] ^ 0x20);
        builder.append(new String(c).intern());
        return builder.toString();
    }

    public final String formatEvent(zzbh event) {
        String nullValue = null;
        if (event == null) {
            return null;
        }
        if (!config.isEnabled()) {
            return event.toString();
        }
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[7];
        chars[2] = (char) (0xFFFFBF5B ^ 0xFFFFBF32);
        chars[6] = (char) (chars[2] ^ 0x54);
        chars[4] = (char) (chars[2] ^ 0);
        chars[1] = (char) (chars[2] ^ 0x1B);
        chars[0] = (char) (chars[6] ^ 0x52);
        chars[5] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[2] ^ 0x0E);
        // Parts are appended in a fixed order: a label and event.c, a label and the mapped name of
        // event.a, then a label ahead of the bundle.
        builder.append(new String(chars).intern()).append(event.c);
        char[] chars1 = new char[6];
        chars1[5] = (char) (0x5CBA ^ 0x5C87);
        chars1[2] = (char) (chars1[5] ^ 0x5C);
        chars1[4] = (char) (chars1[2] ^ 4);
        chars1[1] = (char) (chars1[4] ^ 0x0B);
        chars1[3] = (char) (chars1[4] ^ 8);
        chars1[0] = (char) (chars1[4] ^ 0x49);
        builder.append(new String(chars1).intern()).append(formatEventName(event.a));
        char[] chars2 = new char[8];
        chars2[5] = (char) (0xFFFFDB7F ^ 0xFFFFDB12);
        chars2[3] = (char) (chars2[5] ^ 0x1F);
        chars2[2] = (char) (chars2[5] ^ 0x0C);
        chars2[0] = (char) (chars2[5] ^ 0x41);
        chars2[1] = (char) (chars2[0] ^ 0x5C);
        chars2[7] = (char) (chars2[2] ^ 0x5C);
        chars2[6] = (char) (chars2[2] ^ 0x12);
        chars2[4] = (char) (chars2[6] ^ 0x12);
        builder.append(new String(chars2).intern());

        zzbc bundle = event.b;
        // A null event.b appends a null String, which StringBuilder writes as the text null;
        // otherwise the bundle from L1 is formatted by formatBundle.
        builder.append(bundle != null ? !config.isEnabled() ? bundle.toString() : formatBundle(bundle.L1()) : nullValue);
        return builder.toString();
    }

    public final String formatEventName(String s) {
        if (s == null) {
            return null;
        }
        if (!config.isEnabled()) {
            return s;
        }
        // Event names use the StringTable pair, with keys from secondaryStrings, replacements from
        // primaryStrings, and eventNameCache.
        return lookupName(s, StringTable.secondaryStrings, StringTable.primaryStrings, eventNameCache);
    }

    public final String formatArray(Object[] os) {
        if (os == null) {
            // A null array gives a fixed two-character text instead of null, unlike the other
            // format methods here.
            char[] c = new char[2];
            c[0] = (char) (0x000001C7 ^ 0x0000019C);
            c[1] = (char) (c[0] ^ 6);
            return new String(c).intern();
        }
        StringBuilder builder = new StringBuilder();
        char[] c = {(char) (0xFFFF8639 ^ 0xFFFF8662)};
        builder.append(new String(c).intern());
        for (Object o : os) {
            String s;
            if (o instanceof Bundle) {
                s = formatBundle((Bundle) o);
            } else {
                s = String.valueOf(o);
            }
            // Of the two branches, only formatBundle could yield null; such an element would be
            // skipped with no separator.
            if (s == null) continue;
            // Length 1 means only the opening character is present, so separators go between
            // elements only; for example, three elements get two separators.
            if (builder.length() != 1) {
                char[] sep = new char[2];
                sep[0] = (char) (0xFFFFF47F ^ 0xFFFFF453);
                sep[1] = (char) (sep[0] ^ 0x0C);
                builder.append(new String(sep).intern());
            }
            builder.append(s);
        }
        char[] c2 = {(char) (0xFFFFF695 ^ 0xFFFFF6C8)};
        builder.append(new String(c2).intern());
        return builder.toString();
    }

    public final String formatParamName(String s) {
        if (s == null) {
            return null;
        }
        if (!config.isEnabled()) {
            return s;
        }
        // Parameter names use the StringTables pair with paramNameCache, kept apart from the
        // event-name cache.
        return lookupName(s, StringTables.secondTable, StringTables.firstTable, paramNameCache);
    }

    public final String formatPrefixed(String s) {
        if (s == null) {
            return null;
        }
        if (!config.isEnabled()) {
            return s;
        }
        char[] prefix = new char[5];
        prefix[3] = (char) (0x000034B4 ^ 0x000034C4);
        prefix[0] = (char) (prefix[3] ^ 0x2F);
        prefix[2] = (char) (prefix[3] ^ 8);
        prefix[4] = (char) (prefix[0] ^ 0);
        prefix[1] = (char) (prefix[4] ^ 0x3A);
        // Values starting with this five-character prefix are wrapped in fixed text instead of
        // being looked up, so they never touch valueCache.
        if (s.startsWith(new String(prefix).intern())) {
            char[] line = new char[13];
            line[2] = (char) (0x00006763 ^ 0x00006713);
            line[6] = (char) (line[2] ^ 0x1D);
            line[0] = (char) (line[2] ^ 0x15);
            line[8] = (char) (line[6] ^ 3);
            line[10] = (char) (line[8] ^ 0x31);
            line[1] = (char) (line[2] ^ 8);
            line[3] = (char) (line[1] ^ 0x1D);
            line[4] = (char) (line[0] ^ 0x17);
            line[7] = (char) (line[2] ^ 0x15);
            line[12] = (char) (line[1] ^ 0x1C);
            line[9] = (char) (line[6] ^ 0x19);
            line[11] = (char) (line[2] ^ 0x19);
            line[5] = (char) (line[0] ^ 0x0C);
            String part1 = new String(line).intern();

            char[] part2 = {(char) (0xFFFFD286 ^ 0xFFFFD2AE)};
            String part2str = new String(part2).intern();

            char[] part3 = {(char) (0xFFFFC8C7 ^ 0xFFFFC8EE)};
            String part3str = new String(part3).intern();

            return part1 + part2str + s + part3str;
        }
        // All other values go through the StringDecoder2 table pair with valueCache.
        return lookupName(s, StringDecoder2.secondaryTable, StringDecoder2.primaryTable, valueCache);
    }
}
