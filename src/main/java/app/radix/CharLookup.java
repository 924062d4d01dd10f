package app.radix;

/**
 * Lookups into the {@link Tables} byte and char tables; out-of-range input yields 0.
 */
public abstract class CharLookup {

  /**
   * Chars from '~' upward return 0.
   */
  public static final byte lookupByte(char c) {
    return c < '~' ? Tables.BYTES[c] : 0;
  }

  public static final char lookupChar(int b) {
    // b must be non-negative; 117 and above return 0.
    return b < 117 ? Tables.CHARS[b] : 0;
  }
}
