/*
 * Holds one key and one value as an immutable binding, with null-aware value equality, a hash that
 * mixes both fields, and a text form that wraps the key and value in fixed text. The nested
 * builder collects the two fields through chained setters. Its build method creates the pair from
 * whatever those fields hold at that moment, which is null for any field left unset.
 */
package app.pair;

public final class KeyValuePair extends Binding {
    public final Binding.Key key;
    public final Value value;

    /**
     * Stores both references as given and accepts nulls, which equals, hashCode and toString each
     * handle without throwing.
     */
    public KeyValuePair(Key key, Value content) {
        this.key = key;
        this.value = content;
    }

    @Override
    public Value getValue() {return value;}

    @Override
    public Binding.Key getKey() {return key;}

    /** Value-based equality */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        // Any Binding can match, not only this class. It is equal when its getKey and getValue
        // results equal this pair's fields, where a null field matches only a null result.
        if (o instanceof Binding) {
            Binding that = (Binding) o;
            return (this.key == null ? that.getKey() == null : this.key.equals(that.getKey()))
                    && (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the key hash into the seed, multiplies by the same constant, then mixes in the
        // value hash, letting int overflow wrap. With both fields null the result is 1000003 *
        // 1000003 wrapped to an int, which is -721379959.
        int h = 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The literal parts are assembled from encoded characters at runtime
        char[] prefixChars = new char[22];
        prefixChars[12] = (char) (0xffff92aa ^ 0xffff92c6);
        prefixChars[3] = (char) (prefixChars[12] ^ 9);
        prefixChars[10] = (char) (prefixChars[12] ^ 0x17);
        prefixChars[4] = (char) (prefixChars[10] ^ 0x15);
        prefixChars[20] = (char) (prefixChars[3] ^ 0);
        prefixChars[16] = (char) (prefixChars[3] ^ 0x11);
        prefixChars[15] = (char) (prefixChars[16] ^ 0x1a);
        prefixChars[5] = (char) (prefixChars[3] ^ 0x11);
        prefixChars[13] = (char) (prefixChars[4] ^ 7);
        prefixChars[9] = (char) (prefixChars[12] ^ 3);
        prefixChars[0] = (char) (prefixChars[12] ^ 0x2f);
        prefixChars[7] = (char) (prefixChars[5] ^ 0x1a);
        prefixChars[2] = (char) (prefixChars[13] ^ 0);
        prefixChars[14] = (char) (prefixChars[10] ^ 0x1e);
        prefixChars[21] = (char) (prefixChars[16] ^ 0x49);
        prefixChars[19] = (char) (prefixChars[10] ^ 0xb);
        prefixChars[8] = (char) (prefixChars[19] ^ 0x16);
        prefixChars[18] = (char) (prefixChars[0] ^ 0x3a);
        prefixChars[11] = (char) (prefixChars[2] ^ 0xa);
        prefixChars[17] = (char) (prefixChars[12] ^ 0x38);
        prefixChars[1] = (char) (prefixChars[21] ^ 0x51);
        prefixChars[6] = (char) (prefixChars[13] ^ 0x20);
        String prefix = new String(prefixChars).intern();
        // String.valueOf turns a null key into the text "null" instead of throwing.
        String keyText = String.valueOf(key);
        char[] infixChars = new char[20];
        infixChars[11] = (char) (0xffffacda ^ 0xffffacb3);
        infixChars[6] = (char) (infixChars[11] ^ 6);
        infixChars[19] = (char) (infixChars[11] ^ 0x54);
        infixChars[17] = (char) (infixChars[6] ^ 9);
        infixChars[7] = (char) (infixChars[11] ^ 0);
        infixChars[10] = (char) (infixChars[7] ^ 5);
        infixChars[3] = (char) (infixChars[17] ^ 8);
        infixChars[15] = (char) (infixChars[3] ^ 0x27);
        infixChars[4] = (char) (infixChars[11] ^ 0xd);
        infixChars[16] = (char) (infixChars[15] ^ 0x27);
        infixChars[18] = (char) (infixChars[7] ^ 6);
        infixChars[0] = (char) (infixChars[7] ^ 0x45);
        infixChars[13] = (char) (infixChars[6] ^ 1);
        infixChars[2] = (char) (infixChars[6] ^ 0xe);
        infixChars[14] = (char) (infixChars[4] ^ 0x10);
        infixChars[8] = (char) (infixChars[11] ^ 0xd);
        infixChars[9] = (char) (infixChars[3] ^ 0x2d);
        infixChars[1] = (char) (infixChars[0] ^ 0xc);
        infixChars[5] = (char) (infixChars[2] ^ 0x13);
        infixChars[12] = (char) (infixChars[13] ^ 0xb);
        String infix = new String(infixChars).intern();
        // A null value is likewise rendered as "null".
        String valueText = String.valueOf(value);
        char[] suffixChars = {(char) (0x1f85 ^ 0x1ff8)};
        // Joins the fixed prefix, the key text, the fixed infix, the value text and one fixed
        // closing character.
        return prefix + keyText + infix + valueText + new String(suffixChars).intern();
    }

    /**
     * Collects a key and value through public fields or chained setters before build turns them
     * into a pair.
     */
    public static final class Builder extends AbstractBuilder {
        public Key key;
        public Value value;

        @Override
        public Binding build() {
            // Each call creates a fresh pair from the current fields, so one builder can produce
            // several pairs and later setter calls do not affect pairs already built.
            return new KeyValuePair(key,value);
        }

        @Override
        public AbstractBuilder setValue(Value value) {
            this.value = value;
            // Returning the builder itself lets setKey and setValue be chained before build.
            return this;
        }

        @Override
        public AbstractBuilder setKey(Key key) {
            this.key = key;
            return this;
        }
    }
}
