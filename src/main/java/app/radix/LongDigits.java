package app.radix;

/**
 * Formats a {@code long} in base 10 using {@link RadixEncoder}.
 */
public abstract class LongDigits {

  /**
   * Prints negatives as unsigned: -1 becomes 18446744073709551615 here.
   */
  public static String toDecimalString(long v) {
    return RadixEncoder.toRadixString(v, 10);
  }
}
