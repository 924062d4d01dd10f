/*
 * Reads typed values from an Android Bundle and writes one value into it. getBundleValue returns
 * the stored value when its class fits the requested type, returns the caller's default when the
 * key has no value, and otherwise throws with a message naming the key and both types.
 * putBundleValue stores a Double, a Long or any other object's string form under one fixed key
 * that it builds at run time.
 */
package app.strings;

import android.os.Bundle;

public abstract class BundleHelper {

    /**
     * Callers must pass a non-null bundle and desiredType, since both are dereferenced without
     * checks. The result is Object, so callers cast it to the type they asked for.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class<?> desiredType, Object defaultValue) {

        final Object value = bundle.get(key);

        // A missing key and a key mapped to null both yield defaultValue, so this method cannot
        // tell the two cases apart.
        if (value == null) {
            return defaultValue;
        }

        // Subtypes pass. Asking for Number when a Long is stored returns the Long, but asking for
        // Long when an Integer is stored falls through to the exception, because no numeric
        // widening is done.
        if (desiredType.isAssignableFrom(value.getClass())) {
            return value;
        }

        // These are the three format arguments in order: the key, the requested type's name and
        // the stored value's type's name. The message built below must consume them in that order.
        final Object[] formatArgs = {key, desiredType.getCanonicalName(), value.getClass().getCanonicalName()};
        // The message template is filled in one character at a time. Each assignment reads a slot
        // that an earlier line set, so reordering these lines changes the text.
        final char[] chars = new char[77];
        chars[76] = (char) (0xffff9a64 ^ 0xffff9a39);
        chars[9] = (char) (chars[76] ^ 0x32);
        chars[53] = (char) (chars[9] ^ 0x1f);
        chars[3] = (char) (chars[53] ^ 0x11);
        chars[2] = (char) (chars[53] ^ 6);
        chars[62] = (char) (chars[2] ^ 5);
        chars[42] = (char) (chars[76] ^ 0x2d);
        chars[12] = (char) (chars[3] ^ 8);
        chars[6] = (char) (chars[76] ^ 0x39);
        chars[57] = (char) (chars[42] ^ 0x15);
        chars[15] = (char) (chars[6] ^ 0xb);
        chars[73] = (char) (chars[42] ^ 0x2b);
        chars[17] = (char) (chars[9] ^ 0xe);
        chars[31] = (char) (chars[15] ^ 0x1b);
        chars[40] = (char) (chars[17] ^ 0x15);
        chars[48] = (char) (chars[62] ^ 0);
        chars[43] = (char) (chars[15] ^ 0xa);
        chars[45] = (char) (chars[15] ^ 0x4f);
        chars[49] = (char) (chars[62] ^ 0x54);
        chars[58] = (char) (chars[53] ^ 0x14);
        chars[56] = (char) (chars[58] ^ 0x10);
        chars[39] = (char) (chars[31] ^ 0x54);
        chars[71] = (char) (chars[3] ^ 0x12);
        chars[37] = (char) (chars[43] ^ 9);
        chars[20] = (char) (chars[42] ^ 5);
        chars[50] = (char) (chars[12] ^ 0x49);
        chars[23] = (char) (chars[58] ^ 0x16);
        chars[64] = (char) (chars[37] ^ 0x4c);
        chars[75] = (char) (chars[43] ^ 0x16);
        chars[29] = (char) (chars[12] ^ 0xc);
        chars[30] = (char) (chars[2] ^ 4);
        chars[41] = (char) (chars[37] ^ 0x15);
        chars[10] = (char) (chars[17] ^ 0xf);
        chars[59] = (char) (chars[76] ^ 0x7d);
        chars[4] = (char) (chars[43] ^ 9);
        chars[35] = (char) (chars[4] ^ 5);
        chars[51] = (char) (chars[37] ^ 9);
        chars[70] = (char) (chars[29] ^ 4);
        chars[65] = (char) (chars[35] ^ 0xb);
        chars[33] = (char) (chars[76] ^ 0x7d);
        chars[36] = (char) (chars[48] ^ 0x16);
        chars[34] = (char) (chars[70] ^ 7);
        chars[74] = (char) (chars[62] ^ 0x56);
        chars[19] = (char) (chars[10] ^ 0x4e);
        chars[22] = (char) (chars[51] ^ 0);
        chars[68] = (char) (chars[30] ^ 0x52);
        chars[7] = (char) (chars[9] ^ 0x4f);
        chars[21] = (char) (chars[43] ^ 0x16);
        chars[47] = (char) (chars[37] ^ 0x49);
        chars[61] = (char) (chars[57] ^ 0x40);
        chars[24] = (char) (chars[64] ^ 0);
        chars[32] = (char) (chars[45] ^ 0x59);
        chars[63] = (char) (chars[22] ^ 0x38);
        chars[28] = (char) (chars[3] ^ 0x11);
        chars[14] = (char) (chars[23] ^ 0x1b);
        chars[1] = (char) (chars[17] ^ 0xf);
        chars[44] = (char) (chars[15] ^ 0x41);
        chars[66] = (char) (chars[14] ^ 0x1c);
        chars[54] = (char) (chars[50] ^ 0x45);
        chars[0] = (char) (chars[29] ^ 0x2c);
        chars[69] = (char) (chars[1] ^ 0x19);
        chars[5] = (char) (chars[49] ^ 0x4e);
        chars[72] = (char) (chars[65] ^ 0x42);
        chars[46] = (char) (chars[57] ^ 0x42);
        chars[38] = (char) (chars[50] ^ 0x44);
        chars[55] = (char) (chars[33] ^ 0x43);
        chars[67] = (char) (chars[0] ^ 0x3d);
        chars[16] = (char) (chars[75] ^ 0x1d);
        chars[13] = (char) (chars[37] ^ 0x18);
        chars[18] = (char) (chars[24] ^ 0x4c);
        chars[27] = (char) (chars[66] ^ 0x1a);
        chars[8] = (char) (chars[9] ^ 0xc);
        chars[26] = (char) (chars[31] ^ 6);
        chars[11] = (char) (chars[71] ^ 0x17);
        chars[60] = (char) (chars[22] ^ 0x3e);
        chars[25] = (char) (chars[15] ^ 0x1f);
        chars[52] = (char) (chars[36] ^ 0x1d);

        // Throwing here, instead of returning the default, makes a type mismatch reach the caller
        // rather than being replaced by a value.
        throw new IllegalStateException(String.format(
                new String(chars).intern(),
                formatArgs)
        );

    }

    /**
     * Branch order matters only for the two numeric types. Every other value, including Integer
     * and Boolean, is stored as a String through toString, and a null value throws
     * NullPointerException there.
     */
    public static void putBundleValue(Bundle bundle, Object value) {

        // Each of the five key characters is derived from index 4, either directly or through
        // index 0, so index 4 must be set first.
        final char[] chars = new char[5];
        chars[4] = (char) (0xffff8eb2 ^ 0xffff8ed7);
        chars[0] = (char) (chars[4] ^ 0x13);
        chars[1] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[0] ^ 0x1a);
        chars[3] = (char) (chars[4] ^ 0x10);
        final String key = new String(chars).intern();

        if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else {
            bundle.putString(key, value.toString());
        }

    }

}
