/*
 * Wraps a single Label in a Token subtype whose equality and hash depend on which Label instance
 * it holds. The nested Label class builds three shared constants in its static initializer, and
 * ValueWrapper.toString puts the Label's text between a built prefix and a one-character suffix.
 */
package app.value;

import java.util.Objects;

public final class ValueWrapper extends Token {
    /**
     * May be null; the constructor and of() take any reference without checking it.
     */
    public final Label value;

    public ValueWrapper(Label value) {
        this.value = value;
    }

    /**
     * Factory that does the same as the constructor, so every call returns a new wrapper even for
     * the same Label.
     */
    public static ValueWrapper of(Label label) {
        return new ValueWrapper(label);
    }

    public Label getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // ValueWrapper is final, so this check accepts only exact ValueWrapper instances, and a
        // null argument returns false here.
        if (!(other instanceof ValueWrapper)) {
            return false;
        }

        ValueWrapper valueWrapper = (ValueWrapper) other;
        // Compares Label references, not their text, because Label does not override equals. Two
        // wrappers of Label.FIRST are equal, but two wrappers of separate new Label("a") objects
        // are not. Two null values also count as equal.
        return valueWrapper.getValue() == this.getValue();

    }

    @Override
    public int hashCode() {
        // Label keeps Object's identity hash, so this agrees with the reference comparison in
        // equals. Mixing in the class object separates this hash from a bare Objects.hash(value).
        return Objects.hash(ValueWrapper.class, this.value);
    }

    @Override
    public String toString() {
        // Prefix and suffix are assembled at runtime from XOR-encoded characters.
        char[] prefixChars = new char[38];
        // Each later element is XORed from an element set earlier, so these assignments must keep
        // this order; moving one above its source would read an unset '\0' element.
        prefixChars[29] = (char) (0x380a ^ 0x387c);
        prefixChars[12] = (char) (prefixChars[29] ^ 0x47);
        prefixChars[35] = (char) (prefixChars[29] ^ 2);
        prefixChars[3] = (char) (prefixChars[35] ^ 0x37);
        prefixChars[16] = (char) (prefixChars[12] ^ 0x11);
        prefixChars[14] = (char) (prefixChars[3] ^ 0x73);
        prefixChars[11] = (char) (prefixChars[16] ^ 0x59);
        prefixChars[1] = (char) (prefixChars[11] ^ 0x11);
        prefixChars[5] = (char) (prefixChars[1] ^ 9);
        prefixChars[26] = (char) (prefixChars[16] ^ 0x53);
        prefixChars[24] = (char) (prefixChars[11] ^ 0x1c);
        prefixChars[23] = (char) (prefixChars[16] ^ 0x54);
        prefixChars[19] = (char) (prefixChars[24] ^ 0x17);
        prefixChars[22] = (char) (prefixChars[29] ^ 0x13);
        prefixChars[37] = (char) (prefixChars[3] ^ 0x63);
        prefixChars[27] = (char) (prefixChars[26] ^ 0x53);
        prefixChars[2] = (char) (prefixChars[22] ^ 4);
        prefixChars[15] = (char) (prefixChars[5] ^ 0x54);
        prefixChars[20] = (char) (prefixChars[22] ^ 4);
        prefixChars[31] = (char) (prefixChars[29] ^ 4);
        prefixChars[25] = (char) (prefixChars[2] ^ 0x13);
        prefixChars[34] = (char) (prefixChars[31] ^ 0x1c);
        prefixChars[0] = (char) (prefixChars[20] ^ 0x22);
        prefixChars[9] = (char) (prefixChars[22] ^ 0xa);
        prefixChars[32] = (char) (prefixChars[25] ^ 0x1b);
        prefixChars[30] = (char) (prefixChars[22] ^ 4);
        prefixChars[28] = (char) (prefixChars[20] ^ 0x49);
        prefixChars[21] = (char) (prefixChars[34] ^ 3);
        prefixChars[7] = (char) (prefixChars[30] ^ 0x51);
        prefixChars[10] = (char) (prefixChars[15] ^ 0x59);
        prefixChars[6] = (char) (prefixChars[19] ^ 0x40);
        prefixChars[18] = (char) (prefixChars[16] ^ 0x41);
        prefixChars[33] = (char) (prefixChars[29] ^ 0x17);
        prefixChars[36] = (char) (prefixChars[34] ^ 0x54);
        prefixChars[17] = (char) (prefixChars[5] ^ 0x31);
        prefixChars[4] = (char) (prefixChars[7] ^ 0x58);
        prefixChars[13] = (char) (prefixChars[14] ^ 3);
        prefixChars[8] = (char) (prefixChars[26] ^ 0x23);
        String prefix = new String(prefixChars).intern();
        // String.valueOf turns a null value into "null" rather than throwing.
        String valueText = String.valueOf(this.value);
        char[] suffixChars = {(char) (0x11ba ^ 0x1193)};
        // The result is the 38-character prefix, then the Label text, then one suffix character.
        return prefix + valueText + new String(suffixChars).intern();
    }

    public static final class Label {
        public static final Label FIRST;
        public static final Label SECOND;
        public static final Label THIRD;
        /**
         * Public and final, and it can be null if a caller passes null to the constructor.
         */
        public final String text;

        // Label texts are assembled at runtime from XOR-encoded characters.
        static {
            // Builds texts of 4, 7 and 9 characters, each from one seed constant and a chain of
            // XORs within the same array. The steps must run in order because every later element
            // reads an earlier one.
            char[] firstChars = new char[4];
            firstChars[2] = (char) (0xffff8857 ^ 0xffff8819);
            firstChars[1] = (char) (firstChars[2] ^ 7);
            firstChars[0] = (char) (firstChars[2] ^ 0x1a);
            firstChars[3] = (char) (firstChars[2] ^ 5);
            FIRST = new Label(new String(firstChars).intern());
            char[] secondChars = new char[7];
            secondChars[3] = (char) (0x6905 ^ 0x694b);
            secondChars[1] = (char) (secondChars[3] ^ 0x1c);
            secondChars[0] = (char) (secondChars[1] ^ 0x11);
            secondChars[4] = (char) (secondChars[3] ^ 0xd);
            secondChars[6] = (char) (secondChars[1] ^ 0xb);
            secondChars[2] = (char) (secondChars[1] ^ 7);
            secondChars[5] = (char) (secondChars[2] ^ 0x1d);
            SECOND = new Label(new String(secondChars).intern());
            char[] thirdChars = new char[9];
            thirdChars[6] = (char) (0xffffd465 ^ 0xffffd423);
            thirdChars[5] = (char) (thirdChars[6] ^ 3);
            thirdChars[8] = (char) (thirdChars[5] ^ 0x1d);
            thirdChars[0] = (char) (thirdChars[8] ^ 0x16);
            thirdChars[2] = (char) (thirdChars[5] ^ 0x1a);
            thirdChars[3] = (char) (thirdChars[0] ^ 0x1e);
            thirdChars[4] = (char) (thirdChars[5] ^ 0x17);
            thirdChars[1] = (char) (thirdChars[2] ^ 0x10);
            thirdChars[7] = (char) (thirdChars[0] ^ 7);
            THIRD = new Label(new String(thirdChars).intern());
        }

        /**
         * Public, so callers can create Labels beyond the three constants, but ValueWrapper.equals
         * never matches those to the constants, even when the text is the same.
         */
        public Label(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // Returns the stored text unchanged, so it returns null when the Label was built with
            // null.
            return text;
        }
    }
}
