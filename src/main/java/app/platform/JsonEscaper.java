/*
 * Escapes strings with a regex-driven rewrite: escapePattern finds characters to replace, and
 * escape() swaps each one it recognizes for replacement text built at call time. tokenPattern is
 * compiled next to it in the same static block, but escape() does not read it. Both patterns are
 * built once, when the class loads.
 */
package app.platform;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class JsonEscaper {

    public static final Pattern tokenPattern;

    public static final Pattern escapePattern;

    static {
        // The three characters are chained by XOR from cs[0], so cs[0] must be assigned first.
        char[] cs = new char[3];
        cs[0] = (char) (0x5d0a ^ 0x5d56);
        cs[1] = (char) (cs[0] ^ 0);
        cs[2] = (char) (cs[0] ^ 0x72);
        tokenPattern = Pattern.compile(new String(cs).intern());
        // Every character after cs1[0] is XOR-ed from one already set, so the assignment order is
        // what lets the chain resolve.
        char[] cs1 = new char[11];
        cs1[0] = (char) (0x2f19 ^ 0x2f42);
        cs1[6] = (char) (cs1[0] ^ 0x57);
        cs1[4] = (char) (cs1[6] ^ 0x23);
        cs1[3] = (char) (cs1[4] ^ 0xd);
        cs1[1] = (char) (cs1[3] ^ 0x7e);
        cs1[8] = (char) (cs1[3] ^ 0x2f);
        cs1[10] = (char) (cs1[4] ^ 0x72);
        cs1[5] = (char) (cs1[3] ^ 0x2a);
        cs1[2] = (char) (cs1[0] ^ 7);
        cs1[9] = (char) (cs1[10] ^ 0x54);
        cs1[7] = (char) (cs1[5] ^ 2);
        escapePattern = Pattern.compile(new String(cs1).intern());
    }


    public static String escape(String value) {
        // TextUtils.isEmpty covers both null and "", and either one is returned unchanged.
        if (!TextUtils.isEmpty(value)) {
            Matcher matcher = escapePattern.matcher(value);
            // The buffer is created only on the first match, so a string with no matches skips all
            // copying and comes back as the same object.
            StringBuffer buffer = null;

            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }

                // Each match is handled by its first character. The case labels are character
                // codes: 8 backspace, 9 tab, 10 newline, 12 form feed, 13 carriage return, 34
                // double quote, 47 slash and 92 backslash.
                char c = matcher.group().charAt(0);
                // A matched character with no case here gets no appendReplacement, so the next
                // append or appendTail copies it through unchanged.
                switch (c) {
                    case 8: {
                        char[] cs = new char[3];
                        cs[0] = (char) (0xffffa247 ^ 0xffffa21b);
                        cs[2] = (char) (cs[0] ^ 0x3e);
                        cs[1] = (char) (cs[0] ^ 0);
                        // appendReplacement gives backslash and dollar a special meaning in its
                        // replacement argument, so each replacement string here is read in that
                        // syntax rather than as literal output.
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 9: {
                        char[] cs = new char[3];
                        cs[2] = (char) (0xffffcd51 ^ 0xffffcd25);
                        cs[0] = (char) (cs[2] ^ 0x28);
                        cs[1] = (char) (cs[2] ^ 0x28);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 10: {
                        char[] cs = new char[3];
                        cs[2] = (char) (0xfffffaa2 ^ 0xfffffacc);
                        cs[0] = (char) (cs[2] ^ 0x32);
                        cs[1] = (char) (cs[0] ^ 0);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 12: {
                        char[] cs = new char[3];
                        cs[0] = (char) (0xffffd97c ^ 0xffffd920);
                        cs[2] = (char) (cs[0] ^ 0x3a);
                        cs[1] = (char) (cs[2] ^ 0x3a);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 13: {
                        char[] cs = new char[3];
                        cs[1] = (char) (0xffffa76d ^ 0xffffa731);
                        cs[2] = (char) (cs[1] ^ 0x2e);
                        cs[0] = (char) (cs[2] ^ 0x2e);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 34: {
                        char[] cs = new char[4];
                        cs[2] = (char) (0xffffe996 ^ 0xffffe9ca);
                        cs[1] = (char) (cs[2] ^ 0);
                        cs[0] = (char) (cs[2] ^ 0);
                        cs[3] = (char) (cs[0] ^ 0x7e);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 47: {
                        char[] cs = new char[3];
                        cs[1] = (char) (0xffffea0d ^ 0xffffea51);
                        cs[0] = (char) (cs[1] ^ 0);
                        cs[2] = (char) (cs[0] ^ 0x73);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                        break;
                    }
                    case 92: {
                        char[] cs = new char[4];
                        cs[2] = (char) (0x880 ^ 0x8dc);
                        cs[1] = (char) (cs[2] ^ 0);
                        cs[3] = (char) (cs[1] ^ 0);
                        cs[0] = (char) (cs[3] ^ 0);
                        matcher.appendReplacement(buffer, new String(cs).intern());
                    }
                }
            }

            if (buffer != null) {
                // appendTail copies the text after the last match; without it the result would end
                // at the last replaced character.
                matcher.appendTail(buffer);
                value = buffer.toString();
            }
        }

        return value;
    }

}
