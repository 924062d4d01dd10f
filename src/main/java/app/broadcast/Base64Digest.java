/*
 * Hashes the given bytes with a digest algorithm whose name is assembled at runtime, then returns
 * the hash as URL-safe Base64 text with no padding or line breaks.
 */
package app.broadcast;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Base64Digest {
  public static String digestToBase64(byte[] value) {
    try {
      // The algorithm name is built one char at a time; each entry is XORed from a constant or
      // from an entry set earlier, so the order of these assignments matters.
      char[] chars = new char[7];
      chars[2] = (char) (0x7870 ^ 0x7831);
      chars[1] = (char) (chars[2] ^ 9);
      chars[0] = (char) (chars[2] ^ 0x12);
      chars[4] = (char) (chars[2] ^ 0x73);
      chars[3] = (char) (chars[0] ^ 0x7e);
      chars[6] = (char) (chars[4] ^ 4);
      chars[5] = (char) (chars[3] ^ 0x18);
      MessageDigest digest = MessageDigest.getInstance(new String(chars).intern());
      digest.update(value);
      // The URL_SAFE flag uses '-' and '_' in place of '+' and '/'.
      return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    } catch (NoSuchAlgorithmException excp) {
      // If the platform lacks the algorithm, an empty string is returned rather than an exception.
      return "";
    }
  }
}
