/*
 * Rounds a double to the nearest long with Math.round, except that NaN raises
 * IllegalArgumentException instead of becoming the 0 that Math.round returns for it.
 */
package util.math;

public class MathUtils extends DataTransformer {
    /**
     * Ties round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. Infinities and
     * out-of-range values clamp to Long.MIN_VALUE or Long.MAX_VALUE rather than failing.
     */
    public static long roundToLong(double d) {
        if (!Double.isNaN(d)) {
            return Math.round(d);
        }
        char[] chars = new char[23];
        chars[18] = (char) (0x2ec ^ 0x28d);
        chars[12] = (char) (chars[18] ^ 0x41);
        chars[3] = (char) (chars[18] ^ 0xf);
        chars[20] = (char) (chars[12] ^ 0x55);
        chars[9] = (char) (chars[12] ^ 0x55);
        chars[5] = (char) (chars[9] ^ 1);
        chars[10] = (char) (chars[5] ^ 0x1a);
        chars[8] = (char) (chars[10] ^ 1);
        chars[2] = (char) (chars[9] ^ 0x1b);
        chars[19] = (char) (chars[8] ^ 3);
        chars[17] = (char) (chars[12] ^ 0x56);
        chars[0] = (char) (chars[10] ^ 0x2d);
        chars[7] = (char) (chars[17] ^ 4);
        chars[21] = (char) (chars[0] ^ 0x26);
        chars[14] = (char) (chars[20] ^ 0x14);
        chars[22] = (char) (chars[9] ^ 0x5b);
        chars[16] = (char) (chars[12] ^ 0);
        chars[4] = (char) (chars[20] ^ 0x1a);
        chars[6] = (char) (chars[8] ^ 0x4f);
        chars[11] = (char) (chars[12] ^ 0x44);
        chars[13] = (char) (chars[4] ^ 0x21);
        chars[1] = (char) (chars[8] ^ 0xe);
        chars[15] = (char) (chars[14] ^ 0x2f);
        String message = new String(chars).intern();
        // Only NaN reaches this throw.
        throw new IllegalArgumentException(message);
    }
}
