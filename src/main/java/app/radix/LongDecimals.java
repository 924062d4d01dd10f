package app.radix;

/**
 * Formats a {@code long} in base 10 using {@link RadixFormatter}.
 */
public abstract class LongDecimals {

  /**
   * Negative values come out unsigned, e.g. -1 prints 18446744073709551615.
   */
  public static String toDecimalString(long v) {
    return RadixFormatter.toRadixString(v, 10);
  }
}
