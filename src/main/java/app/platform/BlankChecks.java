/*
 * Holds a regex compiled once when the class loads and a null-or-whitespace test for strings; the
 * two share no state.
 */
package app.platform;

import java.util.regex.Pattern;

public abstract class BlankChecks {

    public static final Pattern regexPattern;

    static {
        // Each character after cs[3] is XOR-ed from one assigned earlier, so these lines must keep
        // this order.
        char[] cs = new char[11];
        cs[3] = (char) (0xffff8c69 ^ 0xffff8c12);
        cs[9] = (char) (cs[3] ^ 0x27);
        cs[2] = (char) (cs[3] ^ 0x27);
        cs[6] = (char) (cs[9] ^ 0x76);
        cs[5] = (char) (cs[9] ^ 0x72);
        cs[1] = (char) (cs[5] ^ 0xa);
        cs[4] = (char) (cs[6] ^ 2);
        cs[7] = (char) (cs[2] ^ 0x63);
        cs[10] = (char) (cs[5] ^ 0x53);
        cs[0] = (char) (cs[4] ^ 0x74);
        cs[8] = (char) (cs[6] ^ 3);
        regexPattern = Pattern.compile(new String(cs).intern());
    }


    public static boolean isBlank(String value) {
        // Null counts as blank, and trim() drops leading and trailing characters up to U+0020, so
        // "  " gives true and " a " gives false.
        return value == null || value.trim().isEmpty();
    }

}
