/*
 * Wraps a PreferenceStore in accessors whose keys are fixed inside each method: each getter,
 * setter or remover first assembles its key in a char array, turns it into an interned String, and
 * hands it to a one-line helper (readString, readIntQ, readLongX, hasKey, setString, setInt,
 * setLongX, setBoolean) or to store.remove. The helpers forward straight to the matching get or
 * put call on the store, so typed values pass through without conversion. The two JSON readers
 * parse stored text into a JSONArray and fall back to a new empty array on blank text or any
 * exception. The two JSON writers replace blank or null input with an empty array before storing
 * text. The store field is the only state, shared by every method, and no call order is required.
 */
package app.config;

import app.util3.DataUtils;
import app.log.Logger;

import org.json.JSONArray;

// Typed accessors for stored preferences; each key is rebuilt at runtime from XOR-encoded characters.
public class SettingsStore {

    /**
     * Single backing store used by every accessor. It is public and non-final, so assigning a
     * different store redirects all later reads, writes and removals to it.
     */
    public PreferenceStore store;

    /**
     * Keeps the given store without checking it. A null store is accepted here and only shows up
     * as a NullPointerException when an accessor first calls a method on it.
     */
    public SettingsStore(PreferenceStore store) { this.store = store; }

    /**
     * Fills a 20-slot char array from one seed character and a chain of XORs, makes a 20-character
     * key from it, and returns whatever readString gets from the store for that key. The key is
     * rebuilt on every call; nothing is cached between calls.
     */
    public String readStringA() {
        char[] chars = new char[20];
        // Seed step: the two constants are XORed as ints and the (char) cast keeps the low 16
        // bits, giving the first character. Each later line derives one slot from a slot that is
        // already filled, so every character depends on this value.
        chars[3] = (char) (0x44e ^ 0x427);
        chars[19] = (char) (chars[3] ^ 0x1d);
        chars[11] = (char) (chars[19] ^ 0x1a);
        // XOR with 0x00 leaves a character unchanged, so this slot is an exact copy of chars[11].
        // Copies like this are how a key gets repeated characters.
        chars[0] = (char) (chars[11] ^ 0x00);
        chars[7] = (char) (chars[3] ^ 0x08);
        chars[5] = (char) (chars[11] ^ 0x07);
        chars[8] = (char) (chars[0] ^ 0x1a);
        chars[1] = (char) (chars[8] ^ 0x1b);
        chars[13] = (char) (chars[7] ^ 0x02);
        chars[18] = (char) (chars[1] ^ 0x01);
        chars[6] = (char) (chars[1] ^ 0x0c);
        chars[14] = (char) (chars[11] ^ 0x01);
        chars[4] = (char) (chars[5] ^ 0x0f);
        chars[16] = (char) (chars[4] ^ 0x12);
        chars[10] = (char) (chars[4] ^ 0x09);
        chars[12] = (char) (chars[4] ^ 0x39);
        chars[17] = (char) (chars[19] ^ 0x11);
        chars[15] = (char) (chars[11] ^ 0x00);
        chars[2] = (char) (chars[1] ^ 0x1b);
        chars[9] = (char) (chars[17] ^ 0x0c);
        // intern() returns the pooled canonical instance of the built text, so every call passes
        // the same String object to readString rather than a fresh copy.
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 16-character key by the same chain of XORs and returns the int that readIntQ reads
     * for it from the store.
     */
    public int readIntB() {
        char[] chars = new char[16];
        chars[5] = (char) (0x70be ^ 0x70d7);
        chars[11] = (char) (chars[5] ^ 0x07);
        chars[14] = (char) (chars[11] ^ 0x01);
        chars[0] = (char) (chars[14] ^ 0x01);
        chars[3] = (char) (chars[11] ^ 0x07);
        chars[12] = (char) (chars[0] ^ 0x27);
        chars[1] = (char) (chars[0] ^ 0x01);
        chars[15] = (char) (chars[12] ^ 0x27);
        chars[6] = (char) (chars[3] ^ 0xa);
        chars[4] = (char) (chars[3] ^ 0xf);
        chars[9] = (char) (chars[1] ^ 6);
        chars[7] = (char) (chars[15] ^ 0xf);
        // This slot and chars[8] two lines down both come from chars[1] XOR 0x1b, so the key holds
        // the same character at positions 2 and 8.
        chars[2] = (char) (chars[1] ^ 0x1b);
        chars[10] = (char) (chars[15] ^ 0x01);
        chars[8] = (char) (chars[1] ^ 0x1b);
        chars[13] = (char) (chars[14] ^ 0xc);
        return readIntQ(new String(chars).intern());
    }

    /**
     * Builds a 21-character key seeded at slot 20's partner slot 17 and returns the int read for
     * it through readIntQ.
     */
    public int readIntC() {
        char[] chars = new char[21];
        // Both operands share their upper bits, so those bits cancel in the int XOR. The (char)
        // cast then keeps only the low 16 bits, which is the same result a short pair of hex
        // constants would give.
        chars[17] = (char) (0xffffdf8c ^ 0xffffdfc5);
        chars[8] = (char) (chars[17] ^ 0x3d);
        chars[4] = (char) (chars[8] ^ 0x12);
        chars[5] = (char) (chars[17] ^ 0x20);
        chars[0] = (char) (chars[8] ^ 0x1a);
        chars[10] = (char) (chars[5] ^ 0x6);
        chars[13] = (char) (chars[4] ^ 0x7);
        chars[6] = (char) (chars[0] ^ 0xd);
        chars[14] = (char) (chars[4] ^ 0x14);
        chars[9] = (char) (chars[14] ^ 0x1b);
        chars[2] = (char) (chars[6] ^ 0x17);
        chars[18] = (char) (chars[13] ^ 2);
        chars[11] = (char) (chars[18] ^ 0xd);
        chars[19] = (char) (chars[18] ^ 0xc);
        // XOR 0x0 copies chars[0], so the first and last characters of this key are identical.
        chars[20] = (char) (chars[0] ^ 0x0);
        chars[3] = (char) (chars[6] ^ 0xa);
        chars[7] = (char) (chars[0] ^ 0xf);
        chars[12] = (char) (chars[6] ^ 0x2f);
        chars[16] = (char) (chars[2] ^ 0x11);
        chars[1] = (char) (chars[16] ^ 0xa);
        chars[15] = (char) (chars[17] ^ 0x2e);
        return readIntQ(new String(chars).intern());
    }

    /**
     * Builds a 19-character key from the seed at slot 14 and returns the int stored under it, read
     * through readIntQ.
     */
    public int readIntD() {
        char[] chars = new char[19];
        chars[14] = (char) (0xffffb74f ^ 0xffffb73a);
        chars[18] = (char) (chars[14] ^ 0x11);
        chars[4] = (char) (chars[14] ^ 0x13);
        chars[3] = (char) (chars[14] ^ 0x1c);
        chars[17] = (char) (chars[18] ^ 0x2d);
        chars[5] = (char) (chars[18] ^ 0xd);
        chars[15] = (char) (chars[3] ^ 0x7);
        // Copies chars[15] unchanged, and slot 9 is later filled the same way from chars[3]. Both
        // copies have to stay after the assignments of their source slots.
        chars[0] = (char) (chars[15] ^ 0x0);
        chars[2] = (char) (chars[14] ^ 0x1);
        chars[11] = (char) (chars[17] ^ 0x27);
        chars[6] = (char) (chars[11] ^ 0xd);
        chars[16] = (char) (chars[14] ^ 0x11);
        chars[8] = (char) (chars[3] ^ 0x1d);
        chars[10] = (char) (chars[15] ^ 0x1);
        chars[12] = (char) (chars[0] ^ 0x3d);
        chars[13] = (char) (chars[4] ^ 0x9);
        chars[1] = (char) (chars[5] ^ 0x6);
        chars[9] = (char) (chars[3] ^ 0x0);
        chars[7] = (char) (chars[17] ^ 0x28);
        return readIntQ(new String(chars).intern());
    }

    /**
     * Builds an 11-character key seeded at slot 7 and returns readString's result for it.
     */
    public String readStringE() {
        char[] chars = new char[11];
        chars[7] = (char) (0x5998 ^ 0x59f5);
        chars[9] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[9] ^ 0x1b);
        chars[10] = (char) (chars[7] ^ 9);
        chars[1] = (char) (chars[9] ^ 5);
        chars[2] = (char) (chars[10] ^ 5);
        chars[4] = (char) (chars[9] ^ 0xf);
        chars[3] = (char) (chars[6] ^ 6);
        chars[0] = (char) (chars[7] ^ 0x1d);
        chars[5] = (char) (chars[10] ^ 0xb);
        chars[8] = (char) (chars[3] ^ 0x2b);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 13-character key seeded at slot 10 and returns readString's result for it. The seed
     * line is the only one that uses two constants; every other slot is derived from an earlier
     * slot.
     */
    public String readStringF() {
        char[] chars = new char[13];
        chars[10] = (char) (0x7d4a ^ 0x7d3f);
        chars[7] = (char) (chars[10] ^ 0x2a);
        chars[0] = (char) (chars[7] ^ 0x2f);
        chars[5] = (char) (chars[0] ^ 0x1e);
        chars[2] = (char) (chars[7] ^ 0x33);
        chars[3] = (char) (chars[5] ^ 2);
        chars[6] = (char) (chars[2] ^ 0xb);
        chars[9] = (char) (chars[0] ^ 0x1f);
        chars[11] = (char) (chars[6] ^ 0x13);
        chars[8] = (char) (chars[3] ^ 0x1e);
        chars[4] = (char) (chars[0] ^ 0x19);
        chars[12] = (char) (chars[7] ^ 0x3a);
        chars[1] = (char) (chars[5] ^ 1);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 21-character key seeded at its last slot, 20, and returns the string read for it.
     */
    public String readStringG() {
        char[] chars = new char[21];
        chars[20] = (char) (0xffffe43a ^ 0xffffe45f);
        chars[0] = (char) (chars[20] ^ 0x15);
        chars[10] = (char) (chars[20] ^ 0x3a);
        chars[7] = (char) (chars[10] ^ 0x34);
        chars[17] = (char) (chars[0] ^ 0x1f);
        chars[16] = (char) (chars[10] ^ 0x2d);
        chars[13] = (char) (chars[17] ^ 0x1);
        chars[1] = (char) (chars[17] ^ 0x1a);
        chars[5] = (char) (chars[10] ^ 0x2b);
        chars[6] = (char) (chars[5] ^ 0x1b);
        chars[12] = (char) (chars[17] ^ 0x16);
        chars[3] = (char) (chars[0] ^ 0x18);
        chars[18] = (char) (chars[0] ^ 0x5);
        chars[14] = (char) (chars[6] ^ 0xc);
        chars[2] = (char) (chars[12] ^ 0xa);
        chars[11] = (char) (chars[20] ^ 0x16);
        chars[8] = (char) (chars[1] ^ 0x10);
        chars[9] = (char) (chars[17] ^ 0x1);
        chars[19] = (char) (chars[20] ^ 0x11);
        chars[4] = (char) (chars[9] ^ 0x31);
        chars[15] = (char) (chars[11] ^ 0x2c);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 17-character key seeded at slot 7 and returns the int read for it through readIntQ.
     */
    public int readIntH() {
        char[] chars = new char[17];
        chars[7] = (char) (0x4148 ^ 0x413a);
        chars[4] = (char) (chars[7] ^ 0x17);
        chars[15] = (char) (chars[4] ^ 0xa);
        chars[16] = (char) (chars[4] ^ 0xb);
        // XOR 0x0 makes slot 9 a copy of slot 4.
        chars[9] = (char) (chars[4] ^ 0x0);
        chars[11] = (char) (chars[9] ^ 0x11);
        chars[2] = (char) (chars[4] ^ 0x17);
        chars[0] = (char) (chars[4] ^ 0x16);
        chars[13] = (char) (chars[7] ^ 6);
        chars[1] = (char) (chars[7] ^ 0x11);
        chars[10] = (char) (chars[15] ^ 0x1);
        chars[14] = (char) (chars[1] ^ 0xa);
        chars[6] = (char) (chars[11] ^ 0x3b);
        chars[8] = (char) (chars[16] ^ 0x7);
        chars[5] = (char) (chars[13] ^ 0x1a);
        chars[3] = (char) (chars[11] ^ 0x11);
        chars[12] = (char) (chars[7] ^ 0x13);
        return readIntQ(new String(chars).intern());
    }

    /**
     * Builds a 21-character key seeded at slot 20 and returns the string stored under it.
     */
    public String readStringJ() {
        char[] chars = new char[21];
        chars[20] = (char) (0xffffcc35 ^ 0xffffcc52);
        chars[17] = (char) (chars[20] ^ 0x17);
        chars[7] = (char) (chars[20] ^ 0x13);
        chars[11] = (char) (chars[17] ^ 0x15);
        chars[3] = (char) (chars[11] ^ 0x17);
        chars[18] = (char) (chars[7] ^ 0x1d);
        chars[12] = (char) (chars[17] ^ 0x9);
        chars[13] = (char) (chars[7] ^ 0x2b);
        chars[10] = (char) (chars[13] ^ 0x34);
        chars[1] = (char) (chars[12] ^ 0xa);
        chars[4] = (char) (chars[3] ^ 0x2d);
        chars[0] = (char) (chars[3] ^ 0x7);
        chars[16] = (char) (chars[10] ^ 0x1b);
        chars[8] = (char) (chars[4] ^ 0x3e);
        chars[19] = (char) (chars[18] ^ 0x7);
        chars[6] = (char) (chars[12] ^ 0x18);
        chars[15] = (char) (chars[18] ^ 0x8);
        chars[14] = (char) (chars[16] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 0x11);
        chars[2] = (char) (chars[1] ^ 0x16);
        chars[9] = (char) (chars[0] ^ 0x2a);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 14-character key, with the seed placed at slot 0 this time, and returns
     * readString's result for it.
     */
    public String readStringK() {
        char[] chars = new char[14];
        chars[0] = (char) (0xffffebeb ^ 0xffffeb9e);
        chars[12] = (char) (chars[0] ^ 0x1);
        chars[9] = (char) (chars[12] ^ 0x2b);
        chars[5] = (char) (chars[9] ^ 0x31);
        chars[10] = (char) (chars[12] ^ 0x10);
        chars[1] = (char) (chars[10] ^ 0xd);
        chars[13] = (char) (chars[5] ^ 0xf);
        chars[6] = (char) (chars[10] ^ 0x2);
        chars[2] = (char) (chars[6] ^ 0x39);
        chars[11] = (char) (chars[9] ^ 0x3e);
        chars[4] = (char) (chars[5] ^ 0x1);
        chars[8] = (char) (chars[9] ^ 0x38);
        chars[3] = (char) (chars[5] ^ 0xd);
        chars[7] = (char) (chars[6] ^ 0xf);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 20-character key and returns hasKey's result for it, which is the boolean value
     * store.getBoolean returns for that key.
     */
    public boolean readBooleanL() {
        char[] chars = new char[20];
        chars[18] = (char) (0x5bfc ^ 0x5b99);
        chars[9] = (char) (chars[18] ^ 0xb);
        chars[8] = (char) (chars[18] ^ 0xa);
        chars[14] = (char) (chars[9] ^ 0x1d);
        chars[15] = (char) (chars[8] ^ 0x30);
        chars[6] = (char) (chars[15] ^ 0x3e);
        chars[19] = (char) (chars[18] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0x3e);
        chars[11] = (char) (chars[8] ^ 0x2);
        chars[16] = (char) (chars[6] ^ 0x14);
        // Copies chars[14] unchanged, so positions 14 and 17 match.
        chars[17] = (char) (chars[14] ^ 0x0);
        chars[3] = (char) (chars[15] ^ 0x3e);
        chars[10] = (char) (chars[11] ^ 0x14);
        chars[2] = (char) (chars[9] ^ 0xb);
        chars[0] = (char) (chars[2] ^ 0x6);
        chars[13] = (char) (chars[19] ^ 0x7);
        chars[7] = (char) (chars[13] ^ 0x1b);
        chars[12] = (char) (chars[0] ^ 0xc);
        chars[1] = (char) (chars[9] ^ 0x2);
        chars[4] = (char) (chars[11] ^ 0x1f);
        return hasKey(new String(chars).intern());
    }

    /**
     * Returns the stored boolean for the key as store.getBoolean gives it. No separate existence
     * check is made here, so what a missing key yields is decided by PreferenceStore.
     */
    public final boolean hasKey(String key){
        return store.getBoolean(key);
    }

    /**
     * Builds an 11-character key seeded at slot 4 and returns the string read for it.
     */
    public String readStringB() {
        char[] chars = new char[11];
        chars[4] = (char) (0x5f27 ^ 0x5f51);
        chars[1] = (char) (chars[4] ^ 0x15);
        chars[8] = (char) (chars[4] ^ 5);
        chars[3] = (char) (chars[4] ^ 0x1f);
        chars[6] = (char) (chars[3] ^ 0x36);
        chars[2] = (char) (chars[8] ^ 7);
        chars[7] = (char) (chars[6] ^ 0x2a);
        chars[0] = (char) (chars[4] ^ 0x17);
        chars[5] = (char) (chars[8] ^ 0x16);
        chars[9] = (char) (chars[0] ^ 4);
        chars[10] = (char) (chars[3] ^ 0x1b);
        return readString(new String(chars).intern());
    }

    /**
     * Builds an 18-character key seeded at slot 10 and returns the string read for it. Slots 10
     * and 13 hold the same character because the second is the first XOR 0x0.
     */
    public String readStringC() {
        char[] chars = new char[18];
        chars[10] = (char) (0x7b31 ^ 0x7b6e);
        chars[13] = (char) (chars[10] ^ 0x0);
        chars[2] = (char) (chars[13] ^ 0x3b);
        chars[0] = (char) (chars[10] ^ 0x3e);
        chars[6] = (char) (chars[2] ^ 0xb);
        chars[8] = (char) (chars[6] ^ 0xe);
        chars[1] = (char) (chars[0] ^ 0x5);
        chars[3] = (char) (chars[0] ^ 0x8);
        chars[11] = (char) (chars[10] ^ 0x37);
        chars[9] = (char) (chars[13] ^ 0x33);
        chars[7] = (char) (chars[10] ^ 0x31);
        chars[5] = (char) (chars[9] ^ 0x5);
        chars[15] = (char) (chars[11] ^ 0x9);
        chars[12] = (char) (chars[6] ^ 0xc);
        chars[16] = (char) (chars[13] ^ 0x2b);
        chars[4] = (char) (chars[3] ^ 0x1d);
        chars[14] = (char) (chars[3] ^ 0xd);
        chars[17] = (char) (chars[1] ^ 0x5);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 16-character key seeded at slot 7 and returns readString's result for it.
     */
    public String readStringD() {
        char[] chars = new char[16];
        chars[7] = (char) (0xfffff5fa ^ 0xfffff59f);
        chars[11] = (char) (chars[7] ^ 0x1);
        chars[2] = (char) (chars[11] ^ 0xb);
        chars[9] = (char) (chars[7] ^ 0x3a);
        chars[6] = (char) (chars[9] ^ 0x2c);
        chars[10] = (char) (chars[6] ^ 0x1a);
        chars[13] = (char) (chars[6] ^ 0x1e);
        chars[3] = (char) (chars[6] ^ 0x1d);
        chars[8] = (char) (chars[3] ^ 0x1c);
        chars[5] = (char) (chars[9] ^ 0x2a);
        chars[15] = (char) (chars[10] ^ 0x19);
        chars[1] = (char) (chars[9] ^ 0x31);
        chars[0] = (char) (chars[9] ^ 0x3e);
        chars[14] = (char) (chars[8] ^ 0x13);
        chars[12] = (char) (chars[13] ^ 0x32);
        chars[4] = (char) (chars[0] ^ 0x3e);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 17-character key seeded at slot 11 and returns the string stored under it.
     */
    public String readStringE2() {
        char[] chars = new char[17];
        chars[11] = (char) (0xffff8674 ^ 0xffff8611);
        chars[14] = (char) (chars[11] ^ 0xb);
        chars[6] = (char) (chars[11] ^ 0x10);
        chars[9] = (char) (chars[11] ^ 0xd);
        chars[3] = (char) (chars[9] ^ 0x37);
        chars[10] = (char) (chars[11] ^ 0x3a);
        chars[8] = (char) (chars[9] ^ 0xb);
        chars[7] = (char) (chars[10] ^ 0x31);
        chars[12] = (char) (chars[9] ^ 0x1e);
        chars[5] = (char) (chars[11] ^ 0x4);
        chars[15] = (char) (chars[3] ^ 0x2b);
        chars[13] = (char) (chars[10] ^ 0x3a);
        chars[1] = (char) (chars[11] ^ 0x15);
        chars[2] = (char) (chars[5] ^ 0x11);
        chars[4] = (char) (chars[7] ^ 0x2);
        chars[0] = (char) (chars[7] ^ 0xf);
        chars[16] = (char) (chars[15] ^ 0x7);
        return readString(new String(chars).intern());
    }

    /**
     * Reads a string under an 11-character key and parses it as a JSONArray. Non-blank text is
     * returned parsed. Blank text skips the parse and reaches the final return. Any exception,
     * including a parse failure from the JSONArray constructor or a failure inside readString, is
     * logged and also ends in a new empty array, so callers never get null.
     */
    public JSONArray readJsonArrayG() {
        try {
            char[] chars = new char[11];
            chars[3] = (char) (0xffffb927 ^ 0xffffb946);
            chars[10] = (char) (chars[3] ^ 0x12);
            chars[7] = (char) (chars[10] ^ 0x6);
            chars[9] = (char) (chars[7] ^ 0x17);
            chars[5] = (char) (chars[7] ^ 0x16);
            chars[2] = (char) (chars[5] ^ 0x6);
            chars[4] = (char) (chars[3] ^ 0x5);
            chars[6] = (char) (chars[4] ^ 0x16);
            chars[8] = (char) (chars[5] ^ 0xe);
            chars[1] = (char) (chars[4] ^ 0x16);
            chars[0] = (char) (chars[4] ^ 0x6);
            // The key is built inside the try, so nothing thrown while reading escapes the method.
            // The raw text from the store is parsed only after the blank check.
            String value = readString(new String(chars).intern());
            // Blank text is treated like an absent list: no parse is tried, nothing is logged, and
            // control falls past the try to the empty-array return.
            if (!DataUtils.isBlank(value)) {
                // org.json throws JSONException, an unchecked exception, when the text is not a
                // valid JSON array, for example JSON object text. The catch below handles it.
                return new JSONArray(value);
            }
        } catch (Exception e) {
            // The log tag and message are built with the same XOR scheme but only on the failure
            // path, so a successful read never builds them.
            char[] chars = new char[10];
            chars[6] = (char) (0x59f4 ^ 0x5980);
            chars[4] = (char) (chars[6] ^ 0x6);
            chars[8] = (char) (chars[4] ^ 0x0);
            chars[5] = (char) (chars[4] ^ 0x21);
            chars[7] = (char) (chars[6] ^ 0x1b);
            chars[3] = (char) (chars[4] ^ 0x17);
            chars[2] = (char) (chars[6] ^ 0x24);
            chars[1] = (char) (chars[5] ^ 0x20);
            chars[0] = (char) (chars[2] ^ 0x38);
            chars[9] = (char) (chars[4] ^ 0x17);
            String tag = new String(chars).intern();
            // A 25-character log message seeded at slot 23. Like the keys, it depends on the order
            // of the assignments that follow.
            char[] messageChars = new char[25];
            messageChars[23] = (char) (0x7a5f ^ 0x7a3d);
            messageChars[16] = (char) (messageChars[23] ^ 0x7);
            messageChars[21] = (char) (messageChars[16] ^ 0x10);
            messageChars[20] = (char) (messageChars[21] ^ 0x7);
            messageChars[3] = (char) (messageChars[16] ^ 0xa);
            messageChars[11] = (char) (messageChars[23] ^ 0xc);
            messageChars[18] = (char) (messageChars[16] ^ 0x1);
            messageChars[8] = (char) (messageChars[20] ^ 0x6);
            messageChars[5] = (char) (messageChars[21] ^ 0x55);
            messageChars[14] = (char) (messageChars[3] ^ 0x2d);
            messageChars[12] = (char) (messageChars[18] ^ 0x3);
            messageChars[15] = (char) (messageChars[14] ^ 0x30);
            messageChars[0] = (char) (messageChars[8] ^ 0x31);
            messageChars[1] = (char) (messageChars[3] ^ 0x1d);
            messageChars[9] = (char) (messageChars[15] ^ 0x6);
            messageChars[2] = (char) (messageChars[9] ^ 0x6);
            messageChars[7] = (char) (messageChars[9] ^ 0x11);
            messageChars[6] = (char) (messageChars[0] ^ 0x2);
            messageChars[4] = (char) (messageChars[11] ^ 0x1c);
            messageChars[22] = (char) (messageChars[15] ^ 0x1f);
            messageChars[13] = (char) (messageChars[7] ^ 0x45);
            messageChars[10] = (char) (messageChars[16] ^ 0xc);
            messageChars[24] = (char) (messageChars[7] ^ 0x16);
            messageChars[17] = (char) (messageChars[10] ^ 0x8);
            messageChars[19] = (char) (messageChars[11] ^ 0x2d);
            // Passes the tag, the message and the caught exception to Logger.error. Execution then
            // leaves the catch block and reaches the shared empty-array return.
            Logger.error(tag, new String(messageChars).intern(), e);
        }
        // Reached after blank text or after a logged failure. Each call gets a new array, so a
        // caller can modify the result without affecting any other caller.
        return new JSONArray();
    }

    /**
     * Builds a 19-character key seeded at slot 5 and returns readString's result for it.
     */
    public String readStringH() {
        char[] chars = new char[19];
        chars[5] = (char) (0xffffaf67 ^ 0xffffaf0a);
        chars[17] = (char) (chars[5] ^ 0x9);
        chars[12] = (char) (chars[5] ^ 0x32);
        chars[4] = (char) (chars[5] ^ 0x2);
        chars[18] = (char) (chars[5] ^ 0x1e);
        chars[0] = (char) (chars[12] ^ 0x3c);
        chars[9] = (char) (chars[0] ^ 0x10);
        chars[11] = (char) (chars[12] ^ 0x3a);
        chars[10] = (char) (chars[4] ^ 0x1a);
        chars[1] = (char) (chars[18] ^ 0x6);
        chars[16] = (char) (chars[18] ^ 0x1f);
        chars[8] = (char) (chars[4] ^ 0x1c);
        chars[6] = (char) (chars[11] ^ 0x3a);
        chars[14] = (char) (chars[4] ^ 0x6);
        chars[3] = (char) (chars[9] ^ 0x7);
        chars[7] = (char) (chars[16] ^ 0x5);
        chars[13] = (char) (chars[16] ^ 0xa);
        chars[15] = (char) (chars[1] ^ 0x10);
        chars[2] = (char) (chars[11] ^ 0x16);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a short 6-character key from a single seed and five derived slots, and returns the
     * string stored under it.
     */
    public String readStringI() {
        char[] chars = new char[6];
        chars[2] = (char) (0x625f ^ 0x6231);
        chars[1] = (char) (chars[2] ^ 0x1);
        chars[4] = (char) (chars[2] ^ 0x7);
        chars[5] = (char) (chars[2] ^ 0x9);
        chars[3] = (char) (chars[1] ^ 0x9);
        chars[0] = (char) (chars[1] ^ 0xc);
        return readString(new String(chars).intern());
    }

    /**
     * Builds an 18-character key seeded at slot 14 and returns the string stored under it.
     */
    public String readStringJ2() {
        char[] chars = new char[18];
        chars[14] = (char) (0xfffffb13 ^ 0xfffffb7c);
        chars[17] = (char) (chars[14] ^ 0x1);
        chars[7] = (char) (chars[14] ^ 0x30);
        chars[6] = (char) (chars[14] ^ 0x1b);
        chars[12] = (char) (chars[6] ^ 0x2b);
        chars[16] = (char) (chars[12] ^ 0x3a);
        chars[1] = (char) (chars[17] ^ 0x1b);
        chars[8] = (char) (chars[7] ^ 0x2f);
        chars[5] = (char) (chars[12] ^ 0x31);
        chars[10] = (char) (chars[8] ^ 0x3);
        chars[9] = (char) (chars[8] ^ 0x5);
        chars[2] = (char) (chars[8] ^ 0x2);
        chars[13] = (char) (chars[9] ^ 0x1);
        chars[15] = (char) (chars[2] ^ 0x19);
        chars[3] = (char) (chars[13] ^ 0x6);
        chars[0] = (char) (chars[5] ^ 0xd);
        chars[11] = (char) (chars[9] ^ 0x1d);
        chars[4] = (char) (chars[6] ^ 0x11);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 6-character key seeded at its last slot, 5, and returns readString's result for it.
     */
    public String readStringK2() {
        char[] chars = new char[6];
        chars[5] = (char) (0x1645 ^ 0x162b);
        chars[2] = (char) (chars[5] ^ 0x3);
        chars[4] = (char) (chars[2] ^ 0x4);
        chars[1] = (char) (chars[4] ^ 0x6);
        chars[3] = (char) (chars[2] ^ 0xc);
        chars[0] = (char) (chars[2] ^ 0x9);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 25-character key and returns the boolean that hasKey reads for it from the store.
     */
    public boolean readBooleanL2() {
        char[] chars = new char[25];
        chars[17] = (char) (0xffffbffd ^ 0xffffbf9b);
        chars[9] = (char) (chars[17] ^ 0x7);
        chars[16] = (char) (chars[9] ^ 0x8);
        chars[6] = (char) (chars[9] ^ 0x3e);
        chars[3] = (char) (chars[17] ^ 0x4);
        chars[23] = (char) (chars[3] ^ 0xd);
        chars[18] = (char) (chars[23] ^ 0x6);
        chars[12] = (char) (chars[18] ^ 0x36);
        chars[4] = (char) (chars[18] ^ 0x5);
        chars[1] = (char) (chars[16] ^ 0x7);
        // This line and the next both compute chars[9] XOR 0xf, so positions 13 and 24 hold the
        // same character.
        chars[13] = (char) (chars[9] ^ 0xf);
        chars[24] = (char) (chars[9] ^ 0xf);
        chars[15] = (char) (chars[12] ^ 0x2b);
        chars[21] = (char) (chars[15] ^ 0x1d);
        chars[7] = (char) (chars[6] ^ 0x36);
        chars[0] = (char) (chars[15] ^ 0x11);
        chars[10] = (char) (chars[23] ^ 0x1f);
        chars[11] = (char) (chars[12] ^ 0x2f);
        chars[14] = (char) (chars[24] ^ 0x1);
        chars[2] = (char) (chars[13] ^ 0xf);
        chars[20] = (char) (chars[6] ^ 0x3e);
        chars[19] = (char) (chars[7] ^ 0xa);
        chars[22] = (char) (chars[12] ^ 0x2b);
        chars[8] = (char) (chars[6] ^ 0x31);
        chars[5] = (char) (chars[4] ^ 0x9);
        return hasKey(new String(chars).intern());
    }

    /**
     * Works like readJsonArrayG but uses its own 23-character key and explicit returns. Blank text
     * and failures both give a new empty JSONArray, and only failures are logged.
     */
    public JSONArray readJsonArrayM() {
        try {
            char[] chars = new char[23];
            chars[15] = (char) (0xffff83e2 ^ 0xffff8391);
            chars[17] = (char) (chars[15] ^ 0x16);
            chars[18] = (char) (chars[17] ^ 0x13);
            chars[14] = (char) (chars[17] ^ 0x6);
            chars[12] = (char) (chars[15] ^ 0x7);
            chars[11] = (char) (chars[17] ^ 0x1c);
            chars[10] = (char) (chars[15] ^ 0x1f);
            chars[2] = (char) (chars[10] ^ 0x5);
            chars[22] = (char) (chars[10] ^ 0x1f);
            chars[4] = (char) (chars[12] ^ 0x11);
            chars[1] = (char) (chars[10] ^ 0xd);
            chars[3] = (char) (chars[11] ^ 0x15);
            chars[7] = (char) (chars[2] ^ 0x8);
            chars[0] = (char) (chars[4] ^ 0x3);
            chars[5] = (char) (chars[12] ^ 0x10);
            chars[13] = (char) (chars[22] ^ 0x1a);
            chars[6] = (char) (chars[7] ^ 0x3e);
            chars[21] = (char) (chars[1] ^ 0x15);
            chars[19] = (char) (chars[7] ^ 0x4);
            chars[20] = (char) (chars[1] ^ 0xf);
            chars[16] = (char) (chars[0] ^ 0x39);
            chars[9] = (char) (chars[21] ^ 0x15);
            chars[8] = (char) (chars[6] ^ 0x31);
            // Reads the raw stored text. What comes back for a missing key is decided by
            // PreferenceStore.getString.
            String value = readString(new String(chars).intern());
            // Returning early keeps blank text out of the JSONArray constructor, which throws on
            // empty text and would turn a normal case into a logged error.
            if (DataUtils.isBlank(value)) {
                return new JSONArray();
            }
            // Parses the whole text. A malformed value throws here and is handled by the catch
            // below.
            return new JSONArray(value);
        } catch (Exception e) {
            // A 10-character log tag seeded at slot 0, built only after a failure has been caught.
            char[] chars = new char[10];
            chars[0] = (char) (0xffffcfc7 ^ 0xffffcfaf);
            chars[9] = (char) (chars[0] ^ 0xd);
            chars[7] = (char) (chars[0] ^ 0x7);
            chars[5] = (char) (chars[9] ^ 0x36);
            chars[1] = (char) (chars[5] ^ 0x20);
            chars[8] = (char) (chars[1] ^ 0x1);
            chars[3] = (char) (chars[8] ^ 0x17);
            chars[6] = (char) (chars[1] ^ 0x7);
            chars[2] = (char) (chars[9] ^ 0x35);
            chars[4] = (char) (chars[0] ^ 0x1a);
            String tag = new String(chars).intern();
            // A 27-character log message. Slots 8 and 9 are both slot 5 XOR 0x54, so they hold the
            // same character.
            char[] messageChars = new char[27];
            messageChars[5] = (char) (0xffffa70f ^ 0xffffa72f);
            messageChars[9] = (char) (messageChars[5] ^ 0x54);
            messageChars[8] = (char) (messageChars[5] ^ 0x54);
            messageChars[22] = (char) (messageChars[9] ^ 0x2);
            messageChars[15] = (char) (messageChars[5] ^ 0x41);
            messageChars[0] = (char) (messageChars[22] ^ 0x33);
            messageChars[24] = (char) (messageChars[8] ^ 0x1a);
            messageChars[20] = (char) (messageChars[0] ^ 0x65);
            messageChars[13] = (char) (messageChars[20] ^ 0x0);
            messageChars[19] = (char) (messageChars[15] ^ 0x5);
            messageChars[25] = (char) (messageChars[9] ^ 0x0);
            messageChars[3] = (char) (messageChars[25] ^ 0x1b);
            messageChars[21] = (char) (messageChars[5] ^ 0x45);
            messageChars[16] = (char) (messageChars[3] ^ 0x6);
            messageChars[14] = (char) (messageChars[8] ^ 0x12);
            messageChars[12] = (char) (messageChars[15] ^ 0x6);
            messageChars[1] = (char) (messageChars[9] ^ 0x6);
            messageChars[6] = (char) (messageChars[8] ^ 0x13);
            messageChars[10] = (char) (messageChars[24] ^ 0x7);
            messageChars[2] = (char) (messageChars[1] ^ 0x0);
            messageChars[4] = (char) (messageChars[2] ^ 0x0);
            messageChars[23] = (char) (messageChars[5] ^ 0x45);
            messageChars[17] = (char) (messageChars[2] ^ 0x1e);
            messageChars[26] = (char) (messageChars[10] ^ 0x1a);
            messageChars[11] = (char) (messageChars[16] ^ 0x7);
            messageChars[7] = (char) (messageChars[20] ^ 0x45);
            messageChars[18] = (char) (messageChars[10] ^ 0xc);
            // Logs the failure with its exception so the cause is kept, then returns a usable
            // empty array so callers can iterate the result without a null check.
            Logger.error(tag, new String(messageChars).intern(), e);
            return new JSONArray();
        }
    }

    /**
     * Builds a 25-character key seeded at slot 4. Slot 14 copies slot 4 and slot 20 copies slot
     * 13, each through XOR 0x0.
     */
    public String readStringN() {
        char[] chars = new char[25];
        chars[4] = (char) (0x5b7a ^ 0x5b19);
        chars[13] = (char) (chars[4] ^ 0x3c);
        chars[14] = (char) (chars[4] ^ 0x0);
        chars[12] = (char) (chars[14] ^ 0xa);
        chars[20] = (char) (chars[13] ^ 0x0);
        chars[21] = (char) (chars[13] ^ 0x3b);
        chars[22] = (char) (chars[4] ^ 0x2);
        chars[6] = (char) (chars[21] ^ 0xa);
        chars[15] = (char) (chars[21] ^ 0xb);
        chars[19] = (char) (chars[6] ^ 0x9);
        chars[24] = (char) (chars[21] ^ 0x5);
        chars[18] = (char) (chars[22] ^ 0x8);
        chars[5] = (char) (chars[21] ^ 0x1);
        chars[16] = (char) (chars[14] ^ 0xd);
        chars[1] = (char) (chars[14] ^ 0x6);
        chars[17] = (char) (chars[1] ^ 0x3);
        chars[2] = (char) (chars[15] ^ 0x3);
        chars[3] = (char) (chars[19] ^ 0x17);
        chars[23] = (char) (chars[15] ^ 0x1b);
        chars[8] = (char) (chars[22] ^ 0x4);
        chars[7] = (char) (chars[2] ^ 0x18);
        chars[9] = (char) (chars[6] ^ 0x1c);
        chars[11] = (char) (chars[16] ^ 0x1b);
        chars[0] = (char) (chars[13] ^ 0x37);
        chars[10] = (char) (chars[6] ^ 0x31);
        return readString(new String(chars).intern());
    }

    /**
     * Builds the shortest key here, 4 characters, seeded at slot 0, and returns the string stored
     * under it.
     */
    public String readStringO() {
        char[] chars = new char[4];
        chars[0] = (char) (0x156 ^ 0x13e);
        chars[2] = (char) (chars[0] ^ 0x1b);
        chars[1] = (char) (chars[2] ^ 0x1c);
        chars[3] = (char) (chars[2] ^ 0x7);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 6-character key seeded at slot 3. Slot 5 is a copy of slot 3 through XOR 0x0.
     */
    public String readStringP() {
        char[] chars = new char[6];
        chars[3] = (char) (0x6998 ^ 0x69fc);
        chars[5] = (char) (chars[3] ^ 0x0);
        chars[2] = (char) (chars[5] ^ 0x3b);
        chars[0] = (char) (chars[3] ^ 0xc);
        chars[1] = (char) (chars[5] ^ 0x17);
        chars[4] = (char) (chars[5] ^ 0xd);
        return readString(new String(chars).intern());
    }

    /**
     * Builds an 8-character key seeded at slot 1 and returns readString's result for it.
     */
    public String readStringR() {
        char[] chars = new char[8];
        chars[1] = (char) (0x120 ^ 0x141);
        chars[0] = (char) (chars[1] ^ 0xd);
        chars[7] = (char) (chars[1] ^ 0x4);
        chars[6] = (char) (chars[1] ^ 0x6);
        chars[4] = (char) (chars[1] ^ 0x14);
        chars[2] = (char) (chars[7] ^ 0xb);
        chars[3] = (char) (chars[2] ^ 0x9);
        chars[5] = (char) (chars[6] ^ 0x6);
        return readString(new String(chars).intern());
    }

    /**
     * Builds one of the two 35-character keys in the class and returns the long that readLongX
     * reads for it.
     */
    public long readLongS() {
        char[] chars = new char[35];
        chars[23] = (char) (0x6bba ^ 0x6bcc);
        chars[10] = (char) (chars[23] ^ 0x13);
        chars[18] = (char) (chars[10] ^ 0x6);
        chars[32] = (char) (chars[10] ^ 0xc);
        chars[3] = (char) (chars[18] ^ 0x17);
        chars[17] = (char) (chars[10] ^ 0x4);
        chars[4] = (char) (chars[18] ^ 0x3c);
        chars[25] = (char) (chars[3] ^ 0x17);
        chars[0] = (char) (chars[32] ^ 0x5);
        chars[24] = (char) (chars[18] ^ 0xa);
        chars[26] = (char) (chars[32] ^ 0x1d);
        chars[1] = (char) (chars[25] ^ 0x2);
        // This slot and the next both come from chars[24] XOR 0x36, so positions 15 and 30 match.
        chars[15] = (char) (chars[24] ^ 0x36);
        chars[30] = (char) (chars[24] ^ 0x36);
        chars[31] = (char) (chars[10] ^ 0x11);
        chars[27] = (char) (chars[15] ^ 0x36);
        chars[13] = (char) (chars[32] ^ 0xc);
        chars[33] = (char) (chars[25] ^ 0xe);
        chars[34] = (char) (chars[3] ^ 0x11);
        chars[12] = (char) (chars[1] ^ 0x15);
        chars[16] = (char) (chars[3] ^ 0x17);
        chars[28] = (char) (chars[1] ^ 0xe);
        chars[21] = (char) (chars[28] ^ 0x30);
        chars[6] = (char) (chars[1] ^ 0x4);
        chars[29] = (char) (chars[16] ^ 0xd);
        chars[22] = (char) (chars[26] ^ 0x11);
        chars[2] = (char) (chars[34] ^ 0x16);
        chars[11] = (char) (chars[28] ^ 0x1);
        chars[14] = (char) (chars[0] ^ 0x1e);
        chars[5] = (char) (chars[22] ^ 0xd);
        chars[9] = (char) (chars[30] ^ 0x3c);
        chars[20] = (char) (chars[15] ^ 0x3a);
        chars[7] = (char) (chars[24] ^ 0x5);
        chars[8] = (char) (chars[2] ^ 0x3);
        chars[19] = (char) (chars[22] ^ 0xd);
        return readLongX(new String(chars).intern());
    }

    /**
     * Builds a 28-character key seeded at slot 4 and returns the long stored under it. Slot 17
     * copies the seed directly.
     */
    public long readLongT() {
        char[] chars = new char[28];
        chars[4] = (char) (0x431e ^ 0x4341);
        chars[17] = (char) (chars[4] ^ 0x0);
        chars[16] = (char) (chars[4] ^ 0x2b);
        chars[10] = (char) (chars[16] ^ 0x10);
        chars[25] = (char) (chars[4] ^ 0x3a);
        chars[0] = (char) (chars[17] ^ 0x33);
        chars[19] = (char) (chars[25] ^ 0x15);
        chars[3] = (char) (chars[0] ^ 0x18);
        chars[1] = (char) (chars[19] ^ 0x11);
        chars[18] = (char) (chars[25] ^ 0x4);
        chars[5] = (char) (chars[3] ^ 0x1);
        chars[21] = (char) (chars[10] ^ 0x3b);
        chars[2] = (char) (chars[25] ^ 0x16);
        chars[26] = (char) (chars[16] ^ 0x7);
        chars[22] = (char) (chars[19] ^ 0x11);
        chars[8] = (char) (chars[21] ^ 0x3a);
        chars[20] = (char) (chars[16] ^ 0x1d);
        chars[23] = (char) (chars[17] ^ 0x3c);
        chars[13] = (char) (chars[26] ^ 0x1c);
        chars[12] = (char) (chars[13] ^ 0xc);
        chars[9] = (char) (chars[22] ^ 0x0);
        chars[14] = (char) (chars[8] ^ 0x10);
        chars[11] = (char) (chars[16] ^ 0x2b);
        chars[24] = (char) (chars[3] ^ 0x17);
        chars[6] = (char) (chars[26] ^ 0x1d);
        chars[27] = (char) (chars[10] ^ 0x17);
        chars[15] = (char) (chars[18] ^ 0xf);
        chars[7] = (char) (chars[17] ^ 0x2d);
        return readLongX(new String(chars).intern());
    }

    /**
     * Builds a 30-character key seeded at slot 23 and returns the long stored under it. Slots 1
     * and 29 match, and so do slots 15 and 20, through XOR 0x0.
     */
    public long readLongU() {
        char[] chars = new char[30];
        chars[23] = (char) (0x248 ^ 0x225);
        chars[11] = (char) (chars[23] ^ 0x1);
        chars[27] = (char) (chars[11] ^ 0xd);
        chars[7] = (char) (chars[27] ^ 0xf);
        chars[2] = (char) (chars[7] ^ 0x1e);
        chars[22] = (char) (chars[7] ^ 0x7);
        chars[15] = (char) (chars[7] ^ 0x31);
        chars[29] = (char) (chars[15] ^ 0x2f);
        chars[28] = (char) (chars[11] ^ 0x1);
        chars[16] = (char) (chars[7] ^ 0x1d);
        chars[5] = (char) (chars[16] ^ 0x12);
        chars[18] = (char) (chars[16] ^ 0x1d);
        chars[1] = (char) (chars[29] ^ 0x0);
        chars[10] = (char) (chars[2] ^ 0x2f);
        chars[8] = (char) (chars[28] ^ 0xe);
        chars[3] = (char) (chars[11] ^ 0x33);
        chars[9] = (char) (chars[1] ^ 0x18);
        chars[13] = (char) (chars[9] ^ 0x1b);
        chars[21] = (char) (chars[28] ^ 0x19);
        chars[25] = (char) (chars[21] ^ 0x7);
        chars[4] = (char) (chars[10] ^ 0x33);
        chars[0] = (char) (chars[1] ^ 0x11);
        chars[17] = (char) (chars[7] ^ 0x17);
        chars[26] = (char) (chars[16] ^ 0x7);
        chars[20] = (char) (chars[15] ^ 0x0);
        chars[24] = (char) (chars[11] ^ 0x9);
        chars[12] = (char) (chars[10] ^ 0x3e);
        chars[14] = (char) (chars[4] ^ 0x18);
        chars[19] = (char) (chars[3] ^ 0x3c);
        chars[6] = (char) (chars[23] ^ 0x18);
        return readLongX(new String(chars).intern());
    }

    /**
     * Single read path for longs: each long getter hands its finished key here, and the value
     * comes straight from store.getLong. No default or conversion is added at this level.
     */
    public final long readLongX(String s){
        return this.store.getLong(s);
    }

    /**
     * Builds a 20-character key seeded at slot 16 and returns readString's result for it.
     */
    public String readStringV() {
        char[] chars = new char[20];
        chars[16] = (char) (0x3353 ^ 0x333d);
        chars[6] = (char) (chars[16] ^ 0x1c);
        chars[10] = (char) (chars[6] ^ 0x6);
        chars[12] = (char) (chars[6] ^ 0x4);
        chars[17] = (char) (chars[10] ^ 0x12);
        chars[19] = (char) (chars[16] ^ 0x9);
        chars[2] = (char) (chars[6] ^ 0x11);
        chars[14] = (char) (chars[6] ^ 0x31);
        chars[1] = (char) (chars[14] ^ 0x2c);
        chars[8] = (char) (chars[10] ^ 0x15);
        chars[13] = (char) (chars[16] ^ 0xb);
        chars[3] = (char) (chars[8] ^ 0x0);
        chars[7] = (char) (chars[8] ^ 0xe);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[15] = (char) (chars[8] ^ 0xe);
        chars[11] = (char) (chars[13] ^ 0xc);
        chars[4] = (char) (chars[2] ^ 0xf);
        chars[9] = (char) (chars[8] ^ 0x2);
        chars[18] = (char) (chars[7] ^ 0x6);
        chars[5] = (char) (chars[8] ^ 0x31);
        return readString(new String(chars).intern());
    }

    /**
     * Builds an 18-character key seeded at slot 14 and returns the string stored under it.
     */
    public String readStringW() {
        char[] chars = new char[18];
        chars[14] = (char) (0x7cc4 ^ 0x7ca0);
        chars[11] = (char) (chars[14] ^ 0x3);
        chars[8] = (char) (chars[14] ^ 0xb);
        chars[10] = (char) (chars[14] ^ 0x5);
        chars[1] = (char) (chars[10] ^ 0xe);
        chars[16] = (char) (chars[14] ^ 0x10);
        chars[12] = (char) (chars[14] ^ 0x1);
        chars[4] = (char) (chars[12] ^ 0x9);
        chars[17] = (char) (chars[8] ^ 0xe);
        chars[15] = (char) (chars[1] ^ 0xe);
        chars[7] = (char) (chars[15] ^ 0x15);
        chars[13] = (char) (chars[12] ^ 0x3a);
        chars[0] = (char) (chars[10] ^ 0xd);
        chars[5] = (char) (chars[17] ^ 0x3e);
        chars[6] = (char) (chars[4] ^ 0x1f);
        chars[3] = (char) (chars[7] ^ 0x15);
        chars[2] = (char) (chars[0] ^ 0xf);
        chars[9] = (char) (chars[12] ^ 0x17);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 15-character key seeded at slot 5 and returns the string stored under it.
     */
    public String readStringY() {
        char[] chars = new char[15];
        chars[5] = (char) (0xfffffaa4 ^ 0xfffffad6);
        chars[14] = (char) (chars[5] ^ 0x1);
        chars[11] = (char) (chars[5] ^ 0x16);
        chars[3] = (char) (chars[11] ^ 0x13);
        chars[0] = (char) (chars[11] ^ 0xa);
        chars[4] = (char) (chars[5] ^ 0x1d);
        chars[8] = (char) (chars[5] ^ 0x1a);
        chars[12] = (char) (chars[11] ^ 0x1);
        chars[6] = (char) (chars[3] ^ 0x1c);
        chars[10] = (char) (chars[14] ^ 0x12);
        chars[7] = (char) (chars[11] ^ 0x3b);
        chars[13] = (char) (chars[11] ^ 0x16);
        chars[2] = (char) (chars[13] ^ 0x6);
        chars[1] = (char) (chars[0] ^ 0xb);
        chars[9] = (char) (chars[11] ^ 0x1);
        return readString(new String(chars).intern());
    }

    /**
     * Builds a 21-character key seeded at slot 0. Slots 11 and 15 are both slot 2 XOR 0x1a, so
     * they match.
     */
    public String readStringZ() {
        char[] chars = new char[21];
        chars[0] = (char) (0x31f4 ^ 0x319a);
        chars[9] = (char) (chars[0] ^ 0x7);
        chars[2] = (char) (chars[0] ^ 0x1a);
        chars[5] = (char) (chars[2] ^ 0x1d);
        chars[15] = (char) (chars[2] ^ 0x1a);
        chars[11] = (char) (chars[2] ^ 0x1a);
        chars[13] = (char) (chars[11] ^ 0x6);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[18] = (char) (chars[15] ^ 0x2);
        chars[7] = (char) (chars[11] ^ 0xf);
        chars[6] = (char) (chars[18] ^ 0xf);
        chars[4] = (char) (chars[6] ^ 0x5);
        chars[20] = (char) (chars[6] ^ 0x7);
        chars[14] = (char) (chars[13] ^ 0x9);
        chars[19] = (char) (chars[4] ^ 0x2f);
        chars[17] = (char) (chars[14] ^ 0x4);
        chars[16] = (char) (chars[6] ^ 0xd);
        chars[12] = (char) (chars[20] ^ 0x27);
        chars[10] = (char) (chars[18] ^ 0x3);
        chars[3] = (char) (chars[6] ^ 0xa);
        chars[1] = (char) (chars[20] ^ 0xb);
        return readString(new String(chars).intern());
    }

    /**
     * Common read path for every string getter and both JSON readers. Unlike the int, long and
     * boolean read helpers it is not final, so an override in a subclass would change all of those
     * reads at once.
     */
    public String readString(String s){
        return this.store.getString(s);
    }

    /**
     * Common read path for the int getters. It is final, so subclasses cannot change how ints are
     * read.
     */
    public final int readIntQ(String key){
        return this.store.getInt(key);
    }

    /**
     * Builds an 11-character key and removes that entry from the store. Later reads of the same
     * key get whatever PreferenceStore returns for an absent entry.
     */
    public void clearA() {
        // Local alias of the store field, taken before the key is built. The remove call at the
        // end goes through it.
        PreferenceStore preferenceStore = this.store;
        char[] chars = new char[11];
        chars[10] = (char) (0x4321 ^ 0x4353);
        chars[9] = (char) (chars[10] ^ 0x17);
        chars[0] = (char) (chars[10] ^ 0x13);
        chars[1] = (char) (chars[9] ^ 0x6);
        chars[5] = (char) (chars[9] ^ 0x0);
        chars[7] = (char) (chars[1] ^ 0x16);
        chars[4] = (char) (chars[0] ^ 0x17);
        chars[6] = (char) (chars[1] ^ 0x3c);
        chars[3] = (char) (chars[1] ^ 0xa);
        chars[2] = (char) (chars[7] ^ 0x1);
        chars[8] = (char) (chars[7] ^ 0x6);
        preferenceStore.remove(new String(chars).intern());
    }

    /**
     * Builds a 16-character key seeded at slot 13 and removes that entry through the local alias
     * of the store.
     */
    public void clearB() {
        PreferenceStore preferenceStore = this.store;
        char[] chars = new char[16];
        chars[13] = (char) (0x11f0 ^ 0x119d);
        chars[12] = (char) (chars[13] ^ 0x32);
        chars[2] = (char) (chars[13] ^ 0x2);
        chars[7] = (char) (chars[13] ^ 0x8);
        chars[1] = (char) (chars[12] ^ 0x31);
        chars[11] = (char) (chars[2] ^ 0xb);
        chars[4] = (char) (chars[7] ^ 0x3a);
        chars[14] = (char) (chars[13] ^ 0xc);
        chars[3] = (char) (chars[12] ^ 0x31);
        chars[9] = (char) (chars[4] ^ 0x0);
        chars[10] = (char) (chars[11] ^ 0xd);
        chars[0] = (char) (chars[12] ^ 0x3e);
        chars[6] = (char) (chars[1] ^ 0x1d);
        chars[5] = (char) (chars[10] ^ 0x1c);
        chars[15] = (char) (chars[10] ^ 0x19);
        chars[8] = (char) (chars[0] ^ 0x13);
        preferenceStore.remove(new String(chars).intern());
    }

    /**
     * Builds a 17-character key seeded at slot 16 and removes that entry. Slots 1 and 2 match, and
     * slots 11 and 13 match, through XOR 0x0.
     */
    public void clearC() {
        PreferenceStore preferenceStore = this.store;
        char[] chars = new char[17];
        chars[16] = (char) (0xffffcf15 ^ 0xffffcf66);
        chars[9] = (char) (chars[16] ^ 0x1b);
        chars[0] = (char) (chars[9] ^ 0x9);
        chars[4] = (char) (chars[0] ^ 0xd);
        chars[6] = (char) (chars[0] ^ 0x14);
        chars[8] = (char) (chars[0] ^ 0x2);
        chars[2] = (char) (chars[0] ^ 0x11);
        chars[15] = (char) (chars[9] ^ 0x1c);
        chars[13] = (char) (chars[0] ^ 0x4);
        chars[7] = (char) (chars[2] ^ 0x1e);
        chars[1] = (char) (chars[2] ^ 0x0);
        chars[12] = (char) (chars[13] ^ 0x13);
        chars[14] = (char) (chars[16] ^ 0x1d);
        chars[11] = (char) (chars[13] ^ 0x0);
        chars[10] = (char) (chars[8] ^ 0x3c);
        chars[3] = (char) (chars[4] ^ 0x33);
        chars[5] = (char) (chars[9] ^ 0x9);
        preferenceStore.remove(new String(chars).intern());
    }

    /**
     * Builds a 25-character key and writes the given flag through setBoolean. A reader built on
     * hasKey sees the value only if it assembles an identical key.
     */
    public void setBooleanA(boolean bool) {
        char[] chars = new char[25];
        chars[8] = (char) (0x306c ^ 0x3002);
        chars[2] = (char) (chars[8] ^ 0xf);
        chars[15] = (char) (chars[8] ^ 0x1a);
        chars[3] = (char) (chars[8] ^ 0xc);
        chars[19] = (char) (chars[2] ^ 0x2);
        chars[17] = (char) (chars[19] ^ 0x5);
        chars[6] = (char) (chars[17] ^ 0x39);
        chars[11] = (char) (chars[19] ^ 0x13);
        chars[1] = (char) (chars[19] ^ 0xd);
        chars[7] = (char) (chars[15] ^ 0x1d);
        chars[23] = (char) (chars[19] ^ 0xc);
        chars[9] = (char) (chars[15] ^ 0x15);
        chars[16] = (char) (chars[15] ^ 0x1d);
        chars[20] = (char) (chars[2] ^ 0x0);
        chars[13] = (char) (chars[11] ^ 0x1e);
        chars[4] = (char) (chars[9] ^ 0xd);
        chars[24] = (char) (chars[8] ^ 0x0);
        chars[12] = (char) (chars[8] ^ 0x31);
        chars[18] = (char) (chars[17] ^ 0xf);
        chars[0] = (char) (chars[3] ^ 0x7);
        chars[5] = (char) (chars[12] ^ 0x3a);
        chars[10] = (char) (chars[0] ^ 0x15);
        chars[14] = (char) (chars[20] ^ 0xe);
        chars[21] = (char) (chars[2] ^ 0x8);
        chars[22] = (char) (chars[16] ^ 0x1d);
        setBoolean(new String(chars).intern(), bool);
    }

    /**
     * Builds an 18-character key and stores the argument through setString unchanged, with no
     * blank or null handling of its own.
     */
    public void setStringS(String arg1) {
        char[] chars = new char[18];
        chars[13] = (char) (0x20f5 ^ 0x20aa);
        chars[2] = (char) (chars[13] ^ 0x3b);
        chars[8] = (char) (chars[2] ^ 0x5);
        chars[9] = (char) (chars[13] ^ 0x33);
        chars[12] = (char) (chars[8] ^ 0x2);
        chars[10] = (char) (chars[2] ^ 0x3b);
        chars[11] = (char) (chars[12] ^ 0xb);
        chars[15] = (char) (chars[2] ^ 0x5);
        chars[1] = (char) (chars[9] ^ 0x8);
        chars[3] = (char) (chars[15] ^ 0x8);
        chars[4] = (char) (chars[10] ^ 0x2b);
        chars[5] = (char) (chars[15] ^ 0x8);
        chars[7] = (char) (chars[3] ^ 0x7);
        chars[0] = (char) (chars[15] ^ 0x0);
        chars[6] = (char) (chars[9] ^ 0x3);
        chars[14] = (char) (chars[4] ^ 0x10);
        chars[17] = (char) (chars[6] ^ 0xe);
        chars[16] = (char) (chars[10] ^ 0x2b);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds an 18-character key seeded at slot 12 and stores the given string under it. Slots 15
     * and 17 match through XOR 0x0.
     */
    public void setStringT(String s) {
        char[] chars = new char[18];
        chars[12] = (char) (0x5ca8 ^ 0x5ccd);
        chars[7] = (char) (chars[12] ^ 0x11);
        chars[14] = (char) (chars[7] ^ 0x10);
        chars[6] = (char) (chars[7] ^ 0x7);
        chars[11] = (char) (chars[6] ^ 0x14);
        chars[17] = (char) (chars[6] ^ 0x12);
        chars[9] = (char) (chars[11] ^ 0x15);
        chars[3] = (char) (chars[11] ^ 0x6);
        chars[5] = (char) (chars[7] ^ 0x2b);
        chars[13] = (char) (chars[6] ^ 0x2c);
        chars[2] = (char) (chars[7] ^ 0x17);
        chars[4] = (char) (chars[9] ^ 0x1e);
        chars[16] = (char) (chars[2] ^ 0x17);
        chars[1] = (char) (chars[11] ^ 0x8);
        chars[8] = (char) (chars[13] ^ 0x30);
        chars[15] = (char) (chars[17] ^ 0x0);
        chars[0] = (char) (chars[12] ^ 0x9);
        chars[10] = (char) (chars[8] ^ 0xe);
        setString(new String(chars).intern(), s);
    }

    /**
     * Builds an 11-character key seeded at slot 3 and stores the given string under it.
     */
    public void setStringU(String arg) {
        char[] chars = new char[11];
        chars[3] = (char) (0xffff98b8 ^ 0xffff98d1);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[2] = (char) (chars[1] ^ 0x17);
        chars[4] = (char) (chars[3] ^ 0x1f);
        chars[10] = (char) (chars[4] ^ 0x4);
        chars[7] = (char) (chars[10] ^ 0x7);
        chars[5] = (char) (chars[3] ^ 0xc);
        chars[0] = (char) (chars[7] ^ 0x14);
        chars[6] = (char) (chars[4] ^ 0x29);
        chars[8] = (char) (chars[1] ^ 0x10);
        chars[9] = (char) (chars[0] ^ 0x4);
        setString(new String(chars).intern(), arg);
    }

    // Blank input is stored as an empty JSON array.
    public void setJsonStringV(String arg) {
        // The substitution happens before the key is built, so blank input ends up as the text []
        // that JSONArray.toString gives for an empty array, which new JSONArray(String) parses
        // back into an empty array.
        String value = DataUtils.isBlank(arg) ? new JSONArray().toString() : arg;
        char[] chars = new char[11];
        chars[8] = (char) (0xffff825d ^ 0xffff8230);
        chars[1] = (char) (chars[8] ^ 0x1f);
        chars[6] = (char) (chars[8] ^ 0x1f);
        chars[10] = (char) (chars[6] ^ 0x1);
        chars[5] = (char) (chars[6] ^ 0x11);
        chars[9] = (char) (chars[5] ^ 0x1);
        chars[2] = (char) (chars[10] ^ 0x16);
        chars[7] = (char) (chars[1] ^ 0x7);
        chars[3] = (char) (chars[10] ^ 0x12);
        chars[4] = (char) (chars[9] ^ 0x6);
        chars[0] = (char) (chars[7] ^ 0x17);
        setString(new String(chars).intern(), value);
    }

    /**
     * Builds a 19-character key. Slots 6 and 12 match, and so do slots 7 and 14, because each pair
     * comes from slot 18 XOR the same constant.
     */
    public void setStringW(String arg1) {
        char[] chars = new char[19];
        chars[18] = (char) (0xffffa9c8 ^ 0xffffa9bb);
        chars[4] = (char) (chars[18] ^ 0x1c);
        chars[12] = (char) (chars[18] ^ 0x2c);
        chars[6] = (char) (chars[18] ^ 0x2c);
        chars[7] = (char) (chars[18] ^ 0x1a);
        chars[14] = (char) (chars[18] ^ 0x1a);
        chars[8] = (char) (chars[7] ^ 0x1a);
        chars[3] = (char) (chars[18] ^ 0x7);
        chars[10] = (char) (chars[3] ^ 0x1);
        chars[0] = (char) (chars[10] ^ 0x16);
        chars[17] = (char) (chars[3] ^ 0x10);
        chars[1] = (char) (chars[7] ^ 0x1c);
        chars[9] = (char) (chars[8] ^ 0x0);
        chars[5] = (char) (chars[1] ^ 0x18);
        chars[2] = (char) (chars[18] ^ 0x0);
        chars[16] = (char) (chars[12] ^ 0x33);
        chars[11] = (char) (chars[17] ^ 0x1);
        chars[13] = (char) (chars[8] ^ 0x15);
        chars[15] = (char) (chars[14] ^ 0xc);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 6-character key seeded at slot 3 and stores the argument under it.
     */
    public void setStringX(String arg1) {
        char[] chars = new char[6];
        chars[3] = (char) (0x6be6 ^ 0x6b80);
        chars[4] = (char) (chars[3] ^ 0xf);
        chars[5] = (char) (chars[4] ^ 0xe);
        chars[2] = (char) (chars[4] ^ 0x7);
        chars[0] = (char) (chars[4] ^ 0xa);
        chars[1] = (char) (chars[0] ^ 0xc);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds an 18-character key seeded at slot 2 and stores the argument under it.
     */
    public void setStringY(String arg1) {
        char[] chars = new char[18];
        chars[2] = (char) (0x47d2 ^ 0x47a0);
        chars[12] = (char) (chars[2] ^ 0x2d);
        chars[3] = (char) (chars[12] ^ 0x2d);
        chars[15] = (char) (chars[3] ^ 0x19);
        chars[17] = (char) (chars[12] ^ 0x31);
        chars[11] = (char) (chars[15] ^ 0x3);
        chars[4] = (char) (chars[15] ^ 0xe);
        chars[7] = (char) (chars[17] ^ 0x31);
        chars[6] = (char) (chars[15] ^ 0x1f);
        chars[13] = (char) (chars[11] ^ 0x1c);
        chars[0] = (char) (chars[12] ^ 0x3c);
        chars[8] = (char) (chars[15] ^ 0x1b);
        chars[9] = (char) (chars[4] ^ 0x10);
        chars[10] = (char) (chars[6] ^ 0x7);
        chars[14] = (char) (chars[6] ^ 0x1b);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[1] = (char) (chars[11] ^ 0x1d);
        chars[16] = (char) (chars[14] ^ 0xa);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 6-character key seeded at slot 1 and stores the argument under it.
     */
    public void setStringZ(String arg1) {
        char[] chars = new char[6];
        chars[1] = (char) (0x3999 ^ 0x39f6);
        chars[2] = (char) (chars[1] ^ 0x2);
        chars[3] = (char) (chars[1] ^ 0xe);
        chars[0] = (char) (chars[3] ^ 0x5);
        chars[5] = (char) (chars[2] ^ 0x3);
        chars[4] = (char) (chars[3] ^ 0x8);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 16-character key seeded at slot 0 and writes the int through setInt. Slot 15 copies
     * the seed through XOR 0x0.
     */
    public void setIntK(int arg1) {
        char[] chars = new char[16];
        chars[0] = (char) (0x1ba1 ^ 0x1bcf);
        chars[2] = (char) (chars[0] ^ 0x1a);
        chars[11] = (char) (chars[2] ^ 0x1a);
        chars[4] = (char) (chars[11] ^ 0x8);
        chars[1] = (char) (chars[4] ^ 0x9);
        chars[15] = (char) (chars[0] ^ 0x0);
        chars[3] = (char) (chars[4] ^ 0xf);
        chars[13] = (char) (chars[11] ^ 0xd);
        chars[10] = (char) (chars[2] ^ 0x1b);
        chars[6] = (char) (chars[3] ^ 0xa);
        chars[14] = (char) (chars[2] ^ 0x1b);
        chars[5] = (char) (chars[15] ^ 0x7);
        chars[7] = (char) (chars[15] ^ 0xf);
        chars[8] = (char) (chars[13] ^ 0x17);
        chars[12] = (char) (chars[11] ^ 0x27);
        chars[9] = (char) (chars[4] ^ 0xf);
        setInt(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 21-character key seeded at slot 8 and writes the int through setInt. Slot 2 copies
     * slot 8.
     */
    public void setIntL(int arg1) {
        char[] chars = new char[21];
        chars[8] = (char) (0xfffff0e4 ^ 0xfffff090);
        chars[3] = (char) (chars[8] ^ 0x1d);
        chars[15] = (char) (chars[8] ^ 0x13);
        chars[16] = (char) (chars[8] ^ 0x11);
        chars[17] = (char) (chars[16] ^ 0x2c);
        chars[12] = (char) (chars[16] ^ 0x29);
        chars[2] = (char) (chars[8] ^ 0x0);
        chars[7] = (char) (chars[15] ^ 0x6);
        chars[13] = (char) (chars[8] ^ 0x15);
        chars[5] = (char) (chars[7] ^ 0x8);
        chars[18] = (char) (chars[2] ^ 0x17);
        chars[11] = (char) (chars[13] ^ 0xf);
        chars[9] = (char) (chars[16] ^ 0xc);
        chars[14] = (char) (chars[16] ^ 0x17);
        chars[20] = (char) (chars[13] ^ 0xf);
        chars[0] = (char) (chars[17] ^ 0x27);
        chars[6] = (char) (chars[15] ^ 0x4);
        chars[4] = (char) (chars[6] ^ 0x5);
        chars[1] = (char) (chars[0] ^ 0x1);
        chars[19] = (char) (chars[18] ^ 0xc);
        chars[10] = (char) (chars[6] ^ 0xc);
        setInt(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 19-character key seeded at slot 10 and writes the int through setInt. Slots 8 and 2
     * match, and so do slots 13 and 1.
     */
    public void setIntM(int arg1) {
        char[] chars = new char[19];
        chars[10] = (char) (0x623f ^ 0x6250);
        chars[2] = (char) (chars[10] ^ 0x1b);
        chars[11] = (char) (chars[10] ^ 0x1);
        chars[9] = (char) (chars[2] ^ 0x1d);
        chars[3] = (char) (chars[10] ^ 0x6);
        chars[1] = (char) (chars[9] ^ 0x6);
        chars[4] = (char) (chars[11] ^ 0x8);
        chars[14] = (char) (chars[4] ^ 0x13);
        chars[16] = (char) (chars[4] ^ 0x2);
        chars[12] = (char) (chars[2] ^ 0x27);
        chars[8] = (char) (chars[2] ^ 0x0);
        chars[5] = (char) (chars[1] ^ 0x6);
        chars[7] = (char) (chars[9] ^ 0x8);
        chars[15] = (char) (chars[5] ^ 0x7);
        chars[13] = (char) (chars[1] ^ 0x0);
        chars[17] = (char) (chars[9] ^ 0x20);
        chars[6] = (char) (chars[4] ^ 0x5);
        chars[18] = (char) (chars[6] ^ 0x7);
        chars[0] = (char) (chars[10] ^ 0x1);
        setInt(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 17-character key seeded at slot 4 and writes the int through setInt. Slot 9 copies
     * slot 4 and slot 10 copies slot 16.
     */
    public void setIntO(int arg1) {
        char[] chars = new char[17];
        chars[4] = (char) (0x1273 ^ 0x1216);
        chars[16] = (char) (chars[4] ^ 0xb);
        chars[1] = (char) (chars[16] ^ 0xd);
        chars[0] = (char) (chars[1] ^ 0x10);
        chars[11] = (char) (chars[16] ^ 0x1a);
        chars[10] = (char) (chars[16] ^ 0x0);
        chars[14] = (char) (chars[10] ^ 0x7);
        chars[5] = (char) (chars[0] ^ 0x1d);
        chars[9] = (char) (chars[4] ^ 0x0);
        chars[6] = (char) (chars[10] ^ 0x21);
        chars[8] = (char) (chars[4] ^ 0xc);
        chars[2] = (char) (chars[1] ^ 0x11);
        chars[12] = (char) (chars[11] ^ 0x15);
        chars[7] = (char) (chars[5] ^ 0x1c);
        chars[13] = (char) (chars[6] ^ 0x3b);
        chars[15] = (char) (chars[9] ^ 0xa);
        chars[3] = (char) (chars[7] ^ 0x17);
        setInt(new String(chars).intern(), arg1);
    }

    /**
     * Single write path for ints. The value is forwarded as is, so zero and negative numbers are
     * stored like any other value.
     */
    public final void setInt(String key, int value){
        this.store.putInt(key, value);
    }

    /**
     * Builds a 21-character key seeded at slot 9 and stores the given string under it.
     */
    public void setStringJ(String value) {
        char[] chars = new char[21];
        chars[9] = (char) (0xffff8046 ^ 0xffff802f);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[11] = (char) (chars[9] ^ 0x7);
        chars[17] = (char) (chars[9] ^ 0xc);
        chars[12] = (char) (chars[11] ^ 0x2d);
        chars[7] = (char) (chars[9] ^ 0x8);
        chars[0] = (char) (chars[12] ^ 0x2d);
        chars[3] = (char) (chars[17] ^ 0xc);
        chars[2] = (char) (chars[12] ^ 0x37);
        chars[10] = (char) (chars[7] ^ 0xe);
        chars[4] = (char) (chars[11] ^ 0x8);
        chars[19] = (char) (chars[7] ^ 0x28);
        chars[5] = (char) (chars[19] ^ 0x20);
        chars[15] = (char) (chars[7] ^ 0xf);
        chars[13] = (char) (chars[4] ^ 0xe);
        chars[20] = (char) (chars[7] ^ 0x5);
        chars[18] = (char) (chars[13] ^ 0x4);
        chars[6] = (char) (chars[10] ^ 0xc);
        chars[14] = (char) (chars[5] ^ 0x8);
        chars[1] = (char) (chars[5] ^ 0x6);
        chars[16] = (char) (chars[19] ^ 0x27);
        setString(new String(chars).intern(), value);
    }

    /**
     * Builds a 25-character key seeded at slot 24. Slots 1 and 8 are both slot 23 XOR 0x11, so
     * they match.
     */
    public void setStringC(String value) {
        char[] chars = new char[25];
        chars[24] = (char) (0xffff85a0 ^ 0xffff85c1);
        chars[14] = (char) (chars[24] ^ 0x2);
        chars[2] = (char) (chars[24] ^ 0xd);
        chars[23] = (char) (chars[2] ^ 0x18);
        chars[6] = (char) (chars[14] ^ 0xd);
        chars[20] = (char) (chars[23] ^ 0x2b);
        chars[16] = (char) (chars[14] ^ 0xd);
        chars[22] = (char) (chars[14] ^ 0x2);
        chars[13] = (char) (chars[2] ^ 0x33);
        chars[8] = (char) (chars[23] ^ 0x11);
        chars[1] = (char) (chars[23] ^ 0x11);
        chars[0] = (char) (chars[13] ^ 0x37);
        chars[10] = (char) (chars[8] ^ 0x3a);
        chars[5] = (char) (chars[24] ^ 0x4);
        chars[3] = (char) (chars[5] ^ 0x15);
        chars[11] = (char) (chars[14] ^ 0x16);
        chars[4] = (char) (chars[23] ^ 0x17);
        chars[15] = (char) (chars[20] ^ 0x30);
        chars[17] = (char) (chars[0] ^ 0xe);
        chars[7] = (char) (chars[1] ^ 0x11);
        chars[12] = (char) (chars[16] ^ 0x7);
        chars[9] = (char) (chars[1] ^ 0x17);
        chars[21] = (char) (chars[13] ^ 0x3b);
        chars[19] = (char) (chars[2] ^ 0xb);
        chars[18] = (char) (chars[23] ^ 0x1d);
        setString(new String(chars).intern(), value);
    }

    /**
     * Builds a 4-character key seeded at slot 3 and stores the given string under it.
     */
    public void setStringD(String value) {
        char[] chars = new char[4];
        chars[3] = (char) (0xffffc45b ^ 0xffffc42f);
        chars[0] = (char) (chars[3] ^ 0x1c);
        chars[1] = (char) (chars[3] ^ 0x1b);
        chars[2] = (char) (chars[0] ^ 0x1b);
        setString(new String(chars).intern(), value);
    }

    /**
     * Builds a 6-character key. Slot 5 is slot 3 XOR 0x0, so the key's last character repeats its
     * fourth.
     */
    public void setStringE(String value) {
        char[] chars = new char[6];
        chars[3] = (char) (0xfffff8c4 ^ 0xfffff8a0);
        chars[2] = (char) (chars[3] ^ 0x3b);
        chars[1] = (char) (chars[2] ^ 0x2c);
        chars[4] = (char) (chars[2] ^ 0x36);
        chars[0] = (char) (chars[1] ^ 0x1b);
        chars[5] = (char) (chars[3] ^ 0x0);
        setString(new String(chars).intern(), value);
    }

    /**
     * Builds an 8-character key in which all slots but one derive directly from the seed at slot
     * 3, and stores the argument under it.
     */
    public void setStringF(String arg1) {
        char[] chars = new char[8];
        chars[3] = (char) (0xfffff485 ^ 0xfffff4e2);
        chars[4] = (char) (chars[3] ^ 0x12);
        chars[1] = (char) (chars[3] ^ 0x6);
        chars[2] = (char) (chars[3] ^ 0x9);
        chars[6] = (char) (chars[2] ^ 0x9);
        chars[5] = (char) (chars[3] ^ 0x6);
        chars[0] = (char) (chars[3] ^ 0xb);
        chars[7] = (char) (chars[3] ^ 0x2);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds an 11-character key seeded at slot 1 and stores the argument under it.
     */
    public void setStringN(String arg1) {
        char[] chars = new char[11];
        chars[1] = (char) (0xf8b ^ 0xfe7);
        chars[6] = (char) (chars[1] ^ 0x1e);
        chars[10] = (char) (chars[6] ^ 0x16);
        chars[7] = (char) (chars[6] ^ 0x1f);
        chars[3] = (char) (chars[1] ^ 0x18);
        chars[9] = (char) (chars[1] ^ 0x5);
        chars[2] = (char) (chars[7] ^ 0xc);
        chars[8] = (char) (chars[3] ^ 0x2b);
        chars[4] = (char) (chars[9] ^ 0xf);
        chars[0] = (char) (chars[1] ^ 0x1c);
        chars[5] = (char) (chars[8] ^ 0x30);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 14-character key seeded at slot 12 and stores the argument under it.
     */
    public void setStringP(String s) {
        char[] chars = new char[14];
        chars[12] = (char) (0x3a3a ^ 0x3a4e);
        chars[5] = (char) (chars[12] ^ 0x1a);
        chars[4] = (char) (chars[5] ^ 0x1);
        chars[3] = (char) (chars[12] ^ 0x17);
        chars[0] = (char) (chars[12] ^ 0x1);
        chars[6] = (char) (chars[12] ^ 0x12);
        chars[8] = (char) (chars[5] ^ 0x9);
        chars[11] = (char) (chars[12] ^ 0x15);
        chars[9] = (char) (chars[12] ^ 0x2b);
        chars[10] = (char) (chars[11] ^ 0x5);
        chars[1] = (char) (chars[10] ^ 0xd);
        chars[7] = (char) (chars[5] ^ 0x7);
        chars[2] = (char) (chars[11] ^ 0x3e);
        chars[13] = (char) (chars[1] ^ 0x8);
        setString(new String(chars).intern(), s);
    }

    /**
     * Builds a 16-character key seeded at slot 10 and stores the argument under it. Slots 1 and 3
     * are both slot 15 XOR 0x1e.
     */
    public void setStringQ(String s) {
        char[] chars = new char[16];
        chars[10] = (char) (0x5c21 ^ 0x5c48);
        chars[15] = (char) (chars[10] ^ 0x19);
        chars[3] = (char) (chars[15] ^ 0x1e);
        chars[6] = (char) (chars[15] ^ 0x3);
        chars[5] = (char) (chars[10] ^ 0x1c);
        chars[13] = (char) (chars[3] ^ 0x3);
        chars[1] = (char) (chars[15] ^ 0x1e);
        chars[0] = (char) (chars[10] ^ 0x8);
        chars[11] = (char) (chars[6] ^ 0x17);
        chars[2] = (char) (chars[5] ^ 0x1a);
        chars[8] = (char) (chars[5] ^ 0x7);
        chars[9] = (char) (chars[15] ^ 0x2f);
        chars[4] = (char) (chars[13] ^ 0x32);
        chars[14] = (char) (chars[2] ^ 0xe);
        chars[7] = (char) (chars[4] ^ 0x3a);
        chars[12] = (char) (chars[7] ^ 0x3a);
        setString(new String(chars).intern(), s);
    }

    /**
     * Builds a 17-character key seeded at slot 3 and stores the argument under it. Slot 10 copies
     * slot 3 through XOR 0x0.
     */
    public void setStringR(String s) {
        char[] chars = new char[17];
        chars[3] = (char) (0x6216 ^ 0x6249);
        chars[10] = (char) (chars[3] ^ 0x0);
        chars[5] = (char) (chars[10] ^ 0x3e);
        chars[8] = (char) (chars[10] ^ 0x3c);
        chars[4] = (char) (chars[3] ^ 0x33);
        chars[7] = (char) (chars[3] ^ 0x31);
        chars[14] = (char) (chars[4] ^ 0x2);
        chars[2] = (char) (chars[4] ^ 0x1c);
        chars[12] = (char) (chars[8] ^ 0x15);
        chars[13] = (char) (chars[14] ^ 0xb);
        chars[16] = (char) (chars[2] ^ 0x3);
        chars[0] = (char) (chars[13] ^ 0x4);
        chars[15] = (char) (chars[8] ^ 0x17);
        chars[1] = (char) (chars[13] ^ 0x15);
        chars[6] = (char) (chars[0] ^ 0x14);
        chars[9] = (char) (chars[8] ^ 0xb);
        chars[11] = (char) (chars[5] ^ 0x4);
        setString(new String(chars).intern(), s);
    }

    /**
     * Builds a 21-character key seeded at slot 15. Slot 10 copies slot 15 and slot 2 copies slot
     * 11.
     */
    public void setStringV(String arg1) {
        char[] chars = new char[21];
        chars[15] = (char) (0xffffef1c ^ 0xffffef43);
        chars[8] = (char) (chars[15] ^ 0x3a);
        chars[11] = (char) (chars[15] ^ 0x2c);
        chars[2] = (char) (chars[11] ^ 0x0);
        chars[10] = (char) (chars[15] ^ 0x0);
        chars[0] = (char) (chars[10] ^ 0x2f);
        chars[6] = (char) (chars[2] ^ 0x1c);
        chars[20] = (char) (chars[10] ^ 0x3a);
        chars[5] = (char) (chars[6] ^ 0x1b);
        chars[1] = (char) (chars[15] ^ 0x2a);
        chars[18] = (char) (chars[20] ^ 0x10);
        chars[12] = (char) (chars[18] ^ 0xc);
        chars[16] = (char) (chars[18] ^ 0x7);
        chars[13] = (char) (chars[6] ^ 0x1);
        chars[9] = (char) (chars[16] ^ 0x1c);
        chars[14] = (char) (chars[12] ^ 0x1a);
        chars[19] = (char) (chars[12] ^ 0xd);
        chars[4] = (char) (chars[14] ^ 0x3c);
        chars[3] = (char) (chars[20] ^ 0xd);
        chars[7] = (char) (chars[20] ^ 0xe);
        chars[17] = (char) (chars[7] ^ 0x4);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 21-character key seeded at slot 1. Slot 2 copies slot 11, slot 4 copies slot 9, and
     * slot 15 copies slot 8.
     */
    public void setStringW2(String arg1) {
        char[] chars = new char[21];
        chars[1] = (char) (0x379a ^ 0x37e9);
        chars[5] = (char) (chars[1] ^ 0x17);
        chars[16] = (char) (chars[5] ^ 0x14);
        chars[8] = (char) (chars[5] ^ 0x5);
        chars[12] = (char) (chars[5] ^ 0x1d);
        chars[3] = (char) (chars[8] ^ 0x13);
        chars[7] = (char) (chars[12] ^ 0xd);
        chars[17] = (char) (chars[12] ^ 0x9);
        chars[19] = (char) (chars[16] ^ 0x1e);
        chars[0] = (char) (chars[16] ^ 0x5);
        chars[11] = (char) (chars[1] ^ 0x16);
        chars[2] = (char) (chars[11] ^ 0x0);
        chars[18] = (char) (chars[11] ^ 0xc);
        chars[6] = (char) (chars[1] ^ 0x12);
        chars[10] = (char) (chars[5] ^ 0xf);
        chars[9] = (char) (chars[3] ^ 0x2d);
        chars[4] = (char) (chars[9] ^ 0x0);
        chars[20] = (char) (chars[19] ^ 0x9);
        chars[14] = (char) (chars[4] ^ 0x32);
        chars[13] = (char) (chars[16] ^ 0x2f);
        chars[15] = (char) (chars[8] ^ 0x0);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 15-character key seeded at slot 10 and stores the argument under it.
     */
    public void setStringS2(String s) {
        char[] chars = new char[15];
        chars[10] = (char) (0x6ada ^ 0x6abb);
        chars[11] = (char) (chars[10] ^ 0x5);
        chars[5] = (char) (chars[10] ^ 0x13);
        chars[6] = (char) (chars[11] ^ 0xf);
        chars[3] = (char) (chars[6] ^ 0x1c);
        chars[12] = (char) (chars[3] ^ 0x12);
        chars[13] = (char) (chars[6] ^ 0x19);
        chars[2] = (char) (chars[6] ^ 0x1f);
        chars[1] = (char) (chars[2] ^ 0x11);
        chars[4] = (char) (chars[6] ^ 0x4);
        chars[0] = (char) (chars[5] ^ 0x1c);
        chars[14] = (char) (chars[13] ^ 0x1);
        chars[9] = (char) (chars[13] ^ 0x17);
        chars[8] = (char) (chars[13] ^ 0x1a);
        chars[7] = (char) (chars[2] ^ 0x2b);
        setString(new String(chars).intern(), s);
    }

    /**
     * Builds a 20-character key seeded at slot 15. Slots 3 and 5 match, slots 1 and 14 match, and
     * slots 8, 16 and 19 share one character.
     */
    public void setStringT2(String s) {
        char[] chars = new char[20];
        chars[15] = (char) (0x5f8f ^ 0x5fe1);
        chars[3] = (char) (chars[15] ^ 0x7);
        chars[5] = (char) (chars[3] ^ 0x0);
        chars[6] = (char) (chars[5] ^ 0xa);
        chars[7] = (char) (chars[3] ^ 0x8);
        chars[1] = (char) (chars[7] ^ 0xe);
        chars[19] = (char) (chars[7] ^ 0x15);
        chars[14] = (char) (chars[1] ^ 0x0);
        chars[12] = (char) (chars[19] ^ 0x2b);
        chars[9] = (char) (chars[6] ^ 0xa);
        chars[4] = (char) (chars[14] ^ 0x9);
        chars[11] = (char) (chars[4] ^ 0x8);
        chars[0] = (char) (chars[14] ^ 0x1);
        chars[10] = (char) (chars[9] ^ 0x6);
        chars[13] = (char) (chars[19] ^ 0x17);
        chars[8] = (char) (chars[19] ^ 0x0);
        chars[16] = (char) (chars[19] ^ 0x0);
        chars[17] = (char) (chars[4] ^ 0x3);
        chars[18] = (char) (chars[7] ^ 0xf);
        chars[2] = (char) (chars[9] ^ 0x1d);
        setString(new String(chars).intern(), s);
    }

    /**
     * Builds a 13-character key seeded at slot 7 and stores the argument under it.
     */
    public void setStringU2(String arg1) {
        char[] chars = new char[13];
        chars[7] = (char) (0xffff8a31 ^ 0xffff8a6e);
        chars[10] = (char) (chars[7] ^ 0x2a);
        chars[9] = (char) (chars[10] ^ 0x1a);
        chars[4] = (char) (chars[7] ^ 0x36);
        chars[3] = (char) (chars[9] ^ 0x3);
        chars[0] = (char) (chars[7] ^ 0x2f);
        chars[12] = (char) (chars[3] ^ 0x9);
        chars[8] = (char) (chars[0] ^ 0x2);
        chars[6] = (char) (chars[7] ^ 0x38);
        chars[11] = (char) (chars[6] ^ 0x13);
        chars[1] = (char) (chars[7] ^ 0x30);
        chars[2] = (char) (chars[12] ^ 0x9);
        chars[5] = (char) (chars[6] ^ 0x9);
        setString(new String(chars).intern(), arg1);
    }

    /**
     * Builds a 30-character key seeded at slot 6 and writes the long through setLongX. Slots 14
     * and 21 match, and so do slots 13 and 16.
     */
    public void setLongG(long value) {
        char[] chars = new char[30];
        chars[6] = (char) (0x243d ^ 0x2448);
        chars[21] = (char) (chars[6] ^ 0x1);
        chars[7] = (char) (chars[6] ^ 0x1b);
        chars[16] = (char) (chars[6] ^ 0x6);
        chars[14] = (char) (chars[21] ^ 0x0);
        chars[24] = (char) (chars[7] ^ 0xb);
        chars[27] = (char) (chars[24] ^ 0x4);
        chars[22] = (char) (chars[16] ^ 0x1a);
        chars[10] = (char) (chars[7] ^ 0x31);
        chars[8] = (char) (chars[6] ^ 0x16);
        chars[19] = (char) (chars[10] ^ 0x3c);
        chars[2] = (char) (chars[27] ^ 0x11);
        chars[13] = (char) (chars[16] ^ 0x0);
        chars[23] = (char) (chars[16] ^ 0x1e);
        chars[12] = (char) (chars[10] ^ 0x3e);
        chars[5] = (char) (chars[13] ^ 0x12);
        chars[17] = (char) (chars[2] ^ 0x9);
        chars[15] = (char) (chars[21] ^ 0x2b);
        chars[29] = (char) (chars[27] ^ 0x11);
        chars[28] = (char) (chars[17] ^ 0x14);
        chars[9] = (char) (chars[14] ^ 0x1c);
        chars[3] = (char) (chars[28] ^ 0x32);
        chars[18] = (char) (chars[3] ^ 0x31);
        chars[1] = (char) (chars[17] ^ 0x9);
        chars[11] = (char) (chars[27] ^ 0xd);
        chars[25] = (char) (chars[3] ^ 0x2c);
        chars[4] = (char) (chars[3] ^ 0x33);
        chars[0] = (char) (chars[15] ^ 0x3e);
        chars[26] = (char) (chars[3] ^ 0x2b);
        chars[20] = (char) (chars[4] ^ 0x33);
        setLongX(new String(chars).intern(), value);
    }

    /**
     * Builds the other 35-character key, seeded at slot 12, and writes the long through setLongX.
     * Slot 3 copies slot 12, and slot 22 copies slot 10.
     */
    public void setLongH(long value) {
        char[] chars = new char[35];
        chars[12] = (char) (0xffffea27 ^ 0xffffea53);
        chars[9] = (char) (chars[12] ^ 0x17);
        chars[7] = (char) (chars[9] ^ 0xf);
        chars[17] = (char) (chars[12] ^ 0x15);
        chars[13] = (char) (chars[17] ^ 0x4);
        chars[24] = (char) (chars[9] ^ 0xa);
        chars[6] = (char) (chars[17] ^ 0x4);
        chars[15] = (char) (chars[17] ^ 0x3e);
        chars[33] = (char) (chars[9] ^ 0xe);
        chars[10] = (char) (chars[12] ^ 0x11);
        chars[8] = (char) (chars[13] ^ 0x15);
        chars[3] = (char) (chars[12] ^ 0x0);
        chars[5] = (char) (chars[13] ^ 0xd);
        chars[11] = (char) (chars[12] ^ 0x1a);
        chars[28] = (char) (chars[5] ^ 0x7);
        chars[2] = (char) (chars[6] ^ 0x16);
        chars[29] = (char) (chars[13] ^ 0xb);
        chars[34] = (char) (chars[12] ^ 0x11);
        chars[22] = (char) (chars[10] ^ 0x0);
        chars[23] = (char) (chars[24] ^ 0x1f);
        chars[26] = (char) (chars[15] ^ 0x2b);
        chars[31] = (char) (chars[34] ^ 0x11);
        chars[21] = (char) (chars[23] ^ 0x29);
        chars[19] = (char) (chars[22] ^ 0xd);
        chars[32] = (char) (chars[12] ^ 0x1d);
        chars[4] = (char) (chars[19] ^ 0x37);
        chars[16] = (char) (chars[4] ^ 0x3c);
        chars[14] = (char) (chars[16] ^ 0x11);
        chars[25] = (char) (chars[23] ^ 0x15);
        chars[20] = (char) (chars[17] ^ 0x4);
        chars[0] = (char) (chars[17] ^ 0xd);
        chars[1] = (char) (chars[19] ^ 0x9);
        chars[27] = (char) (chars[17] ^ 0x8);
        chars[30] = (char) (chars[24] ^ 0x36);
        chars[18] = (char) (chars[24] ^ 0xa);
        setLongX(new String(chars).intern(), value);
    }

    /**
     * Builds a 28-character key seeded at slot 11 and writes the long through setLongX. Slot 21
     * copies slot 11, and slots 2, 26 and 27 share one character.
     */
    public void setLongI(long value) {
        char[] chars = new char[28];
        chars[11] = (char) (0x3ed9 ^ 0x3e86);
        chars[21] = (char) (chars[11] ^ 0x0);
        chars[10] = (char) (chars[21] ^ 0x3b);
        chars[9] = (char) (chars[10] ^ 0x5);
        chars[0] = (char) (chars[10] ^ 0x8);
        chars[26] = (char) (chars[11] ^ 0x2c);
        chars[27] = (char) (chars[26] ^ 0x0);
        chars[17] = (char) (chars[9] ^ 0x3e);
        chars[24] = (char) (chars[11] ^ 0x3c);
        chars[5] = (char) (chars[27] ^ 0x6);
        chars[6] = (char) (chars[17] ^ 0x31);
        chars[16] = (char) (chars[5] ^ 0x1);
        chars[8] = (char) (chars[16] ^ 0x11);
        chars[19] = (char) (chars[16] ^ 0x4);
        chars[25] = (char) (chars[0] ^ 0x9);
        chars[2] = (char) (chars[27] ^ 0x0);
        chars[18] = (char) (chars[0] ^ 0xd);
        chars[3] = (char) (chars[0] ^ 0x18);
        chars[15] = (char) (chars[21] ^ 0x31);
        chars[7] = (char) (chars[17] ^ 0x2d);
        chars[1] = (char) (chars[16] ^ 0x15);
        chars[22] = (char) (chars[2] ^ 0x12);
        chars[20] = (char) (chars[0] ^ 0x5);
        chars[12] = (char) (chars[9] ^ 0x2);
        chars[13] = (char) (chars[6] ^ 0x1);
        chars[23] = (char) (chars[21] ^ 0x3c);
        chars[4] = (char) (chars[25] ^ 0x3a);
        chars[14] = (char) (chars[20] ^ 0x1c);
        setLongX(new String(chars).intern(), value);
    }

    /**
     * Single write path for longs, forwarding the key and value unchanged to store.putLong.
     */
    public final void setLongX(String key, long value){
        this.store.putLong(key, value);
    }

    // A null array is stored as an empty JSON array.
    public void setJsonArrayB(JSONArray array) {
        // Swapping in a new empty array keeps the toString call below from failing on null and
        // leaves the text [] under the key.
        JSONArray value = array == null ? new JSONArray() : array;
        char[] chars = new char[23];
        chars[5] = (char) (0xffffcfa1 ^ 0xffffcfc5);
        chars[9] = (char) (chars[5] ^ 0x5);
        chars[13] = (char) (chars[5] ^ 0xd);
        chars[1] = (char) (chars[9] ^ 0x0);
        chars[22] = (char) (chars[9] ^ 0x12);
        chars[20] = (char) (chars[5] ^ 0xa);
        chars[3] = (char) (chars[13] ^ 0x5);
        chars[21] = (char) (chars[3] ^ 0x18);
        chars[18] = (char) (chars[5] ^ 0x12);
        chars[16] = (char) (chars[21] ^ 0x2b);
        chars[11] = (char) (chars[21] ^ 0xd);
        chars[6] = (char) (chars[18] ^ 0x29);
        chars[12] = (char) (chars[21] ^ 0x0);
        chars[8] = (char) (chars[22] ^ 0x1d);
        chars[19] = (char) (chars[13] ^ 0xc);
        chars[2] = (char) (chars[1] ^ 0x8);
        chars[7] = (char) (chars[5] ^ 0x5);
        chars[4] = (char) (chars[6] ^ 0x3a);
        chars[10] = (char) (chars[5] ^ 0x8);
        chars[15] = (char) (chars[1] ^ 0x12);
        chars[14] = (char) (chars[12] ^ 0x17);
        chars[17] = (char) (chars[4] ^ 0x0);
        chars[0] = (char) (chars[3] ^ 0xa);
        // The array is saved as its JSON text through setString, not as an object, so it has to be
        // read back as a string and parsed with new JSONArray(String).
        setString(new String(chars).intern(), value.toString());
    }

    /**
     * Common write path for every string setter and both JSON writers. Unlike the int, long and
     * boolean writers it is not final, so an override here would affect all of those writes.
     */
    public void setString(String key, String value) {
        this.store.putString(key, value);
    }

    /**
     * Single write path for booleans, reached from setBooleanA, forwarding the key and flag to
     * store.putBoolean.
     */
    public final void setBoolean(String key, boolean value) {
        this.store.putBoolean(key, value);
    }
}
