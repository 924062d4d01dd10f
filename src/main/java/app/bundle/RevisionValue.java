/*
 * Immutable Key value pairing a name with a long id. equals compares against any Key through
 * getName and getId, and hashCode mixes the same two fields. The constructor stores arguments
 * without checks, so a null name makes equals, hashCode and toString throw NullPointerException
 * when they dereference it.
 */
package app.bundle;

/**
 * Immutable value holding a name and a numeric id.
 */
public final class RevisionValue extends Key {

    public final String name;
    public final long id;

    public RevisionValue(String str, long id) {
        this.name = str;
        this.id = id;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Key)) {
            Key key = (Key) other;
            // The name comparison runs first and would throw if this.name is null. The id
            // comparison is exact long equality.
            if ((this.name.equals(key.getName())) && (this.id == key.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long is folded into an int by XORing its high half into its low half. For example,
        // id = 1L << 32 gives 0x100000001, whose low 32 bits are 1.
        return (this.name.hashCode() ^ 0xF4243) * 1000003 ^ (int) (this.id ^ this.id >>> 32);
    }

    @Override
    public final String toString() {
        String name = this.name;
        long id = this.id;
        // The constant 41 plus the +1 below equals the label lengths 30 + 11 + 1, so only the name
        // and the id digits are variable.
        int capacity = name.length() + 41 + String.valueOf(id).length();
        StringBuilder builder = new StringBuilder(capacity + 1);

        char[] chars = new char[30];
        chars[24] = (char) (0x36f1 ^ 0x3685);
        chars[14] = (char) (chars[24] ^ 6);
        chars[12] = (char) (chars[14] ^ 0x1b);
        chars[16] = (char) (chars[24] ^ 2);
        chars[17] = (char) (chars[12] ^ 0xc);
        chars[3] = (char) (chars[24] ^ 1);
        chars[1] = (char) (chars[12] ^ 7);
        chars[7] = (char) (chars[14] ^ 0x17);
        chars[4] = (char) (chars[16] ^ 2);
        chars[10] = (char) (chars[24] ^ 0x1d);
        chars[11] = (char) (chars[12] ^ 0xf);
        chars[25] = (char) (chars[17] ^ 0x17);
        chars[9] = (char) (chars[12] ^ 0x1d);
        chars[19] = (char) (chars[16] ^ 5);
        chars[20] = (char) (chars[16] ^ 0x1f);
        chars[0] = (char) (chars[20] ^ 0x20);
        chars[8] = (char) (chars[3] ^ 0x1b);
        chars[28] = (char) (chars[20] ^ 0xe);
        chars[5] = (char) (chars[4] ^ 0x3d);
        chars[27] = (char) (chars[17] ^ 0xb);
        chars[18] = (char) (chars[1] ^ 0x1c);
        chars[23] = (char) (chars[16] ^ 0x25);
        chars[6] = (char) (chars[1] ^ 0xa);
        chars[2] = (char) (chars[1] ^ 0x1e);
        chars[13] = (char) (chars[25] ^ 0x17);
        chars[26] = (char) (chars[16] ^ 0x1f);
        chars[15] = (char) (chars[10] ^ 0x12);
        chars[21] = (char) (chars[27] ^ 1);
        chars[22] = (char) (chars[7] ^ 0xb);
        chars[29] = (char) (chars[6] ^ 0x59);
        // The 30-char leading label is built from chained XORs, and the name follows it.
        builder.append(new String(chars).intern()).append(name);

        char[] chars1 = new char[11];
        chars1[7] = (char) (0xffffe8b6 ^ 0xffffe8d3);
        chars1[8] = (char) (chars1[7] ^ 0x2c);
        chars1[9] = (char) (chars1[7] ^ 1);
        chars1[3] = (char) (chars1[7] ^ 0xb);
        chars1[1] = (char) (chars1[7] ^ 0x45);
        chars1[2] = (char) (chars1[3] ^ 0x1b);
        chars1[6] = (char) (chars1[1] ^ 0x55);
        chars1[10] = (char) (chars1[3] ^ 0x53);
        chars1[4] = (char) (chars1[7] ^ 0xc);
        chars1[0] = (char) (chars1[8] ^ 0x65);
        chars1[5] = (char) (chars1[10] ^ 0x4c);
        // The 11-char label is followed by the id in decimal.
        builder.append(new String(chars1).intern()).append(id);

        // A single closing character ends the text.
        char[] chars2 = {(char) (0x55b7 ^ 0x55ca)};
        return builder.append(new String(chars2).intern()).toString();
    }
}
