/*
 * Interface for writing a char, a string, raw text or a long value.
 */
package app.radix;

public interface ValueWriter {

  void writeChar(final char c);
  void writeString(final String value);
  void writeRaw(final String value);
  void writeLong(final long value);
};
