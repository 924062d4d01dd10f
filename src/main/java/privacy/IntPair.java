/*
 * An immutable pair of ints with value equality, a hash that combines both fields, and a text
 * form. The text is built from two character arrays decoded at each call, placed around the two
 * values.
 */
package privacy;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null, and the final class rules out asymmetric subclass
        // equality.
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intpair = (IntPair)obj;
        return this.first == intpair.first && this.second == intpair.second;
    }

    @Override
    public int hashCode() {
        // The result is first*31+second, wrapping on overflow. For example, (1, 2) gives 33, and
        // so does (0, 33), so distinct pairs can collide.
        return first * 31 + second;
    }

    // The label strings are assembled from encoded character arrays.
    @Override
    public String toString() {
        // As in the other text forms, one seeded slot feeds XOR-derived slots, so the assignment
        // order matters and the array size fixes the prefix length.
        char[] prefixChars = new char[11];
        prefixChars[10] = (char)(0x4b55 ^ 0x4b68);
        prefixChars[9] = (char)(prefixChars[10] ^ 85);
        prefixChars[5] = (char)(prefixChars[9] ^ 31);
        prefixChars[8] = (char)(prefixChars[9] ^ 28);
        prefixChars[1] = (char)(prefixChars[9] ^ 1);
        prefixChars[6] = (char)(prefixChars[5] ^ 30);
        prefixChars[2] = (char)(prefixChars[1] ^ 19);
        prefixChars[3] = (char)(prefixChars[10] ^ 88);
        prefixChars[4] = (char)(prefixChars[10] ^ 21);
        prefixChars[7] = (char)(prefixChars[1] ^ 13);
        prefixChars[0] = (char)(prefixChars[3] ^ 54);
        String prefix = new String(prefixChars).intern();
        int firstValue = this.first;
        char[] separatorChars = new char[9];
        separatorChars[7] = (char)(0x2027 ^ 0x2053);
        separatorChars[5] = (char)(separatorChars[7] ^ 19);
        separatorChars[8] = (char)(separatorChars[7] ^ 73);
        separatorChars[6] = (char)(separatorChars[8] ^ 85);
        separatorChars[1] = (char)(separatorChars[7] ^ 84);
        separatorChars[4] = (char)(separatorChars[7] ^ 29);
        separatorChars[0] = (char)(separatorChars[1] ^ 12);
        separatorChars[2] = (char)(separatorChars[5] ^ 15);
        separatorChars[3] = (char)(separatorChars[2] ^ 13);
        // The separator array is decoded inline between the two values, and the text closes with a
        // literal parenthesis.
        return prefix + firstValue + new String(separatorChars).intern() + this.second + ")";
    }
}
