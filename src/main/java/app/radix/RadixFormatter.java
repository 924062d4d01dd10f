/*
 * Formats a long in radix 2 to 36 and reads negatives as unsigned 64-bit values. Zero returns a
 * fixed one-character string and positives use Long.toString. Only negatives fall back to radix 10
 * for a bad radix and fill the digits array from the right.
 */
package app.radix;

/**
 * Converts a {@code long} to a string in the given radix, printing negative
 * values as unsigned 64-bit numbers.
 */
public abstract class RadixFormatter {

  public static String toRadixString(long v, int radix) {
    if (v == 0) {
      char[] chars = {(char) (0xffff864a ^ 0xffff867a)};
      return new String(chars).intern();
    }
    if (v > 0) return Long.toString(v, radix);

    if (radix < 2 || radix > 36) radix = 10;

    int index = 64;
    char[] digits = new char[64];

    if ((radix & (radix - 1)) == 0) {
      int shift = Integer.numberOfTrailingZeros(radix);
      int mask = radix - 1;
      do {
        digits[--index] = Character.forDigit((int) v & mask, radix);
        v >>>= shift;
      } while (v != 0);
    } else {
      long q;
      if ((radix & 1) == 0) {
        // Halving both operands gives the unsigned quotient: v = -1 with radix 10 gives q =
        // 1844674407370955161, and v - q*10 wraps to the final digit 5.
        q = (v >>> 1) / (radix >>> 1);
      } else {
        q = Long.divideUnsigned(v, radix);
      }
      digits[--index] = Character.forDigit((int) (v - q * radix), radix);
      while (q > 0) {
        digits[--index] = Character.forDigit((int) (q % radix), radix);
        q /= radix;
      }
    }
    return new String(digits, index, 64 - index);
  }
}
