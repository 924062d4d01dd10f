/*
 * Immutable Group value holding a name, an item list, a Key and an int flag, which it returns from
 * getRevision. The constructor null-checks the first three and throws a NullPointerException with
 * a message assembled from char codes when one is missing. equals, hashCode and toString each
 * combine all four fields. equals reads the other object only through the Group getters, so any
 * Group returning equal values compares equal.
 */
package app.bundle;

import java.util.List;

/**
 * Immutable value holding a name, a list of items, a key and a mutability flag.
 */
public final class ManifestValue extends Group {

    public final String name;
    /**
     * The reference given to the constructor is kept as is, so later changes to that list show
     * through getItems, equals, hashCode and toString.
     */
    public final List items;
    public final Key key;
    public final int mutability;

    /**
     * Rejects null arguments with a NullPointerException, checking the name, then the list, then
     * the key, so when several are null the name check decides the message. The mutability flag is
     * stored as given; zero and negative values are accepted.
     */
    public ManifestValue(String str, List list, Key key, int mutability) {
        // The nested checks put the success path innermost. Each failure falls out to its own
        // message-building block, so the key is only checked after the name and list pass.
        if (str != null) {
            if (list != null) {
                if (key != null) {
                    this.name = str;
                    this.items = list;
                    this.key = key;
                    this.mutability = mutability;
                    return;
                }
                // Reached only when name and list are set but key is null. The first slot comes
                // from XORing two constants, and every later slot is XORed from a slot already
                // filled, so reordering these assignments changes the message.
                char[] chars = new char[17];
                chars[9] = (char) (0x2f6 ^ 0x282);
                chars[7] = (char) (chars[9] ^ 4);
                chars[1] = (char) (chars[7] ^ 5);
                chars[13] = (char) (chars[7] ^ 5);
                chars[14] = (char) (chars[13] ^ 5);
                chars[0] = (char) (chars[13] ^ 0x3b);
                chars[3] = (char) (chars[7] ^ 0x1c);
                chars[10] = (char) (chars[14] ^ 0x37);
                chars[5] = (char) (chars[0] ^ 0x27);
                chars[11] = (char) (chars[5] ^ 0x1b);
                chars[8] = (char) (chars[0] ^ 0x3b);
                chars[12] = (char) (chars[0] ^ 0x21);
                chars[2] = (char) (chars[9] ^ 0x18);
                chars[6] = (char) (chars[3] ^ 2);
                chars[4] = (char) (chars[7] ^ 0x50);
                chars[16] = (char) (chars[1] ^ 0x11);
                chars[15] = (char) (chars[8] ^ 0x3c);
                // Interning makes equal message text share one String instance.
                String message = new String(chars).intern();
                throw new NullPointerException(message);
            }
            // Reached when name is set but the list is null. This block builds a 17-char message
            // the same way, seeded from its own constant pair.
            char[] chars = new char[17];
            chars[12] = (char) (0xfffff188 ^ 0xfffff1fc);
            chars[11] = (char) (chars[12] ^ 0x17);
            chars[8] = (char) (chars[11] ^ 0x16);
            chars[14] = (char) (chars[8] ^ 0x1a);
            chars[0] = (char) (chars[14] ^ 0x21);
            chars[10] = (char) (chars[8] ^ 0x34);
            chars[1] = (char) (chars[0] ^ 0x3b);
            chars[13] = (char) (chars[11] ^ 0xa);
            chars[2] = (char) (chars[1] ^ 0x19);
            chars[6] = (char) (chars[2] ^ 2);
            chars[16] = (char) (chars[1] ^ 6);
            chars[15] = (char) (chars[2] ^ 2);
            chars[3] = (char) (chars[13] ^ 5);
            chars[7] = (char) (chars[12] ^ 4);
            chars[5] = (char) (chars[15] ^ 7);
            chars[4] = (char) (chars[2] ^ 0x4c);
            chars[9] = (char) (chars[5] ^ 0x1d);
            String message = new String(chars).intern();
            throw new NullPointerException(message);
        }
        // Reached when name is null, whatever the other arguments are. This 15-char message is
        // built the same way.
        char[] chars = new char[15];
        chars[8] = (char) (0x6355 ^ 0x6320);
        chars[9] = (char) (chars[8] ^ 5);
        chars[2] = (char) (chars[9] ^ 0x1c);
        chars[10] = (char) (chars[2] ^ 0x20);
        chars[14] = (char) (chars[2] ^ 0);
        chars[12] = (char) (chars[2] ^ 0xe);
        chars[11] = (char) (chars[8] ^ 0x14);
        chars[13] = (char) (chars[10] ^ 0x29);
        chars[6] = (char) (chars[13] ^ 0x17);
        chars[0] = (char) (chars[11] ^ 0x2f);
        chars[4] = (char) (chars[8] ^ 0x55);
        chars[1] = (char) (chars[9] ^ 5);
        chars[7] = (char) (chars[11] ^ 0xe);
        chars[3] = (char) (chars[8] ^ 0x19);
        chars[5] = (char) (chars[4] ^ 0x47);
        String message = new String(chars).intern();
        throw new NullPointerException(message);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    /**
     * Returns the key field; equals matches it against the other group's getKey.
     */
    @Override
    public Key getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any Group can compare equal, not only this class, because the other side is
        // read through its getters. instanceof is false for null, so a null argument returns
        // false.
        if ((other instanceof Group)) {
            Group group = (Group) other;
            // this.name cannot be null here because the constructor rejects it. A null getName()
            // from the other group makes String.equals return false, not throw. The list check
            // uses List.equals, so elements must match in the same order.
            if ((this.name.equals(group.getName()))
                    && (this.items.equals(group.getItems()))
                    && (this.key.equals(group.getKey()))
                    && (this.mutability == group.getRevision())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the mutability field; equals matches it against the other group's getRevision.
     */
    @Override
    public int getRevision() {
        return this.mutability;
    }

    @Override
    public final int hashCode() {
        // This is a polynomial hash with multiplier 1000003, seeded by XOR with 0xF4243 (which is
        // also 1000003). Int overflow simply wraps. For example, a name with hash 97 gives 97 ^
        // 1000003 = 999970, which is then multiplied and XORed with the items hash, and so on.
        return ((((this.name.hashCode() ^ 0xF4243) * 1000003 ^ this.items.hashCode())
                * 1000003 ^ this.key.hashCode()) * 1000003 ^ this.mutability);
    }

    @Override
    public final String toString() {
        String name = this.name;
        // The list and key texts are built once up front so their lengths can size the builder and
        // the same text can be appended below.
        String itemsText = this.items.toString();
        String keyText = this.key.toString();
        int mutability = this.mutability;
        // The constants 37 + 15 + 23, plus the +1 below, total 76. That equals the label lengths
        // 22 + 15 + 15 + 23 + 1, so the builder holds the whole result without growing.
        int capacity = name.length() + 37 + itemsText.length() + 15 + keyText.length() + 23
                + String.valueOf(mutability).length();
        StringBuilder builder = new StringBuilder(capacity + 1);

        // Fields are appended in the order name, items, key, mutability, each after a label built from
        // char codes, followed by one closing character.
        char[] chars = new char[22];
        chars[12] = (char) (0xffffc55c ^ 0xffffc52e);
        chars[8] = (char) (chars[12] ^ 7);
        chars[9] = (char) (chars[8] ^ 5);
        chars[20] = (char) (chars[8] ^ 0x19);
        chars[4] = (char) (chars[9] ^ 4);
        chars[0] = (char) (chars[8] ^ 0x3c);
        chars[19] = (char) (chars[20] ^ 9);
        chars[16] = (char) (chars[8] ^ 0x39);
        chars[6] = (char) (chars[19] ^ 0x17);
        chars[17] = (char) (chars[6] ^ 0x13);
        chars[11] = (char) (chars[16] ^ 0x2b);
        chars[15] = (char) (chars[20] ^ 0x1c);
        chars[14] = (char) (chars[19] ^ 0x10);
        chars[7] = (char) (chars[9] ^ 0x1f);
        chars[21] = (char) (chars[15] ^ 0x4d);
        chars[2] = (char) (chars[20] ^ 0x1c);
        chars[13] = (char) (chars[7] ^ 0);
        chars[18] = (char) (chars[8] ^ 0x17);
        chars[1] = (char) (chars[7] ^ 1);
        chars[3] = (char) (chars[11] ^ 0x12);
        chars[5] = (char) (chars[8] ^ 0x32);
        chars[10] = (char) (chars[1] ^ 0x15);
        // The first label is 22 chars, built by the same XOR chaining, and the name follows it.
        builder.append(new String(chars).intern()).append(name);

        char[] chars1 = new char[15];
        chars1[9] = (char) (0xffffa135 ^ 0xffffa141);
        chars1[5] = (char) (chars1[9] ^ 1);
        chars1[0] = (char) (chars1[5] ^ 0x59);
        chars1[6] = (char) (chars1[0] ^ 0x58);
        chars1[13] = (char) (chars1[0] ^ 0x5f);
        chars1[3] = (char) (chars1[6] ^ 0x1a);
        chars1[4] = (char) (chars1[6] ^ 4);
        chars1[8] = (char) (chars1[6] ^ 0x17);
        chars1[11] = (char) (chars1[6] ^ 0x1b);
        chars1[7] = (char) (chars1[6] ^ 0x35);
        chars1[14] = (char) (chars1[0] ^ 0x11);
        chars1[1] = (char) (chars1[8] ^ 0x43);
        chars1[2] = (char) (chars1[6] ^ 0x1d);
        chars1[12] = (char) (chars1[14] ^ 0x53);
        chars1[10] = (char) (chars1[12] ^ 7);
        // The second label is 15 chars and is followed by the list text computed above.
        builder.append(new String(chars1).intern()).append(itemsText);

        char[] chars2 = new char[15];
        chars2[8] = (char) (0x6341 ^ 0x6333);
        chars2[0] = (char) (chars2[8] ^ 0x5e);
        chars2[5] = (char) (chars2[8] ^ 7);
        chars2[3] = (char) (chars2[8] ^ 0x1c);
        chars2[7] = (char) (chars2[8] ^ 0x35);
        chars2[9] = (char) (chars2[8] ^ 0x1d);
        chars2[4] = (char) (chars2[9] ^ 0x1f);
        chars2[14] = (char) (chars2[0] ^ 0x11);
        chars2[6] = (char) (chars2[3] ^ 0x1a);
        chars2[10] = (char) (chars2[6] ^ 1);
        chars2[1] = (char) (chars2[14] ^ 0x1d);
        chars2[2] = (char) (chars2[7] ^ 0x2e);
        chars2[12] = (char) (chars2[2] ^ 0x20);
        chars2[11] = (char) (chars2[9] ^ 0x1f);
        chars2[13] = (char) (chars2[14] ^ 0x59);
        // The third label is 15 chars and is followed by the key text.
        builder.append(new String(chars2).intern()).append(keyText);

        char[] chars3 = new char[23];
        chars3[3] = (char) (0x5af9 ^ 0x5a97);
        chars3[13] = (char) (chars3[3] ^ 7);
        chars3[7] = (char) (chars3[13] ^ 0x3b);
        chars3[21] = (char) (chars3[13] ^ 7);
        chars3[8] = (char) (chars3[21] ^ 0xb);
        chars3[5] = (char) (chars3[7] ^ 0x27);
        chars3[17] = (char) (chars3[7] ^ 0x22);
        chars3[0] = (char) (chars3[17] ^ 0x5c);
        chars3[4] = (char) (chars3[7] ^ 0x22);
        chars3[19] = (char) (chars3[0] ^ 0x45);
        chars3[2] = (char) (chars3[17] ^ 0x19);
        chars3[20] = (char) (chars3[8] ^ 0xa);
        chars3[9] = (char) (chars3[5] ^ 0x18);
        chars3[11] = (char) (chars3[13] ^ 0x19);
        chars3[22] = (char) (chars3[21] ^ 0x53);
        chars3[18] = (char) (chars3[2] ^ 0x1d);
        chars3[10] = (char) (chars3[7] ^ 0x33);
        chars3[16] = (char) (chars3[18] ^ 0x3b);
        chars3[6] = (char) (chars3[2] ^ 0x1d);
        chars3[14] = (char) (chars3[17] ^ 0x1e);
        chars3[15] = (char) (chars3[5] ^ 0x12);
        chars3[12] = (char) (chars3[6] ^ 4);
        chars3[1] = (char) (chars3[19] ^ 0x49);
        // The 23-char label is followed by the flag, appended as decimal digits.
        builder.append(new String(chars3).intern()).append(mutability);

        // The closing character is derived from one XOR and is the last thing appended.
        char[] chars4 = {(char) (0xfffff424 ^ 0xfffff459)};
        return builder.append(new String(chars4).intern()).toString();
    }
}
