/*
 * Wraps a string that has been lowercased with Locale.US, so equality, hashing and both text
 * checks ignore the case of the input. fromString rejects an empty string but passes null through
 * as a null result. isSpecial compares against a fixed 34-character text and startsWithPrefix
 * tests a fixed 27-character prefix; both are built on each call.
 */
package app.drive.fields;

import java.util.Locale;

import com.google.android.gms.common.internal.Preconditions;

public final class LowercaseToken {
   /**
    * The constructor sets this to the lowercased text; equals, hashCode and toString all use it.
    */
   public String value;

   public LowercaseToken(String text) {
      // Locale.US keeps the mapping independent of the device locale. For example, "TITLE" becomes
      // "title" even where a Turkish default locale would produce a dotless i.
      this.value = text.toLowerCase(Locale.US);
   }

   public static LowercaseToken fromString(String text) {
      boolean valid;
      // valid is false only for a non-null empty string: null gives true, "" gives false and "a"
      // gives true.
      if (text == null || !text.isEmpty()) {
         valid = true;
      } else {
         valid = false;
      }

      // An empty string throws IllegalArgumentException here.
      Preconditions.checkArgument(valid);
      // Null passes the check and yields null instead of a token.
      return text == null ? null : new LowercaseToken(text);
   }

   /**
    * Exact match against the stored text, so input that differed only in letter case before
    * lowercasing also matches.
    */
   public final boolean isSpecial() {
      String current = this.value;
      // The compared text is assembled at runtime from encoded characters
      char[] chars = new char[34];
      chars[5] = (char)(0x147e ^ 0x141d);
      chars[12] = (char)(chars[5] ^ 0x15);
      chars[2] = (char)(chars[5] ^ 0x13);
      chars[0] = (char)(chars[5] ^ 2);
      chars[4] = (char)(chars[5] ^ 0xa);
      chars[9] = (char)(chars[0] ^ 0xe);
      chars[25] = (char)(chars[5] ^ 0x13);
      chars[18] = (char)(chars[2] ^ 0x1f);
      chars[28] = (char)(chars[9] ^ 9);
      chars[30] = (char)(chars[0] ^ 0xd);
      chars[7] = (char)(chars[25] ^ 4);
      chars[27] = (char)(chars[30] ^ 0x42);
      chars[11] = (char)(chars[12] ^ 0x59);
      chars[19] = (char)(chars[2] ^ 0x17);
      chars[33] = (char)(chars[27] ^ 0x5c);
      chars[32] = (char)(chars[7] ^ 0x11);
      chars[24] = (char)(chars[2] ^ 0);
      chars[21] = (char)(chars[30] ^ 9);
      chars[10] = (char)(chars[33] ^ 0x1c);
      chars[31] = (char)(chars[27] ^ 0x4a);
      chars[20] = (char)(chars[7] ^ 0x18);
      chars[14] = (char)(chars[20] ^ 8);
      chars[15] = (char)(chars[10] ^ 0x40);
      chars[29] = (char)(chars[9] ^ 0);
      chars[3] = (char)(chars[5] ^ 0xf);
      chars[23] = (char)(chars[2] ^ 0x11);
      chars[17] = (char)(chars[3] ^ 3);
      chars[1] = (char)(chars[15] ^ 0x5e);
      chars[22] = (char)(chars[10] ^ 0x43);
      chars[16] = (char)(chars[14] ^ 3);
      chars[13] = (char)(chars[3] ^ 2);
      chars[8] = (char)(chars[29] ^ 6);
      chars[6] = (char)(chars[29] ^ 0xe);
      chars[26] = (char)(chars[14] ^ 0x17);
      // The result depends only on content, since String.equals compares characters.
      return current.equals(new String(chars).intern());
   }

   public final boolean startsWithPrefix() {
      String current = this.value;
      // The prefix is assembled at runtime from encoded characters
      char[] chars = new char[27];
      chars[20] = (char)(0xffffa517 ^ 0xffffa57b);
      chars[3] = (char)(chars[20] ^ 0);
      chars[21] = (char)(chars[20] ^ 9);
      chars[23] = (char)(chars[21] ^ 4);
      chars[18] = (char)(chars[21] ^ 0xa);
      chars[11] = (char)(chars[23] ^ 0x4e);
      chars[14] = (char)(chars[23] ^ 5);
      chars[22] = (char)(chars[3] ^ 0x41);
      chars[12] = (char)(chars[20] ^ 0x1a);
      chars[17] = (char)(chars[21] ^ 0xa);
      chars[7] = (char)(chars[17] ^ 0x1b);
      chars[13] = (char)(chars[14] ^ 0xa);
      chars[4] = (char)(chars[12] ^ 0x1f);
      chars[19] = (char)(chars[18] ^ 8);
      chars[16] = (char)(chars[14] ^ 3);
      chars[0] = (char)(chars[21] ^ 4);
      chars[10] = (char)(chars[16] ^ 9);
      chars[8] = (char)(chars[20] ^ 5);
      chars[15] = (char)(chars[16] ^ 0x49);
      chars[24] = (char)(chars[11] ^ 0x5f);
      chars[25] = (char)(chars[16] ^ 0x17);
      chars[5] = (char)(chars[0] ^ 2);
      chars[6] = (char)(chars[19] ^ 6);
      chars[26] = (char)(chars[0] ^ 0x12);
      chars[2] = (char)(chars[26] ^ 3);
      chars[9] = (char)(chars[2] ^ 0x1f);
      chars[1] = (char)(chars[17] ^ 0x1f);
      // startsWith is case-sensitive, but the stored value is already lowercase.
      return current.startsWith(new String(chars).intern());
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else {
         label29: {
            // Requires the exact LowercaseToken class; null and any other type give false.
            if (other != null && other.getClass() == LowercaseToken.class) {
               LowercaseToken token = (LowercaseToken)other;
               String current = this.value;
               // Tokens built from "Foo" and "FOO" compare equal because both store "foo".
               if (current.equals(token.value)) {
                  result = true;
                  break label29;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Agrees with equals because both depend on value alone.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
