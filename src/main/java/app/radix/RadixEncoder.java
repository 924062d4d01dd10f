/*
 * Formats a long in radix 2 to 36 and treats negatives as unsigned 64-bit values. Zero yields a
 * fixed one-character string and positives go to Long.toString. Only negatives replace a bad radix
 * with 10 and fill the right-aligned buffer.
 */
package app.radix;

/**
 * Converts a {@code long} to a string in the given radix, printing negative
 * values as unsigned 64-bit numbers.
 */
public abstract class RadixEncoder {

  public static String toRadixString(long v, int radix) {
    if (v == 0) {
      char[] chars = {(char) (0xffffb8e9 ^ 0xffffb8d9)};
      return new String(chars).intern();
    }
    if (v > 0) return Long.toString(v, radix);

    if (radix < 2 || radix > 36) radix = 10;

    int pos = 64;
    char[] buf = new char[64];

    // Power-of-two radix: for example, radix 16 turns -1 into sixteen 'f' digits through mask 15
    // and unsigned shifts of 4.
    if ((radix & (radix - 1)) == 0) {
      int shift = Integer.numberOfTrailingZeros(radix);
      int mask = radix - 1;
      do {
        buf[--pos] = Character.forDigit((int) v & mask, radix);
        v >>>= shift;
      } while (v != 0);
    } else {
      long q;
      if ((radix & 1) == 0) {
        q = (v >>> 1) / (radix >>> 1);
      } else {
        q = Long.divideUnsigned(v, radix);
      }
      buf[--pos] = Character.forDigit((int) (v - q * radix), radix);
      while (q > 0) {
        buf[--pos] = Character.forDigit((int) (q % radix), radix);
        q /= radix;
      }
    }
    return new String(buf, pos, 64 - pos);
  }
}
