/*
 * Answers membership questions on int and Object arrays and writes arrays of several element types
 * into a caller's StringBuilder. A null array counts as empty in the two contains methods. In the
 * append methods a null array throws a NullPointerException. Each appender puts a one-character
 * separator before every element after the first. Nothing is written before the first element or
 * after the last, and an empty array adds nothing. appendStrings also wraps each element in a
 * second one-character delimiter.
 */
package app.platform;

import com.google.android.gms.common.internal.Objects;

public abstract class ArrayUtils {

    public static boolean containsInt(int[] arr, int i) {
        // A null array means "not found" rather than an error. The linear scan returns on the
        // first equal slot.
        if (arr == null) {
            return false;
        }
        for (int index = 0; index < arr.length; index++) {
            if (arr[index] == i) {
                return true;
            }
        }

        return false;
    }

    public static boolean containsObject(Object[] values, Object value) {
        // Turning a null array into length 0 skips the loop, so containsObject(null, x) returns
        // false for any x.
        int length = values != null ? values.length : 0;
        for (int i = 0; i < length; i++) {
            if (Objects.equal(values[i], value)) {
                if (i >= 0) {
                    return true;
                }
                return false;
            }

        }

        return false;
    }

    public static void appendDoubles(StringBuilder sb, double[] values) {
        // For {1.5, 2.0} the builder gets 1.5, the separator, then 2.0. With a single element no
        // separator is written.
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                // The separator is rebuilt on every pass from two int constants. The (char) cast
                // keeps only the low 16 bits of the XOR, and intern() hands back the pooled
                // instance for that content.
                char[] chars = new char[1];
                chars[0] = (char)(0xffffa9a8 ^ 0xffffa984);
                sb.append(new String(chars).intern());
            }
            sb.append(values[i]);
        }
    }

    public static void appendFloats(StringBuilder sb, float[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                char[] chars = new char[1];
                chars[0] = (char)(0x20e6 ^ 0x20ca);
                sb.append(new String(chars).intern());
            }
            sb.append(values[i]);
        }
    }

    public static void appendInts(StringBuilder sb, int[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                char[] chars = new char[1];
                chars[0] = (char)(0x7623 ^ 0x760f);
                sb.append(new String(chars).intern());
            }
            sb.append(values[i]);
        }
    }

    public static void appendLongs(StringBuilder sb, long[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                char[] chars = new char[1];
                chars[0] = (char)(0x37d ^ 0x351);
                sb.append(new String(chars).intern());
            }
            sb.append(values[i]);
        }
    }

    public static void appendObjects(StringBuilder sb, Object[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                char[] chars = new char[1];
                chars[0] = (char)(0x39fd ^ 0x39d1);
                sb.append(new String(chars).intern());
            }
            // StringBuilder.append(Object) goes through String.valueOf, so a null element is
            // written as the text "null".
            sb.append(values[i]);
        }
    }

    public static void appendBooleans(StringBuilder sb, boolean[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                char[] chars = new char[1];
                chars[0] = (char)(0x4e83 ^ 0x4eaf);
                sb.append(new String(chars).intern());
            }
            sb.append(values[i]);
        }
    }

    public static void appendStrings(StringBuilder sb, String[] values) {
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                char[] chars = new char[1];
                chars[0] = (char)(0xffff907d ^ 0xffff9051);
                sb.append(new String(chars).intern());
            }
            // The same interned delimiter is appended on both sides of each element. So {"a", "b"}
            // becomes delimiter, a, delimiter, separator, delimiter, b, delimiter.
            char[] chars = new char[1];
            chars[0] = (char)(0x49eb ^ 0x49c9);
            String local = new String(chars).intern();
            sb.append(local);
            // A null element is written as "null" between the two delimiters.
            sb.append(values[i]);
            sb.append(local);
        }
    }
}
