/*
 * Holds static lookup tables that are built once when the class initializes: two sets of strings,
 * a shared map of nested maps, and a tagged logger. Every string is assembled from char arrays at
 * runtime. getOrCreateEntry adds one nested map under a fixed key the first time it is called, and
 * returns that same nested map on every call.
 */
package app.broadcast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ConfigTables {

    /**
     * A two-element set filled in the static block. It is a plain HashSet, so the final field does
     * not stop callers from changing its contents.
     */
    public static final Set PRIMARY_KEYS;

    public static final Set SECONDARY_KEYS;

    /**
     * Maps a key to its own nested map. Access through getOrCreateEntry is serialized by the class
     * lock.
     */
    public static final Map CACHE;

    public static final TaggedLogger LOGGER;

    static {
        // The second element is built first and held in a local, then both strings go into the
        // array in index order.
        String[] primary = new String[2];
        char[] charSeq = new char[6];
        charSeq[1] = (char) (0xffffaf80 ^ 0xffffafe5);
        charSeq[2] = (char) (charSeq[1] ^ 0x13);
        charSeq[4] = (char) (charSeq[1] ^ 0);
        charSeq[3] = (char) (charSeq[2] ^ 0x1f);
        charSeq[5] = (char) (charSeq[1] ^ 0x12);
        charSeq[0] = (char) (charSeq[4] ^ 0x17);
        String primarySecond = new String(charSeq).intern();
        char[] charSeq2 = new char[10];
        charSeq2[4] = (char) (0x734b ^ 0x733e);
        charSeq2[7] = (char) (charSeq2[4] ^ 0x14);
        charSeq2[0] = (char) (charSeq2[4] ^ 0x14);
        charSeq2[9] = (char) (charSeq2[7] ^ 4);
        charSeq2[6] = (char) (charSeq2[0] ^ 5);
        charSeq2[2] = (char) (charSeq2[0] ^ 0x11);
        charSeq2[5] = (char) (charSeq2[4] ^ 5);
        charSeq2[3] = (char) (charSeq2[7] ^ 0x3e);
        charSeq2[8] = (char) (charSeq2[5] ^ 4);
        charSeq2[1] = (char) (charSeq2[3] ^ 0x2f);
        primary[0] = new String(charSeq2).intern();
        primary[1] = primarySecond;
        // Arrays.asList gives a view of the array and HashSet copies it. If the two strings were
        // equal, the set would hold a single element.
        PRIMARY_KEYS = new HashSet(Arrays.asList(primary));

        String[] secondary = new String[2];
        char[] charSeq3 = new char[5];
        charSeq3[1] = (char) (0x56af ^ 0x56c1);
        charSeq3[3] = (char) (charSeq3[1] ^ 0x1a);
        charSeq3[2] = (char) (charSeq3[3] ^ 0x1d);
        charSeq3[4] = (char) (charSeq3[3] ^ 0xd);
        charSeq3[0] = (char) (charSeq3[1] ^ 0x1b);
        String secondarySecond = new String(charSeq3).intern();
        char[] charSeq4 = new char[6];
        charSeq4[2] = (char) (0x34ab ^ 0x34df);
        charSeq4[0] = (char) (charSeq4[2] ^ 0x1a);
        charSeq4[4] = (char) (charSeq4[2] ^ 2);
        charSeq4[5] = (char) (charSeq4[0] ^ 0xb);
        charSeq4[3] = (char) (charSeq4[4] ^ 0x1f);
        charSeq4[1] = (char) (charSeq4[3] ^ 8);
        secondary[0] = new String(charSeq4).intern();
        secondary[1] = secondarySecond;
        SECONDARY_KEYS = new HashSet(Arrays.asList(secondary));

        // Starts empty; in this code only getOrCreateEntry fills it.
        CACHE = new HashMap();

        char[] charSeq5 = new char[15];
        charSeq5[13] = (char) (0xffff97e6 ^ 0xffff9789);
        charSeq5[7] = (char) (charSeq5[13] ^ 0xa);
        charSeq5[6] = (char) (charSeq5[7] ^ 0x17);
        charSeq5[4] = (char) (charSeq5[6] ^ 0x31);
        charSeq5[3] = (char) (charSeq5[13] ^ 0x16);
        charSeq5[14] = (char) (charSeq5[7] ^ 0xb);
        charSeq5[0] = (char) (charSeq5[3] ^ 0x29);
        charSeq5[1] = (char) (charSeq5[7] ^ 9);
        charSeq5[2] = (char) (charSeq5[14] ^ 0xf);
        charSeq5[8] = (char) (charSeq5[0] ^ 6);
        charSeq5[11] = (char) (charSeq5[6] ^ 1);
        charSeq5[10] = (char) (charSeq5[13] ^ 0x1d);
        charSeq5[5] = (char) (charSeq5[4] ^ 0x2c);
        charSeq5[12] = (char) (charSeq5[7] ^ 0xc);
        charSeq5[9] = (char) (charSeq5[12] ^ 0xc);
        // The logger is created last, after the tables, with a tag string assembled the same way.
        LOGGER = new TaggedLogger(new String(charSeq5).intern());
    }

    /**
     * Synchronized on the class, so two threads cannot both find the key missing and each install
     * a different nested map. Every call looks up the same fixed key built below.
     */
    public static synchronized Map getOrCreateEntry(final String id) {
        char[] charSeq = new char[10];
        charSeq[5] = (char) (0x41b5 ^ 0x41c5);
        charSeq[6] = (char) (charSeq[5] ^ 0x14);
        charSeq[8] = (char) (charSeq[6] ^ 0x10);
        charSeq[1] = (char) (charSeq[5] ^ 0);
        charSeq[7] = (char) (charSeq[1] ^ 0x11);
        charSeq[9] = (char) (charSeq[5] ^ 0x15);
        charSeq[3] = (char) (charSeq[7] ^ 0x3e);
        charSeq[2] = (char) (charSeq[3] ^ 0x2f);
        charSeq[0] = (char) (charSeq[5] ^ 0x11);
        charSeq[4] = (char) (charSeq[8] ^ 1);
        String key = new String(charSeq).intern();
        // On the first call this creates the nested map with one fixed string key mapped to the
        // Integer 11004, autoboxed. Later calls skip creation and return the existing map,
        // including any changes callers made to it.
        if (!CACHE.containsKey(key)) {
            Map inner =
                    new HashMap();
            char[] charSeq2 = new char[4];
            charSeq2[1] = (char) (0xffff9f74 ^ 0xffff9f15);
            charSeq2[2] = (char) (charSeq2[1] ^ 0x17);
            charSeq2[0] = (char) (charSeq2[2] ^ 0x1c);
            charSeq2[3] = (char) (charSeq2[0] ^ 0xb);
            inner.put(
                    new String(charSeq2).intern(),
                    11004);
            CACHE.put(key, inner);
        }
        // Returns the live nested map, not a copy, so callers share it and can modify it.
        return (Map) CACHE.get(key);
    }

}
