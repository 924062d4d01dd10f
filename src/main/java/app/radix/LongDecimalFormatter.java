package app.radix;

/**
 * Formats a {@code long} in base 10 using {@link RadixConverter}.
 */
public abstract class LongDecimalFormatter {

  /**
   * Negative input prints unsigned, e.g. -1 gives 18446744073709551615.
   */
  public static String toDecimalString(long v) {
    return RadixConverter.toRadixString(v, 10);
  }
}
