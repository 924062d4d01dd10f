/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name is built at runtime,
 * then formats each digest byte through a runtime-built pattern and joins them into one returned
 * string.
 */
package app.digest

import java.security.MessageDigest

object DigestHelper {
    fun hexDigest(s: String): String {
        // Digest algorithm name, assembled at runtime from obfuscated characters
        val algChars = CharArray(7)
        // Index 1 is set first because every other character derives from it, either directly or
        // through index 4.
        algChars[1] = (0x2C8E xor 0x2CC6).toChar()
        algChars[4] = (algChars[1].code xor 0x7A).toChar()
        algChars[6] = (algChars[4].code xor 4).toChar()
        algChars[0] = (algChars[1].code xor 0x1B).toChar()
        algChars[2] = (algChars[4].code xor 0x73).toChar()
        algChars[3] = (algChars[1].code xor 0x65).toChar()
        algChars[5] = (algChars[4].code xor 7).toChar()
        val alg = String(algChars).intern()
        // getInstance throws NoSuchAlgorithmException if no provider supports the name.
        val digester = MessageDigest.getInstance(alg)
        val bytes = s.toByteArray(Charsets.UTF_8)
        val d = digester.digest(bytes)
        var hex = ""
        // Empty input still yields a full-length digest.
        for (b in d) {
            // Per-byte format pattern, assembled at runtime from obfuscated characters
            val fmtChars = CharArray(4)
            fmtChars[1] = (0xADA xor 0xAEA).toChar()
            fmtChars[2] = (fmtChars[1].code xor 2).toChar()
            fmtChars[3] = (fmtChars[2].code xor 0x4A).toChar()
            fmtChars[0] = (fmtChars[2].code xor 0x17).toChar()
            val fmt = String(fmtChars).intern()
            hex += String.format(fmt, b)
        }
        return hex
    }
}
