/*
 * Compiles one Kotlin Regex at class load from a five-character pattern assembled in a char array,
 * and shares that instance through getPattern.
 */
package app.consent4;

import kotlin.text.Regex;

public abstract class RegexHolder {
    public static final Regex PATTERN;

    static {
        char[] chars = new char[5];
        chars[3] = (char) (0x4fb9 ^ 0x4f94);
        chars[4] = (char) (chars[3] ^ 0x70);
        chars[0] = (char) (chars[3] ^ 0x76);
        chars[2] = (char) (chars[3] ^ 0x71);
        chars[1] = (char) (chars[2] ^ 3);
        String local = new String(chars).intern();
        PATTERN = new Regex(local);
    }

    public static final Regex getPattern() {
        return PATTERN;
    }
}
