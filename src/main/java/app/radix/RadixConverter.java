package app.radix;

/**
 * Converts a {@code long} to a string in the given radix, printing negative
 * values as unsigned 64-bit numbers.
 */
public abstract class RadixConverter {

  /**
   * Zero returns a fixed one-character string before the sign checks.
   */
  public static String toRadixString(long v, int radix) {
    if (v == 0) {
      char[] chars = {(char) (0xa56 ^ 0xa66)};
      return new String(chars).intern();
    }
    if (v > 0) return Long.toString(v, radix);

    // Clamp before the power-of-two test, since radix 0 would otherwise pass it.
    if (radix < 2 || radix > 36) radix = 10;

    int cur = 64;
    // 64 slots fit the longest output: a negative value in radix 2.
    char[] buf = new char[64];

    if ((radix & (radix - 1)) == 0) {
      // power-of-two radix: bit masking
      int shift = Integer.numberOfTrailingZeros(radix);
      int mask = radix - 1;
      do {
        buf[--cur] = Character.forDigit((int) v & mask, radix);
        v >>>= shift;
      } while (v != 0);
    } else {
      long q;
      if ((radix & 1) == 0) {
        // even radix: halve then deal with the residue separately
        q = (v >>> 1) / (radix >>> 1);
      } else {
        q = Long.divideUnsigned(v, radix);
      }
      buf[--cur] = Character.forDigit((int) (v - q * radix), radix);
      while (q > 0) {
        buf[--cur] = Character.forDigit((int) (q % radix), radix);
        q /= radix;
      }
    }
    return new String(buf, cur, 64 - cur);
  }
}
