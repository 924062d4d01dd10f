/*
 * Wraps an integer error code in an ApiException whose Status carries the code plus a message
 * formatted from it. formatStatusMessage builds that message from the code and
 * StringPool.lookup(code), using a pattern assembled character by character and the default
 * locale. Because Java requires the super call to come first, the zero check runs only after super
 * returns. The message is therefore formatted even for a code that is then rejected.
 */
package updateinfo;

import app.strings2.StringPool;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

import java.util.Locale;

/**
 * Exception carrying a {@link Status} built from the given error code. An error code of 0 results
 * in an {@link IllegalArgumentException}.
 */
public class ApiErrorException extends ApiException {
  /**
   * Because the constructor throws when the code is 0, no ApiErrorException with that code ever
   * reaches a caller. The Status built just before is discarded.
   */
  public ApiErrorException(int errorCode) {
    super(new Status(errorCode, formatStatusMessage(errorCode)));
    if (errorCode == 0) {
      // Built only on the rejection path. The chain starts from one fixed constant, and each later
      // character is XORed from one set earlier, so the order of the assignments must be kept.
      char[] messageChars = new char[26];
      messageChars[21] = (char) (0xffffcf39 ^ 0xffffcf5b);
      messageChars[23] = (char) (messageChars[21] ^ 0x42);
      messageChars[11] = (char) (messageChars[23] ^ 0x48);
      messageChars[8] = (char) (messageChars[21] ^ 7);
      messageChars[15] = (char) (messageChars[11] ^ 0xc);
      messageChars[12] = (char) (messageChars[8] ^ 0xa);
      messageChars[9] = (char) (messageChars[11] ^ 0x48);
      messageChars[1] = (char) (messageChars[8] ^ 0x17);
      messageChars[0] = (char) (messageChars[12] ^ 0xa);
      messageChars[16] = (char) (messageChars[1] ^ 0x52);
      messageChars[4] = (char) (messageChars[23] ^ 0x52);
      messageChars[14] = (char) (messageChars[0] ^ 9);
      messageChars[10] = (char) (messageChars[1] ^ 1);
      messageChars[22] = (char) (messageChars[12] ^ 0xa);
      messageChars[18] = (char) (messageChars[0] ^ 0xa);
      messageChars[6] = (char) (messageChars[9] ^ 0x4f);
      messageChars[3] = (char) (messageChars[9] ^ 0x4f);
      messageChars[24] = (char) (messageChars[11] ^ 0x58);
      messageChars[7] = (char) (messageChars[0] ^ 1);
      messageChars[20] = (char) (messageChars[6] ^ 0x4f);
      messageChars[5] = (char) (messageChars[10] ^ 0x30);
      messageChars[17] = (char) (messageChars[12] ^ 1);
      messageChars[25] = (char) (messageChars[12] ^ 0x41);
      messageChars[13] = (char) (messageChars[23] ^ 0x55);
      messageChars[19] = (char) (messageChars[0] ^ 0x11);
      messageChars[2] = (char) (messageChars[25] ^ 0x5c);
      throw new IllegalArgumentException(new String(messageChars).intern());
    }
  }

  /**
   * Formats two arguments, the numeric code and its StringPool entry. Any locale-sensitive
   * conversion in the pattern follows the device's default locale rather than a fixed one.
   */
  private static String formatStatusMessage(int errorCode) {
    Locale locale = Locale.getDefault();
    Object[] formatArgs = {errorCode, StringPool.lookup(errorCode)};
    // The pattern is rebuilt on every call. formatChars[8] comes from a constant, and each later
    // slot is XORed from a slot already set.
    char[] formatChars = new char[21];
    formatChars[8] = (char) (0x436c ^ 0x4329);
    formatChars[1] = (char) (formatChars[8] ^ 0x2b);
    formatChars[9] = (char) (formatChars[8] ^ 0x37);
    formatChars[13] = (char) (formatChars[9] ^ 0x5a);
    formatChars[12] = (char) (formatChars[8] ^ 0x37);
    formatChars[6] = (char) (formatChars[1] ^ 2);
    formatChars[18] = (char) (formatChars[6] ^ 0x4c);
    formatChars[19] = (char) (formatChars[13] ^ 0xd);
    formatChars[17] = (char) (formatChars[1] ^ 0x54);
    formatChars[11] = (char) (formatChars[9] ^ 0x1d);
    formatChars[20] = (char) (formatChars[9] ^ 1);
    formatChars[4] = (char) (formatChars[18] ^ 0x41);
    formatChars[5] = (char) (formatChars[11] ^ 3);
    formatChars[2] = (char) (formatChars[8] ^ 0x36);
    formatChars[10] = (char) (formatChars[6] ^ 0x1e);
    formatChars[16] = (char) (formatChars[9] ^ 0x5b);
    formatChars[15] = (char) (formatChars[17] ^ 0x5e);
    formatChars[3] = (char) (formatChars[8] ^ 0x31);
    formatChars[7] = (char) (formatChars[12] ^ 0x52);
    formatChars[14] = (char) (formatChars[20] ^ 0x56);
    formatChars[0] = (char) (formatChars[18] ^ 0x69);
    return String.format(locale, new String(formatChars).intern(), formatArgs);
  }
}
