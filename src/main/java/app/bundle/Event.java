/*
 * Event is an immutable Item that holds six values: a title, a long key id, an origin Selection, a
 * category Key, an int mutability and an r9_2 details value. The constructor checks title, origin
 * and category for null in that order and throws a NullPointerException at the first null one.
 * Each Item getter returns one field. equals reads the other object only through those getters, so
 * an Event is compared with any Item by value. toString joins fixed text segments, built by the
 * private char helpers from seed arguments, with each field's text.
 */
package app.bundle;

import com.google.android.libraries.play.games.internal.r9_2;

public final class Event extends Item {
    /**
     * Returned by getName and compared first in equals.
     */
    public final String title;
    /**
     * Returned by getTimestamp; because it is a long, hashCode folds it to an int before mixing.
     */
    public final long keyId;
    public final Selection origin;
    public final Key category;
    /**
     * Returned by getPosition; equals compares it with == and hashCode XORs it in unchanged.
     */
    public final int mutability;
    /**
     * Returned by getOptionalSelection and compared last in equals.
     */
    public final r9_2 details;

    /**
     * Fields are assigned as each check passes, so the first null among title, origin and category
     * decides which message is thrown.
     */
    public Event(String title, long keyId, Selection origin, Key category, int mutability, r9_2 details) {
        if (title == null) {
            // Each entry is derived by XOR from an entry set earlier, so the assignment order
            // matters; moving a line above the entry it reads would read a zero char.
            char[] chars = new char[16];
            chars[4] = (char)(0xffffa534 ^ 0xffffa514);
            chars[6] = (char)(chars[4] ^ 0x43);
            chars[15] = (char)(chars[6] ^ 0xf);
            chars[1] = (char)(chars[15] ^ 0x19);
            chars[13] = (char)(chars[1] ^ 0x17);
            chars[12] = (char)(chars[15] ^ 0xd);
            chars[7] = (char)(chars[6] ^ 0x17);
            chars[10] = (char)(chars[4] ^ 0x4e);
            chars[11] = (char)(chars[1] ^ 0x39);
            chars[9] = (char)(chars[4] ^ 0x4f);
            chars[14] = (char)(chars[6] ^ 6);
            chars[5] = (char)(chars[14] ^ 4);
            chars[3] = (char)(chars[12] ^ 0xd);
            chars[8] = (char)(chars[15] ^ 5);
            chars[2] = (char)(chars[7] ^ 0x18);
            chars[0] = (char)(chars[11] ^ 2);
            // intern() gives the canonical String for this fixed text, so each throw reuses one
            // shared message instance.
            String message = (new String(chars)).intern();
            throw new NullPointerException(message);
        } else {
            this.title = title;
            this.keyId = keyId;
            // origin is checked only after title and key id are stored. Because the constructor
            // throws, a partly built instance is never returned.
            if (origin == null) {
                // Same chained XOR pattern as the title message, 18 characters long, rooted at
                // entry 9.
                char[] chars = new char[18];
                chars[9] = (char)(0xffffefe2 ^ 0xffffef96);
                chars[0] = (char)(chars[9] ^ 0x3a);
                chars[17] = (char)(chars[0] ^ 0x3d);
                chars[6] = (char)(chars[9] ^ 0x1a);
                chars[8] = (char)(chars[0] ^ 0x3b);
                chars[4] = (char)(chars[9] ^ 0x54);
                chars[3] = (char)(chars[0] ^ 0x22);
                chars[16] = (char)(chars[9] ^ 0x18);
                chars[11] = (char)(chars[9] ^ 0x1b);
                chars[14] = (char)(chars[0] ^ 0x3c);
                chars[13] = (char)(chars[0] ^ 0x3a);
                chars[1] = (char)(chars[9] ^ 1);
                chars[5] = (char)(chars[17] ^ 0x1a);
                chars[12] = (char)(chars[17] ^ 0x1d);
                chars[2] = (char)(chars[0] ^ 0x22);
                chars[7] = (char)(chars[3] ^ 0x1c);
                chars[15] = (char)(chars[0] ^ 0x21);
                chars[10] = (char)(chars[9] ^ 0x37);
                String message = (new String(chars)).intern();
                throw new NullPointerException(message);
            } else {
                this.origin = origin;
                // category is the last required field. mutability and details are stored without
                // any check.
                if (category == null) {
                    // Also 18 characters, rooted at entry 1; the int XOR keeps only its low 16
                    // bits after the char cast.
                    char[] chars = new char[18];
                    chars[1] = (char)(0x6160 ^ 0x6115);
                    chars[14] = (char)(chars[1] ^ 0x1a);
                    chars[13] = (char)(chars[1] ^ 0x1c);
                    chars[5] = (char)(chars[14] ^ 6);
                    chars[17] = (char)(chars[5] ^ 0xd);
                    chars[0] = (char)(chars[17] ^ 0x2a);
                    chars[15] = (char)(chars[14] ^ 1);
                    chars[6] = (char)(chars[1] ^ 0x1b);
                    chars[12] = (char)(chars[1] ^ 1);
                    chars[16] = (char)(chars[14] ^ 0x26);
                    chars[7] = (char)(chars[0] ^ 0x3e);
                    chars[10] = (char)(chars[0] ^ 0xf);
                    chars[11] = (char)(chars[6] ^ 0xd);
                    chars[9] = (char)(chars[1] ^ 1);
                    chars[2] = (char)(chars[6] ^ 2);
                    chars[8] = (char)(chars[5] ^ 0x1c);
                    chars[4] = (char)(chars[6] ^ 0x4e);
                    chars[3] = (char)(chars[8] ^ 0x19);
                    String message = (new String(chars)).intern();
                    throw new NullPointerException(message);
                } else {
                    this.category = category;
                    this.mutability = mutability;
                    this.details = details;
                }
            }
        }
    }

    /**
     * equals reads other items only through these getters, so each getter's mapping to a field
     * decides what counts as equal.
     */
    @Override
    public Selection getSelection() {
        return this.origin;
    }

    @Override
    public String getName() {
        return this.title;
    }

    @Override
    public long getTimestamp() {
        return this.keyId;
    }

    @Override
    public Key getKey() {
        return this.category;
    }

    @Override
    public int getPosition() {
        return this.mutability;
    }

    @Override
    public final r9_2 getOptionalSelection() {
        return this.details;
    }

    /**
     * Accepts any Item, not only Event, and compares the six values in field order, stopping at
     * the first mismatch.
     */
    @Override
    public final boolean equals(Object that) {
        // Identity shortcut: an instance always equals itself without reading any field.
        if (that == this) {
            return true;
        } else if (that instanceof Item) {
            Item other = (Item)that;
            if (this.title.equals(other.getName()) && this.keyId == other.getTimestamp() && this.origin.equals(other.getSelection()) && this.category.equals(other.getKey()) && this.mutability == other.getPosition() && this.details.equals(other.getOptionalSelection())) {
                return true;
            }
        }
        // Reached for null, for any non-Item, and for any Item that differs in at least one value.
        return false;
    }

    /**
     * Mixes the same six values that equals compares, so two equal Events produce the same hash.
     */
    @Override
    public final int hashCode() {
        // The long key id is folded to an int by XOR of its high and low halves. For example,
        // (1L << 32) | 5 folds to 1 ^ 5 = 4. Each later field is mixed in after multiplying by
        // 1000003. Multiplication binds tighter than XOR, so the title term is (title.hashCode() ^
        // 1000003) * 1000003.
        return (((((int)(this.keyId ^ this.keyId >>> 32) ^ (this.title.hashCode() ^ 1000003) * 1000003) * 1000003 ^ this.origin.hashCode()) * 1000003 ^ this.category.hashCode()) * 1000003 ^ this.mutability) * 1000003 ^ this.details.hashCode();
    }

    @Override
    public final String toString() {
        // Each field is read once into a local, and object fields are turned into text up front so
        // their lengths can size the builder.
        String title = this.title;
        long keyId = this.keyId;
        String origin = this.origin.toString();
        String category = this.category.toString();
        int mutability = this.mutability;
        String details = this.details.toString();
        // The capacity is the exact output length: 35 is the 24-character name segment plus the
        // 11-character key id segment, then 16, 16, 23 and 29 match the origin, category,
        // mutability and details segments, and 1 is the closing char. String.valueOf counts the
        // digits and any minus sign of the numbers.
        StringBuilder builder = (new StringBuilder(title.length() + 35 + String.valueOf(keyId).length() + 16 + origin.length() + 16 + category.length() + 23 + String.valueOf(mutability).length() + 29 + details.length() + 1)).append(new String(labelBeforeName(26219288 - 20548279 + 22)).intern()).append(title);
        // Each seed is a constant expression; the helper XORs it with its own constant, and the
        // char cast keeps only the low 16 bits of the result.
        char[] keyIdLabel = labelBeforeTimestamp(1747583007 - 283325564 + 46);
        builder = builder.append((new String(keyIdLabel)).intern()).append(keyId);
        char[] originLabel = labelBeforeSelection(-127 - 1534343410 ^ 0xb8dca3a0);
        builder = builder.append((new String(originLabel)).intern()).append(origin);
        char[] categoryLabel = labelBeforeKey(1288659855 + 394693322 - 52);
        builder = builder.append((new String(categoryLabel)).intern()).append(category);
        char[] mutabilityLabel = labelBeforePosition(1292810874 - 753166948 - 4);
        builder = builder.append((new String(mutabilityLabel)).intern()).append(mutability);
        char[] detailsLabel = labelBeforeOptionalSelection(114456385 - -243423423 - 94);
        builder = builder.append((new String(detailsLabel)).intern()).append(details);
        // The single closing character is appended last, after the details text.
        char[] closing = closingChars(1035122641 - -597305342 + 7);
        return builder.append((new String(closing)).intern()).toString();
    }

    // Each helper below builds one fixed text segment used by toString().
    private static char[] labelBeforeKey(int seed) {
        // 16-character segment written before the category text; entry 6 comes from the seed and
        // every other entry chains from it.
        char[] chars = new char[16];
        chars[6] = (char)(0xffffee51 ^ seed);
        chars[5] = (char)(chars[6] ^ 1);
        chars[13] = (char)(chars[5] ^ 0x3c);
        chars[8] = (char)(chars[13] ^ 0x2a);
        chars[14] = (char)(chars[8] ^ 7);
        chars[7] = (char)(chars[13] ^ 8);
        chars[4] = (char)(chars[8] ^ 0x13);
        chars[9] = (char)(chars[8] ^ 0x17);
        chars[1] = (char)(chars[14] ^ 0x44);
        chars[15] = (char)(chars[13] ^ 0x74);
        chars[0] = (char)(chars[1] ^ 0xc);
        chars[11] = (char)(chars[14] ^ 0xb);
        chars[2] = (char)(chars[1] ^ 0x49);
        chars[3] = (char)(chars[14] ^ 0xa);
        chars[12] = (char)(chars[13] ^ 0x27);
        chars[10] = (char)(chars[8] ^ 0xa);
        return chars;
    }

    /**
     * 24-character segment that opens the output before the title; entry 4 is the seed-derived
     * root.
     */
    private static char[] labelBeforeName(int seed) {
        char[] chars = new char[24];
        chars[4] = (char)(0xffff8803 ^ seed);
        chars[10] = (char)(chars[4] ^ 0x1a);
        chars[21] = (char)(chars[4] ^ 0x11);
        chars[20] = (char)(chars[4] ^ 0x16);
        chars[18] = (char)(chars[4] ^ 0x38);
        chars[7] = (char)(chars[20] ^ 0x16);
        chars[11] = (char)(chars[20] ^ 0x19);
        chars[2] = (char)(chars[18] ^ 0x3c);
        chars[8] = (char)(chars[7] ^ 0x1d);
        chars[1] = (char)(chars[8] ^ 7);
        chars[16] = (char)(chars[2] ^ 0x1f);
        chars[12] = (char)(chars[16] ^ 0xe);
        chars[23] = (char)(chars[2] ^ 0x4d);
        chars[22] = (char)(chars[1] ^ 2);
        chars[14] = (char)(chars[18] ^ 0x38);
        chars[15] = (char)(chars[16] ^ 6);
        chars[5] = (char)(chars[10] ^ 0x2f);
        chars[3] = (char)(chars[23] ^ 0x48);
        chars[13] = (char)(chars[15] ^ 0xa);
        chars[17] = (char)(chars[23] ^ 0x53);
        chars[0] = (char)(chars[10] ^ 0x27);
        chars[9] = (char)(chars[22] ^ 3);
        chars[19] = (char)(chars[4] ^ 0x15);
        chars[6] = (char)(chars[1] ^ 0xd);
        return chars;
    }

    /**
     * 16-character segment written before the origin text; entry 13 is the seed-derived root.
     */
    private static char[] labelBeforeSelection(int seed) {
        char[] chars = new char[16];
        chars[13] = (char)(0x6543 ^ seed);
        chars[4] = (char)(chars[13] ^ 0x1c);
        chars[14] = (char)(chars[4] ^ 3);
        chars[6] = (char)(chars[13] ^ 0x18);
        chars[3] = (char)(chars[13] ^ 2);
        chars[7] = (char)(chars[6] ^ 0x37);
        chars[2] = (char)(chars[13] ^ 5);
        chars[8] = (char)(chars[4] ^ 0x1f);
        chars[0] = (char)(chars[13] ^ 0x40);
        chars[9] = (char)(chars[14] ^ 0x1d);
        chars[5] = (char)(chars[4] ^ 5);
        chars[11] = (char)(chars[3] ^ 0x1c);
        chars[10] = (char)(chars[11] ^ 6);
        chars[12] = (char)(chars[3] ^ 1);
        chars[15] = (char)(chars[10] ^ 0x49);
        chars[1] = (char)(chars[4] ^ 0x50);
        return chars;
    }

    /**
     * One character, counted as the trailing 1 in the toString capacity.
     */
    private static char[] closingChars(int seed) {
        return new char[]{(char)(0xffffdfab ^ seed)};
    }

    /**
     * 29-character segment written before the details text; entries 26 and 24 XOR with 0, so they
     * repeat entries 13 and 5.
     */
    private static char[] labelBeforeOptionalSelection(int seed) {
        char[] chars = new char[29];
        chars[13] = (char)(0xffffcfd7 ^ seed);
        chars[8] = (char)(chars[13] ^ 0x10);
        chars[26] = (char)(chars[13] ^ 0);
        chars[17] = (char)(chars[8] ^ 0xb);
        chars[6] = (char)(chars[13] ^ 5);
        chars[15] = (char)(chars[26] ^ 0x36);
        chars[19] = (char)(chars[26] ^ 7);
        chars[3] = (char)(chars[19] ^ 0x17);
        chars[5] = (char)(chars[19] ^ 0x13);
        chars[4] = (char)(chars[3] ^ 8);
        chars[20] = (char)(chars[6] ^ 0x1f);
        chars[22] = (char)(chars[17] ^ 0x1d);
        chars[14] = (char)(chars[20] ^ 0x1b);
        chars[18] = (char)(chars[5] ^ 0x15);
        chars[21] = (char)(chars[18] ^ 0x18);
        chars[7] = (char)(chars[18] ^ 4);
        chars[24] = (char)(chars[5] ^ 0);
        chars[27] = (char)(chars[4] ^ 8);
        chars[2] = (char)(chars[24] ^ 0x13);
        chars[16] = (char)(chars[17] ^ 1);
        chars[11] = (char)(chars[16] ^ 1);
        chars[25] = (char)(chars[26] ^ 0x19);
        chars[28] = (char)(chars[25] ^ 0x51);
        chars[12] = (char)(chars[27] ^ 0x15);
        chars[0] = (char)(chars[6] ^ 0x5c);
        chars[1] = (char)(chars[28] ^ 0x1d);
        chars[10] = (char)(chars[2] ^ 0x3b);
        chars[9] = (char)(chars[3] ^ 1);
        chars[23] = (char)(chars[18] ^ 0x22);
        return chars;
    }

    /**
     * This segment is 23 characters and is written before the mutability flag. Several entries
     * XOR with 0 and so repeat an earlier character.
     */
    private static char[] labelBeforePosition(int seed) {
        char[] chars = new char[23];
        // Entry 9 is the only entry derived from the seed; all others chain from it.
        chars[9] = (char)(0x507f ^ seed);
        chars[19] = (char)(chars[9] ^ 4);
        chars[5] = (char)(chars[9] ^ 0x18);
        chars[12] = (char)(chars[9] ^ 0x1d);
        chars[8] = (char)(chars[5] ^ 0x10);
        chars[11] = (char)(chars[12] ^ 0);
        chars[4] = (char)(chars[12] ^ 0);
        chars[22] = (char)(chars[9] ^ 0x50);
        chars[2] = (char)(chars[4] ^ 0x19);
        chars[10] = (char)(chars[19] ^ 8);
        chars[3] = (char)(chars[9] ^ 3);
        chars[1] = (char)(chars[5] ^ 0x55);
        chars[14] = (char)(chars[3] ^ 0);
        chars[18] = (char)(chars[11] ^ 4);
        chars[7] = (char)(chars[12] ^ 0x22);
        chars[20] = (char)(chars[10] ^ 0xe);
        chars[15] = (char)(chars[8] ^ 2);
        chars[21] = (char)(chars[10] ^ 0xf);
        chars[13] = (char)(chars[8] ^ 0xc);
        chars[16] = (char)(chars[18] ^ 0x3b);
        chars[0] = (char)(chars[16] ^ 0x63);
        chars[17] = (char)(chars[8] ^ 0x15);
        chars[6] = (char)(chars[9] ^ 0x19);
        return chars;
    }

    /**
     * This segment is 11 characters and is written before the key id. Entry 6 XORs with 0, so
     * it equals entry 2.
     */
    private static char[] labelBeforeTimestamp(int seed) {
        char[] chars = new char[11];
        // Entry 7 is the only entry derived from the seed; all others chain from it.
        chars[7] = (char)(0xffffcbb4 ^ seed);
        chars[2] = (char)(chars[7] ^ 0x10);
        chars[6] = (char)(chars[2] ^ 0);
        chars[10] = (char)(chars[2] ^ 0x48);
        chars[5] = (char)(chars[10] ^ 0x4c);
        chars[1] = (char)(chars[7] ^ 0x45);
        chars[8] = (char)(chars[5] ^ 0x38);
        chars[4] = (char)(chars[8] ^ 0x20);
        chars[9] = (char)(chars[10] ^ 0x59);
        chars[0] = (char)(chars[10] ^ 0x11);
        chars[3] = (char)(chars[10] ^ 0x53);
        return chars;
    }
}
