/*
 * Appends a HashMap's entries to a StringBuilder as one delimited block: an opening mark, then
 * each key and value wrapped in fixed marks and split by a separator, then a closing mark. Each
 * mark comes from a small helper that rebuilds and interns its string on every call.
 */
package app.platform;

import java.util.HashMap;
import java.util.Set;

public abstract class QueryBuilder {

    public static void appendEntries(StringBuilder builder, HashMap map) {
        String separator = getSeparator();
        builder.append(separator);

        boolean first = true;

        // Keys and values are cast to String, so a non-String entry throws ClassCastException.
        // Entry order follows HashMap iteration, which is unspecified.
        for (String key : (Set<String>) map.keySet()) {
            // The separator goes before every entry but the first, so n entries get n - 1
            // separators, and an empty map yields just the opening and closing marks.
            if (first) {
                first = false;
            } else {
                builder.append(getSeparator2());
            }

            String value = (String) map.get(key);

            builder.append(getSeparator3());
            builder.append(key);
            builder.append(getSeparator4());

            // A null value is written as a fixed token without wrapping marks. For one key a with
            // a null value, the output is opening, mark, a, key-value mark, null token, closing.
            if (value == null) {
                builder.append(getNullValue());
            } else {
                builder.append(getSeparator3());
                builder.append(value);
                builder.append(getSeparator3());
            }
        }

        String closing = getClosing();
        builder.append(closing);
    }

    private static String getSeparator() {
        char[] cs = {(char) (0x2d54 ^ 0x2d2f)};
        return new String(cs).intern();
    }

    private static String getSeparator2() {
        char[] cs = {(char) (0xffffc1a9 ^ 0xffffc185)};
        return new String(cs).intern();
    }

    private static String getSeparator3() {
        char[] cs = {(char) (0xffffb873 ^ 0xffffb851)};
        return new String(cs).intern();
    }

    private static String getSeparator4() {
        char[] cs = new char[2];
        cs[0] = (char) (0x1355 ^ 0x1377);
        cs[1] = (char) (cs[0] ^ 0x18);
        return new String(cs).intern();
    }

    private static String getClosing() {
        char[] cs = {(char) (0xffffbdbe ^ 0xffffbdc3)};
        return new String(cs).intern();
    }

    private static String getNullValue() {
        // All four characters derive from cs[0], so it must be set first.
        char[] cs = new char[4];
        cs[0] = (char) (0xffffdba8 ^ 0xffffdbc6);
        cs[3] = (char) (cs[0] ^ 2);
        cs[2] = (char) (cs[3] ^ 0);
        cs[1] = (char) (cs[3] ^ 0x19);
        return new String(cs).intern();
    }
}
