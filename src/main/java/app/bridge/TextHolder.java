/*
 * Holds one 13-character string that is built once, when the class is initialized, from an integer
 * key and then interned. The shared instance and getText both return that single static value, so
 * every caller sees the same string object.
 */
package app.bridge;

public final class TextHolder {
    public static final TextHolder instance = new TextHolder();
    public static final String text;

    static {
        // The key is computed once from constants, and intern makes equal strings anywhere in the
        // program resolve to this same object.
        String text2 =
                new String(decodeChars((0xa8e592e ^ 0x1002793f) + 109)).intern();
        text = text2;
    }

    public final String getText() {
        return text;
    }

    // Builds the text character by character from the key.
    private static char[] decodeChars(int key) {
        char[] chars = new char[13];
        // Only chars[3] comes straight from the key. Each later slot is an XOR of a slot already
        // filled, so reordering these lines would read unset zero characters.
        chars[3] = (char) (key ^ 0x200A);
        chars[4] = (char) (chars[3] ^ 0);
        chars[9] = (char) (chars[3] ^ 'z');
        chars[10] = (char) (chars[4] ^ 'B');
        chars[1] = (char) (chars[9] ^ 'B');
        chars[6] = (char) (chars[4] ^ 6);
        chars[2] = (char) (chars[10] ^ 'C');
        chars[11] = (char) (chars[4] ^ 'Z');
        chars[7] = (char) (chars[2] ^ 'X');
        chars[12] = (char) (chars[2] ^ 'E');
        chars[5] = (char) (chars[11] ^ 'K');
        chars[0] = (char) (chars[11] ^ 'H');
        chars[8] = (char) (chars[10] ^ 6);
        return chars;
    }
}
