/*
 * Immutable value type holding two booleans, with value-based equality, hashing and a text form.
 * equals and hashCode both read exactly the two fields, so equal pairs always hash alike. toString
 * wraps the two values in a computed prefix and separator and closes with ')'. Both fields are
 * final, so a pair's hash cannot change after construction, and it can serve as a HashMap or
 * HashSet key.
 */
package app.layer;

public final class FlagPair {

    public final boolean first;

    public final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getSecond() {
        return this.second;
    }

    public final boolean getFirst() {
        return this.first;
    }

    /**
     * Two pairs are equal only when both flags match, e.g. (true,false) equals (true,false) but
     * not (false,true); a null or non-FlagPair argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FlagPair)) {
            return false;
        } else {
            FlagPair other = (FlagPair) o;
            if (this.first != other.first) {
                return false;
            } else {
                return this.second == other.second;
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For (true,false) this computes
        // 31*0+1231 = 1231, then 31*1231+1237 = 39398. Swapping the flags changes the result,
        // because field order is weighted.
        int result = 0;
        result = 31 * result + Boolean.hashCode(this.first);
        result = 31 * result + Boolean.hashCode(this.second);
        return result;
    }

    @Override
    public String toString() {
        // 53-char prefix rebuilt by an XOR chain; each slot derives from one assigned earlier, so
        // reordering the lines would read zero slots and change the text.
        char[] chars = (new char[53]);
        chars[18] = (char) (0xffffdd0c ^ 0xffffdd7c);
        chars[40] = (char) (chars[18] ^ 1);
        chars[43] = (char) (chars[18] ^ 2);
        chars[1] = (char) (chars[43] ^ 0x1a);
        chars[15] = (char) (chars[1] ^ 0xd);
        chars[37] = (char) (chars[1] ^ 0xd);
        chars[36] = (char) (chars[1] ^ 0xf);
        chars[39] = (char) (chars[37] ^ 0);
        chars[19] = (char) (chars[36] ^ 0x13);
        chars[13] = (char) (chars[36] ^ 0x31);
        chars[33] = (char) (chars[18] ^ 0x18);
        chars[14] = (char) (chars[15] ^ 0xc);
        chars[30] = (char) (chars[1] ^ 7);
        chars[52] = (char) (chars[15] ^ 0x58);
        chars[47] = (char) (chars[15] ^ 0);
        chars[31] = (char) (chars[47] ^ 0xb);
        chars[26] = (char) (chars[1] ^ 0xd);
        chars[27] = (char) (chars[33] ^ 0x1a);
        chars[10] = (char) (chars[43] ^ 0x1b);
        chars[44] = (char) (chars[47] ^ 0);
        chars[11] = (char) (chars[37] ^ 4);
        chars[22] = (char) (chars[47] ^ 0xb);
        chars[34] = (char) (chars[10] ^ 8);
        chars[2] = (char) (chars[34] ^ 0);
        chars[4] = (char) (chars[39] ^ 0);
        chars[42] = (char) (chars[33] ^ 1);
        chars[50] = (char) (chars[11] ^ 0xe);
        chars[21] = (char) (chars[10] ^ 6);
        chars[8] = (char) (chars[1] ^ 1);
        chars[38] = (char) (chars[50] ^ 0x3d);
        chars[12] = (char) (chars[18] ^ 0x1c);
        chars[5] = (char) (chars[13] ^ 0x32);
        chars[28] = (char) (chars[10] ^ 0x1a);
        chars[23] = (char) (chars[38] ^ 0x21);
        chars[32] = (char) (chars[19] ^ 0x37);
        chars[3] = (char) (chars[28] ^ 1);
        chars[9] = (char) (chars[5] ^ 0x10);
        chars[45] = (char) (chars[28] ^ 0);
        chars[49] = (char) (chars[28] ^ 0x1b);
        chars[17] = (char) (chars[4] ^ 0x2a);
        chars[46] = (char) (chars[4] ^ 0x37);
        chars[35] = (char) (chars[4] ^ 0xb);
        chars[0] = (char) (chars[18] ^ 0x23);
        chars[16] = (char) (chars[42] ^ 0x1e);
        chars[29] = (char) (chars[19] ^ 0x1d);
        chars[7] = (char) (chars[29] ^ 7);
        chars[48] = (char) (chars[38] ^ 0x21);
        chars[6] = (char) (chars[32] ^ 0xa);
        chars[51] = (char) (chars[33] ^ 0x1f);
        chars[25] = (char) (chars[33] ^ 0x1e);
        chars[20] = (char) (chars[51] ^ 0x1e);
        chars[24] = (char) (chars[43] ^ 0x5a);
        chars[41] = (char) (chars[44] ^ 0x10);
        String prefix = (new String(chars)).intern();
        // 18-char separator text built the same way, in dependency order.
        char[] separatorChars = (new char[18]);
        separatorChars[13] = (char) (0xffff9e2e ^ 0xffff9e48);
        separatorChars[8] = (char) (separatorChars[13] ^ 0x34);
        separatorChars[1] = (char) (separatorChars[13] ^ 0x46);
        separatorChars[11] = (char) (separatorChars[1] ^ 0x55);
        separatorChars[5] = (char) (separatorChars[1] ^ 0x55);
        separatorChars[3] = (char) (separatorChars[11] ^ 0x14);
        separatorChars[4] = (char) (separatorChars[5] ^ 0x1b);
        separatorChars[2] = (char) (separatorChars[5] ^ 0x18);
        separatorChars[17] = (char) (separatorChars[13] ^ 0x5b);
        separatorChars[9] = (char) (separatorChars[2] ^ 8);
        separatorChars[10] = (char) (separatorChars[5] ^ 6);
        separatorChars[16] = (char) (separatorChars[5] ^ 0x10);
        separatorChars[7] = (char) (separatorChars[16] ^ 9);
        separatorChars[12] = (char) (separatorChars[3] ^ 0x13);
        separatorChars[0] = (char) (separatorChars[2] ^ 0x41);
        separatorChars[14] = (char) (separatorChars[7] ^ 0xd);
        separatorChars[15] = (char) (separatorChars[12] ^ 0x11);
        separatorChars[6] = (char) (separatorChars[0] ^ 0x4d);
        String separator = (new String(separatorChars)).intern();
        // The booleans render as "true" or "false", so (true,false) yields prefix + "true" +
        // separator + "false" + ")".
        return prefix + this.first + separator + this.second + ')';

    }

}
