/*
 * Decides whether the package named by a string from decodeChars is installed, enabled and signed
 * with an accepted certificate. isAppSignatureValid looks the package up through the
 * PackageManager and reads its signatures. It turns each signature into a string with
 * Base64Digest.digestToBase64 and compares that string with one assembled at run time from a char
 * array. A second expected string is tried only when Build.TAGS contains one of two other
 * assembled strings. Every string here, the logger tag included, is built the same way: one char
 * comes from XORing two constants, each further char from XORing an already set char with a small
 * constant, and the array then becomes an interned String. The class keeps no mutable state, so
 * calls need no particular order.
 */
package app.broadcast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

/**
 * Abstract with only static members, so it cannot be instantiated directly and callers use
 * isAppSignatureValid as a plain static method.
 */
public abstract class SignatureVerifier {
  /**
   * Shared logger, created once when the class initializes; only the empty-signature branch of
   * isAppSignatureValid writes to it.
   */
  public static final TaggedLogger reporter;

  static {
    // All 25 slots are filled in a fixed dependency order: slot 9 is seeded from a constant XOR,
    // and each later assignment reads only slots already set above it, so reordering these lines
    // would read zero chars and change the text.
    char[] tagChars = new char[25];
    tagChars[9] = (char) (0xffff8387 ^ 0xffff83e2);
    tagChars[2] = (char) (tagChars[9] ^ 0xa);
    tagChars[4] = (char) (tagChars[2] ^ 0xa);
    tagChars[24] = (char) (tagChars[9] ^ 0x16);
    tagChars[8] = (char) (tagChars[24] ^ 0x25);
    tagChars[12] = (char) (tagChars[9] ^ 3);
    tagChars[7] = (char) (tagChars[12] ^ 0x1f);
    tagChars[21] = (char) (tagChars[4] ^ 0x11);
    tagChars[17] = (char) (tagChars[2] ^ 6);
    tagChars[18] = (char) (tagChars[24] ^ 0x1c);
    tagChars[19] = (char) (tagChars[18] ^ 1);
    tagChars[16] = (char) (tagChars[12] ^ 0x12);
    tagChars[1] = (char) (tagChars[4] ^ 0xd);
    tagChars[13] = (char) (tagChars[1] ^ 1);
    tagChars[22] = (char) (tagChars[9] ^ 0xc);
    tagChars[3] = (char) (tagChars[2] ^ 1);
    tagChars[20] = (char) (tagChars[16] ^ 0x21);
    tagChars[11] = (char) (tagChars[8] ^ 0x3f);
    tagChars[14] = (char) (tagChars[7] ^ 0x1a);
    tagChars[10] = (char) (tagChars[13] ^ 0x1b);
    tagChars[23] = (char) (tagChars[21] ^ 0x18);
    tagChars[15] = (char) (tagChars[10] ^ 0x13);
    tagChars[6] = (char) (tagChars[3] ^ 5);
    tagChars[5] = (char) (tagChars[18] ^ 0x1c);
    tagChars[0] = (char) (tagChars[1] ^ 0x38);
    // intern() returns the pooled canonical instance, so equal strings share one object; this
    // string is the only input the TaggedLogger constructor receives here.
    reporter = new TaggedLogger(new String(tagChars).intern());
  }

  /**
   * Returns true as soon as one signing certificate matches an accepted string. It returns false
   * when the package is missing, is disabled, reports no signatures, or none of its certificates
   * match. The context is used only for its PackageManager, so a null context throws
   * NullPointerException on the first call.
   */
  public static boolean isAppSignatureValid(Context context) {

    // The package name comes from decodeChars, which gets a compile-time constant expression; only
    // the low 16 bits of that int affect the result, because decodeChars casts its XOR to char.
    String packageName = new String(
      decodeChars(121 - 1370286341 ^ 0xe1af881c)
    ).intern();

    ApplicationInfo appInfo;
    Signature[] signatures;
    try {
      // Flags value 0 asks only for the base ApplicationInfo; a package that is not installed
      // throws NameNotFoundException, which is caught below.
      appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
      // A disabled package is rejected before its signatures are read at all.
      if (!appInfo.enabled) {
        return false;
      }

      // A second lookup is needed because the signatures live on PackageInfo, not ApplicationInfo,
      // and GET_SIGNATURES is what populates that array.
      signatures = context.getPackageManager()
        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        .signatures;
    } catch (PackageManager.NameNotFoundException e) {
      // Any lookup failure becomes false instead of propagating, so callers only ever see a
      // boolean.
      return false;
    }

    // Null and empty arrays are treated alike: with no certificate to compare, a warning is logged
    // and the check fails.
    if (signatures == null || signatures.length == 0) {
      // Builds an 80-char message the same way as the other strings: it is seeded at slot 62 and
      // filled by XOR chains, and each line reads only slots set earlier, so the order matters.
      char[] messageChars = new char[80];
      messageChars[62] = (char) (0x35c ^ 0x37c);
      messageChars[7] = (char) (messageChars[62] ^ 0x59);
      messageChars[32] = (char) (messageChars[62] ^ 0xd);
      messageChars[46] = (char) (messageChars[62] ^ 0x46);
      messageChars[70] = (char) (messageChars[46] ^ 9);
      messageChars[75] = (char) (messageChars[62] ^ 0x52);
      messageChars[54] = (char) (messageChars[70] ^ 0x1f);
      messageChars[65] = (char) (messageChars[62] ^ 0x55);
      messageChars[77] = (char) (messageChars[7] ^ 0x1f);
      messageChars[26] = (char) (messageChars[46] ^ 1);
      messageChars[4] = (char) (messageChars[46] ^ 3);
      messageChars[31] = (char) (messageChars[54] ^ 0x5d);
      messageChars[15] = (char) (messageChars[7] ^ 0x1c);
      messageChars[6] = (char) (messageChars[7] ^ 0x12);
      messageChars[41] = (char) (messageChars[54] ^ 9);
      messageChars[3] = (char) (messageChars[75] ^ 0x1c);
      messageChars[60] = (char) (messageChars[6] ^ 0xe);
      messageChars[47] = (char) (messageChars[60] ^ 0x48);
      messageChars[24] = (char) (messageChars[3] ^ 0x1d);
      messageChars[25] = (char) (messageChars[60] ^ 0xc);
      messageChars[40] = (char) (messageChars[41] ^ 0x15);
      messageChars[44] = (char) (messageChars[31] ^ 0x48);
      messageChars[67] = (char) (messageChars[54] ^ 0x14);
      messageChars[29] = (char) (messageChars[65] ^ 0x11);
      messageChars[63] = (char) (messageChars[75] ^ 0x31);
      messageChars[74] = (char) (messageChars[6] ^ 0xe);
      messageChars[49] = (char) (messageChars[46] ^ 0x13);
      messageChars[57] = (char) (messageChars[6] ^ 0);
      messageChars[35] = (char) (messageChars[62] ^ 0x4f);
      messageChars[27] = (char) (messageChars[35] ^ 1);
      messageChars[20] = (char) (messageChars[7] ^ 0x17);
      messageChars[28] = (char) (messageChars[74] ^ 0);
      messageChars[38] = (char) (messageChars[28] ^ 0xc);
      messageChars[12] = (char) (messageChars[57] ^ 0);
      messageChars[45] = (char) (messageChars[63] ^ 0x2f);
      messageChars[58] = (char) (messageChars[62] ^ 0x41);
      messageChars[21] = (char) (messageChars[70] ^ 0);
      messageChars[8] = (char) (messageChars[4] ^ 0x45);
      messageChars[18] = (char) (messageChars[44] ^ 0x16);
      messageChars[66] = (char) (messageChars[7] ^ 0x15);
      messageChars[72] = (char) (messageChars[74] ^ 0x45);
      messageChars[13] = (char) (messageChars[60] ^ 4);
      messageChars[78] = (char) (messageChars[70] ^ 0x16);
      messageChars[50] = (char) (messageChars[72] ^ 0x49);
      messageChars[68] = (char) (messageChars[75] ^ 0x52);
      messageChars[42] = (char) (messageChars[57] ^ 0x4b);
      messageChars[5] = (char) (messageChars[32] ^ 0x5e);
      messageChars[71] = (char) (messageChars[13] ^ 0x15);
      messageChars[64] = (char) (messageChars[62] ^ 0x4f);
      messageChars[52] = (char) (messageChars[45] ^ 0x18);
      messageChars[76] = (char) (messageChars[38] ^ 0);
      messageChars[23] = (char) (messageChars[58] ^ 0x41);
      messageChars[48] = (char) (messageChars[13] ^ 3);
      messageChars[53] = (char) (messageChars[67] ^ 0x44);
      messageChars[69] = (char) (messageChars[67] ^ 0xa);
      messageChars[1] = (char) (messageChars[63] ^ 0x2b);
      messageChars[2] = (char) (messageChars[49] ^ 0x1a);
      messageChars[33] = (char) (messageChars[32] ^ 0xd);
      messageChars[19] = (char) (messageChars[38] ^ 0x49);
      messageChars[16] = (char) (messageChars[75] ^ 0x52);
      messageChars[36] = (char) (messageChars[58] ^ 0x12);
      messageChars[51] = (char) (messageChars[50] ^ 5);
      messageChars[55] = (char) (messageChars[3] ^ 0xf);
      messageChars[56] = (char) (messageChars[76] ^ 0xa);
      messageChars[10] = (char) (messageChars[4] ^ 4);
      messageChars[37] = (char) (messageChars[4] ^ 0x16);
      messageChars[59] = (char) (messageChars[21] ^ 8);
      messageChars[0] = (char) (messageChars[44] ^ 0x35);
      messageChars[73] = (char) (messageChars[37] ^ 5);
      messageChars[34] = (char) (messageChars[68] ^ 0x50);
      messageChars[39] = (char) (messageChars[28] ^ 7);
      messageChars[43] = (char) (messageChars[3] ^ 0x1d);
      messageChars[9] = (char) (messageChars[34] ^ 0);
      messageChars[17] = (char) (messageChars[31] ^ 0x44);
      messageChars[79] = (char) (messageChars[50] ^ 0x47);
      messageChars[61] = (char) (messageChars[72] ^ 0xe);
      messageChars[14] = (char) (messageChars[45] ^ 0xb);
      messageChars[30] = (char) (messageChars[25] ^ 0x49);
      messageChars[11] = (char) (messageChars[13] ^ 2);
      messageChars[22] = (char) (messageChars[69] ^ 0x1a);
      // No format arguments are supplied, only the message itself.
      reporter.logWarning(new String(messageChars).intern(), new Object[0]);
      return false;
    }

    // Walks the certificates in array order; a match on any one is enough, so a package with
    // several signers passes if any signer is accepted.
    for (int i = 0, l = signatures.length; i < l; ++i) {
      // Each certificate's encoded bytes become a string, so the comparisons below use
      // String.equals rather than byte-array checks.
      String appSignature = Base64Digest.digestToBase64(signatures[i].toByteArray());

      // The expected primary value is rebuilt on every pass of the loop: 43 chars, seeded at slot
      // 29 and filled by XOR chains that depend on earlier slots.
      char[] signatureChars = new char[43];
      signatureChars[29] = (char) (0x77fb ^ 0x779f);
      signatureChars[34] = (char) (signatureChars[29] ^ 0x27);
      signatureChars[2] = (char) (signatureChars[29] ^ 0x55);
      signatureChars[37] = (char) (signatureChars[34] ^ 0x3a);
      signatureChars[8] = (char) (signatureChars[37] ^ 0x33);
      signatureChars[14] = (char) (signatureChars[34] ^ 0x16);
      signatureChars[3] = (char) (signatureChars[34] ^ 0x30);
      signatureChars[42] = (char) (signatureChars[3] ^ 0x3e);
      signatureChars[22] = (char) (signatureChars[42] ^ 0x79);
      signatureChars[36] = (char) (signatureChars[42] ^ 0x2c);
      signatureChars[0] = (char) (signatureChars[22] ^ 0xc);
      signatureChars[9] = (char) (signatureChars[29] ^ 7);
      signatureChars[38] = (char) (signatureChars[2] ^ 0);
      signatureChars[16] = (char) (signatureChars[0] ^ 0x6a);
      signatureChars[10] = (char) (signatureChars[29] ^ 0x17);
      signatureChars[40] = (char) (signatureChars[14] ^ 0x67);
      signatureChars[11] = (char) (signatureChars[16] ^ 0x3e);
      signatureChars[15] = (char) (signatureChars[40] ^ 0x48);
      signatureChars[32] = (char) (signatureChars[42] ^ 0xf);
      signatureChars[26] = (char) (signatureChars[36] ^ 0x54);
      signatureChars[17] = (char) (signatureChars[34] ^ 0x30);
      signatureChars[13] = (char) (signatureChars[34] ^ 0x74);
      signatureChars[41] = (char) (signatureChars[8] ^ 0x7e);
      signatureChars[35] = (char) (signatureChars[16] ^ 0x26);
      signatureChars[23] = (char) (signatureChars[13] ^ 0x40);
      signatureChars[20] = (char) (signatureChars[0] ^ 0x74);
      signatureChars[5] = (char) (signatureChars[40] ^ 2);
      signatureChars[25] = (char) (signatureChars[5] ^ 0x7f);
      signatureChars[7] = (char) (signatureChars[32] ^ 0x12);
      signatureChars[30] = (char) (signatureChars[3] ^ 0x5e);
      signatureChars[21] = (char) (signatureChars[3] ^ 0x45);
      signatureChars[31] = (char) (signatureChars[0] ^ 0x6a);
      signatureChars[1] = (char) (signatureChars[30] ^ 0x7d);
      signatureChars[19] = (char) (signatureChars[0] ^ 0x60);
      signatureChars[4] = (char) (signatureChars[1] ^ 7);
      signatureChars[28] = (char) (signatureChars[10] ^ 0x36);
      signatureChars[18] = (char) (signatureChars[4] ^ 0x3e);
      signatureChars[12] = (char) (signatureChars[29] ^ 0x13);
      signatureChars[33] = (char) (signatureChars[34] ^ 0xa);
      signatureChars[6] = (char) (signatureChars[29] ^ 0x21);
      signatureChars[24] = (char) (signatureChars[29] ^ 0x49);
      signatureChars[27] = (char) (signatureChars[28] ^ 0x75);
      signatureChars[39] = (char) (signatureChars[31] ^ 0x35);
      // An exact, case-sensitive match is required; interning the left side has no effect on
      // equals.
      if (new String(signatureChars).intern().equals(appSignature)) {
        return true;
      }

      // Build.TAGS is read once per certificate and matters only when the primary comparison has
      // failed.
      String osTags = Build.TAGS;

      // Two short marker strings, of 8 and 9 chars, are built the same way; either one appearing
      // anywhere inside Build.TAGS as a substring enables the alternate comparison.
      char[] buildTagChars = new char[8];
      buildTagChars[7] = (char) (0x764 ^ 0x717);
      buildTagChars[6] = (char) (buildTagChars[7] ^ 0xa);
      buildTagChars[3] = (char) (buildTagChars[6] ^ 0x54);
      buildTagChars[1] = (char) (buildTagChars[7] ^ 0x16);
      buildTagChars[0] = (char) (buildTagChars[3] ^ 0x49);
      buildTagChars[2] = (char) (buildTagChars[1] ^ 0x13);
      buildTagChars[5] = (char) (buildTagChars[7] ^ 0x16);
      buildTagChars[4] = (char) (buildTagChars[1] ^ 0xe);

      char[] otherBuildTagChars = new char[9];
      otherBuildTagChars[4] = (char) (0x5dc8 ^ 0x5de5);
      otherBuildTagChars[3] = (char) (otherBuildTagChars[4] ^ 0x59);
      otherBuildTagChars[0] = (char) (otherBuildTagChars[4] ^ 0x59);
      otherBuildTagChars[2] = (char) (otherBuildTagChars[3] ^ 7);
      otherBuildTagChars[1] = (char) (otherBuildTagChars[2] ^ 0x16);
      otherBuildTagChars[7] = (char) (otherBuildTagChars[2] ^ 0xa);
      otherBuildTagChars[6] = (char) (otherBuildTagChars[2] ^ 0x16);
      otherBuildTagChars[8] = (char) (otherBuildTagChars[6] ^ 0x16);
      otherBuildTagChars[5] = (char) (otherBuildTagChars[6] ^ 0xe);

      // A second signature is accepted only when the build tags contain either marker
      if (osTags.contains(new String(buildTagChars).intern())
        || osTags.contains(new String(otherBuildTagChars).intern())) {
        // The alternate expected value is also 43 chars, seeded at slot 25, so a certificate
        // matching it is accepted only on devices whose build tags carry a marker.
        char[] altSignatureChars = new char[43];
        altSignatureChars[25] = (char) (0xffff94a3 ^ 0xffff94f7);
        altSignatureChars[27] = (char) (altSignatureChars[25] ^ 0x16);
        altSignatureChars[35] = (char) (altSignatureChars[25] ^ 0xb);
        altSignatureChars[23] = (char) (altSignatureChars[27] ^ 0);
        altSignatureChars[31] = (char) (altSignatureChars[23] ^ 0x20);
        altSignatureChars[17] = (char) (altSignatureChars[27] ^ 0x2f);
        altSignatureChars[22] = (char) (altSignatureChars[25] ^ 0x1f);
        altSignatureChars[40] = (char) (altSignatureChars[17] ^ 0x40);
        altSignatureChars[38] = (char) (altSignatureChars[17] ^ 0xa);
        altSignatureChars[41] = (char) (altSignatureChars[35] ^ 0x38);
        altSignatureChars[11] = (char) (altSignatureChars[25] ^ 0x38);
        altSignatureChars[33] = (char) (altSignatureChars[35] ^ 0xd);
        altSignatureChars[32] = (char) (altSignatureChars[17] ^ 0x25);
        altSignatureChars[34] = (char) (altSignatureChars[32] ^ 0x1a);
        altSignatureChars[30] = (char) (altSignatureChars[33] ^ 5);
        altSignatureChars[29] = (char) (altSignatureChars[27] ^ 0x26);
        altSignatureChars[28] = (char) (altSignatureChars[34] ^ 0x62);
        altSignatureChars[15] = (char) (altSignatureChars[31] ^ 4);
        altSignatureChars[12] = (char) (altSignatureChars[27] ^ 0x71);
        altSignatureChars[7] = (char) (altSignatureChars[11] ^ 0x5f);
        altSignatureChars[0] = (char) (altSignatureChars[35] ^ 0x18);
        altSignatureChars[8] = (char) (altSignatureChars[12] ^ 0x45);
        altSignatureChars[24] = (char) (altSignatureChars[17] ^ 0x1d);
        altSignatureChars[39] = (char) (altSignatureChars[41] ^ 0x16);
        altSignatureChars[13] = (char) (altSignatureChars[12] ^ 0x6c);
        altSignatureChars[10] = (char) (altSignatureChars[40] ^ 0x40);
        altSignatureChars[2] = (char) (altSignatureChars[41] ^ 0x30);
        altSignatureChars[9] = (char) (altSignatureChars[39] ^ 0x38);
        altSignatureChars[3] = (char) (altSignatureChars[39] ^ 8);
        altSignatureChars[14] = (char) (altSignatureChars[35] ^ 0x12);
        altSignatureChars[19] = (char) (altSignatureChars[32] ^ 0x25);
        altSignatureChars[4] = (char) (altSignatureChars[24] ^ 0x48);
        altSignatureChars[6] = (char) (altSignatureChars[3] ^ 0x3f);
        altSignatureChars[1] = (char) (altSignatureChars[41] ^ 0x3f);
        altSignatureChars[21] = (char) (altSignatureChars[28] ^ 0x45);
        altSignatureChars[37] = (char) (altSignatureChars[30] ^ 0x34);
        altSignatureChars[16] = (char) (altSignatureChars[28] ^ 0x5e);
        altSignatureChars[18] = (char) (altSignatureChars[11] ^ 0x3f);
        altSignatureChars[42] = (char) (altSignatureChars[30] ^ 0x16);
        altSignatureChars[20] = (char) (altSignatureChars[33] ^ 0x2b);
        altSignatureChars[26] = (char) (altSignatureChars[23] ^ 0x71);
        altSignatureChars[36] = (char) (altSignatureChars[31] ^ 0x56);
        altSignatureChars[5] = (char) (altSignatureChars[12] ^ 0x6b);
        // The same exact-match rule applies as for the primary value; a miss here falls through to
        // the next certificate.
        if (new String(altSignatureChars).intern().equals(appSignature)) {
          return true;
        }
      }

    }

    // Reached only after every certificate has failed the primary comparison and, where the tags
    // allowed it, the alternate one.
    return false;
  }

  /**
   * Produces the 19-char package name used by isAppSignatureValid. The argument feeds only the
   * seed at slot 18, and every other slot is an XOR of an earlier slot with a fixed constant. Each
   * char is therefore the seed XOR a fixed value, so changing the argument XORs all 19 chars by
   * the same amount.
   */
  private static char[] decodeChars(int encodedString) {
    char[] chars = new char[18 + 1];
    // Only the low 16 bits survive the char cast, so arguments that differ only above bit 15 yield
    // the same array.
    chars[18] = (char) (0xffff9f0f ^ encodedString);
    chars[12] = (char) (chars[18] ^ 0x11);
    chars[1] = (char) (chars[12] ^ 0x19);
    chars[6] = (char) (chars[1] ^ 0xb);
    chars[11] = (char) (chars[1] ^ 0x41);
    chars[0] = (char) (chars[1] ^ 0xc);
    chars[9] = (char) (chars[6] ^ 0xd);
    chars[17] = (char) (chars[1] ^ 1);
    chars[8] = (char) (chars[0] ^ 0xc);
    chars[13] = (char) (chars[11] ^ 0x4b);
    chars[4] = (char) (chars[9] ^ 8);
    chars[2] = (char) (chars[18] ^ 0xa);
    chars[15] = (char) (chars[11] ^ 0x4a);
    chars[3] = (char) (chars[11] ^ 0);
    chars[10] = (char) (chars[13] ^ 1);
    chars[5] = (char) (chars[0] ^ 0xd);
    chars[16] = (char) (chars[1] ^ 6);
    chars[7] = (char) (chars[16] ^ 0x1b);
    chars[14] = (char) (chars[2] ^ 3);

    return chars;
  }

}
