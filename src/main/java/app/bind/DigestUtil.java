package app.bind;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class for generating digests.
 */
public abstract class DigestUtil {
    /**
     * Digest the bytes and return the result as URL-safe Base64 without padding or line wraps,
     * or an empty string if the algorithm is unavailable.
     */
    public static String digestBase64(byte[] certHash) {
        // The caller's array is only read. The local parameter is reassigned to the digest.
        try {
            char[] cs = new char[7];
            cs[5] = (char) (0x706e ^ 0x705b);
            cs[1] = (char) (cs[5] ^ 0x7d);
            cs[2] = (char) (cs[5] ^ 0x74);
            cs[6] = (char) (cs[1] ^ 0x7e);
            cs[3] = (char) (cs[6] ^ 0x1b);
            cs[4] = (char) (cs[2] ^ 0x73);
            cs[0] = (char) (cs[5] ^ 0x66);
            MessageDigest digest = MessageDigest.getInstance(new String(cs).intern());
            digest.update(certHash);
            certHash = digest.digest();
            // Flag 11 is URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1) combined.
            return Base64.encodeToString(certHash, 11);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
