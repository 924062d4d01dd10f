package app.logging2

import app.token.Token

class Endpoint(
    val host: String,
    val path: String,
    val token: String,
    val label: String?,
    val port: Int,
    val title: String,
    val body: String
) : Token {
    /**
     * The map is filled once here, so it reflects the constructor arguments and later changes to
     * them cannot reach it. A HashMap accepts the null that label may hold, so that key is present
     * even when label is null.
     */
    val entries: Map<String, Any?> = HashMap<String, Any?>().apply {
        // intern() returns the canonical copy of the string, so identical keys share one instance.
        // HashMap lookups compare keys with equals, so interning does not change which entry a
        // lookup finds.
        put(String(hostEntryKey()).intern(), host)
        put(String(pathEntryKey()).intern(), path)
        put(String(tokenEntryKey()).intern(), token)
        put(String(labelEntryKey()).intern(), label)
        put(String(portEntryKey()).intern(), port)
        put(String(titleEntryKey()).intern(), title)
        put(String(bodyEntryKey()).intern(), body)
    }

    companion object Parser {
        /**
         * Returns null when any required value is absent or has the wrong runtime type. Only label
         * may be missing; when absent or not a String it becomes null rather than failing the
         * parse.
         */
        fun parse(raw: Map<String, Any?>): Endpoint? {

            // The Int argument is folded from constants with wrapping 32-bit arithmetic. The key
            // function then XORs it with its own constant and keeps the low 16 bits through
            // toChar() to seed the first character. Changing either constant alone changes the key
            // that is looked up.
            val host = raw[String(decodeHostKey((-63 - 557003862) xor 0x90592348.toInt())).intern()] as? String ?: return null
            val path = raw[String(decodePathKey((27 - 511346792) xor 0xf61f327c.toInt())).intern()] as? String ?: return null
            val token = raw[String(decodeTokenKey((0x4f422b10 xor 0x49ffceb) - 7)).intern()] as? String ?: return null
            // There is no "?: return null" here, so a missing or non-String label still produces
            // an Endpoint.
            val label = raw[String(decodeLabelKey((0xb35f4c0 xor 0x56152b4) + 25)).intern()] as? String

            // The cast is "as? Int", so a port stored as Long, Short or String makes parse return
            // null. A port read from a JSON-like source that produced another numeric type is
            // rejected.
            val port = raw[String(decodePortKey((-47 - 1270807488) xor 0x8d73b09b.toInt())).intern()] as? Int ?: return null
            val title = raw[String(decodeTitleKey(1995173549 - 75231871 - 81)).intern()] as? String ?: return null
            val body = raw[String(decodeBodyKey((-56 - 767744344) xor 0xc69e63fa.toInt())).intern()] as? String ?: return null

            // Arguments are passed in constructor order; host, path, token and title are all
            // Strings, so swapping two of them would still compile.
            return Endpoint(host, path, token, label, port, title, body
            )

        }

        // Keys under which the constructor stores each value in the entries map.
        private fun hostEntryKey(): CharArray {
            val chars = CharArray(12)
            // Only this first character comes from literal constants; every other character is
            // reached from it through a chain of XORs.
            chars[3] = (0x5a57 xor 0x5a24).toChar()
            chars[5] = (chars[3].code xor 0x36).toChar()
            chars[7] = (chars[5].code xor 0x20).toChar()
            chars[8] = (chars[3].code xor 0x1d).toChar()
            chars[1] = (chars[3].code xor 0x1a).toChar()
            chars[4] = (chars[3].code xor 7).toChar()
            chars[0] = (chars[3].code xor 0x15).toChar()
            chars[11] = (chars[7].code xor 1).toChar()
            chars[2] = (chars[0].code xor 0x14).toChar()
            chars[9] = (chars[5].code xor 0x31).toChar()
            chars[6] = (chars[9].code xor 2).toChar()
            chars[10] = (chars[9].code xor 0x3d).toChar()
            return chars
        }

        private fun pathEntryKey(): CharArray {
            val chars = CharArray(19)
            chars[14] = (0xffffffe9.toInt() xor 0xffffff9a.toInt()).toChar()
            chars[0] = (chars[14].code xor 0x15).toChar()
            chars[15] = (chars[14].code xor 7).toChar()
            chars[3] = (chars[0].code xor 0x15).toChar()
            chars[7] = (chars[0].code xor 3).toChar()
            chars[11] = (chars[15].code xor 0x1d).toChar()
            chars[9] = (chars[0].code xor 0x12).toChar()
            chars[13] = (chars[14].code xor 0x16).toChar()
            chars[16] = (chars[11].code xor 8).toChar()
            chars[5] = (chars[13].code xor 0x20).toChar()
            chars[8] = (chars[7].code xor 0xb).toChar()
            chars[18] = (chars[11].code xor 0x19).toChar()
            chars[2] = (chars[8].code xor 0x1c).toChar()
            chars[4] = (chars[9].code xor 0).toChar()
            chars[17] = (chars[8].code xor 3).toChar()
            chars[1] = (chars[17].code xor 4).toChar()
            chars[10] = (chars[14].code xor 0x27).toChar()
            chars[12] = (chars[5].code xor 0x28).toChar()
            chars[6] = (chars[5].code xor 0x33).toChar()
            return chars
        }

        private fun tokenEntryKey(): CharArray {
            val chars = CharArray(9)
            chars[1] = (0x3bfb xor 0x3b9e).toChar()
            chars[8] = (chars[1].code xor 1).toChar()
            chars[4] = (chars[8].code xor 0xd).toChar()
            chars[0] = (chars[1].code xor 0x16).toChar()
            chars[5] = (chars[0].code xor 0x1c).toChar()
            // XOR with 0 copies the character, so positions 0 and 2 always hold the same
            // character. The same holds wherever "xor 0" appears, such as chars[4] and chars[9] in
            // pathEntryKey.
            chars[2] = (chars[0].code xor 0).toChar()
            chars[3] = (chars[8].code xor 0x17).toChar()
            chars[6] = (chars[3].code xor 0x1d).toChar()
            chars[7] = (chars[5].code xor 0x26).toChar()
            return chars
        }

        private fun labelEntryKey(): CharArray {
            val chars = CharArray(17)
            chars[3] = (0x1f2 xor 0x184).toChar()
            chars[10] = (chars[3].code xor 5).toChar()
            chars[14] = (chars[10].code xor 0x1d).toChar()
            chars[6] = (chars[3].code xor 3).toChar()
            chars[9] = (chars[14].code xor 0xb).toChar()
            chars[16] = (chars[14].code xor 0xa).toChar()
            chars[2] = (chars[16].code xor 1).toChar()
            chars[11] = (chars[2].code xor 0x16).toChar()
            chars[1] = (chars[16].code xor 0x16).toChar()
            chars[12] = (chars[16].code xor 0xd).toChar()
            chars[4] = (chars[11].code xor 0x1a).toChar()
            chars[13] = (chars[11].code xor 0x1c).toChar()
            chars[7] = (chars[1].code xor 1).toChar()
            chars[8] = (chars[10].code xor 0x20).toChar()
            chars[0] = (chars[13].code xor 0x1f).toChar()
            chars[15] = (chars[7].code xor 0x3a).toChar()
            chars[5] = (chars[14].code xor 1).toChar()
            return chars
        }

        private fun portEntryKey(): CharArray {
            val chars = CharArray(12)
            // Both operands share the same upper bits, which cancel under XOR, so only the low
            // bits decide the character.
            chars[2] = (0xffff8a24.toInt() xor 0xffff8a57.toInt()).toChar()
            chars[9] = (chars[2].code xor 0x17).toChar()
            chars[7] = (chars[2].code xor 0x3a).toChar()
            chars[4] = (chars[7].code xor 0x20).toChar()
            chars[0] = (chars[4].code xor 0x1a).toChar()
            chars[11] = (chars[4].code xor 0x11).toChar()
            chars[10] = (chars[0].code xor 0x16).toChar()
            chars[1] = (chars[0].code xor 0x16).toChar()
            chars[6] = (chars[4].code xor 7).toChar()
            chars[8] = (chars[1].code xor 0xb).toChar()
            chars[5] = (chars[4].code xor 6).toChar()
            chars[3] = (chars[11].code xor 0xb).toChar()
            return chars
        }

        private fun titleEntryKey(): CharArray {
            val chars = CharArray(6)
            chars[4] = (0xffffcc98.toInt() xor 0xffffccd1.toInt()).toChar()
            chars[0] = (chars[4].code xor 0x3c).toChar()
            chars[3] = (chars[4].code xor 0x3b).toChar()
            chars[5] = (chars[3].code xor 0x16).toChar()
            chars[1] = (chars[4].code xor 0x3a).toChar()
            chars[2] = (chars[3].code xor 0x17).toChar()
            return chars
        }

        private fun bodyEntryKey(): CharArray {
            val chars = CharArray(16)
            chars[2] = (0x352b xor 0x3544).toChar()
            chars[0] = (chars[2].code xor 0x1c).toChar()
            chars[11] = (chars[2].code xor 0xe).toChar()
            chars[10] = (chars[0].code xor 0x1b).toChar()
            chars[4] = (chars[0].code xor 0x12).toChar()
            chars[7] = (chars[10].code xor 0x25).toChar()
            chars[1] = (chars[10].code xor 0x1c).toChar()
            chars[9] = (chars[1].code xor 0x17).toChar()
            chars[13] = (chars[1].code xor 0x1d).toChar()
            chars[14] = (chars[13].code xor 0x1a).toChar()
            chars[15] = (chars[2].code xor 2).toChar()
            chars[3] = (chars[1].code xor 6).toChar()
            chars[6] = (chars[11].code xor 4).toChar()
            chars[12] = (chars[9].code xor 0xd).toChar()
            chars[8] = (chars[15].code xor 8).toChar()
            chars[5] = (chars[12].code xor 9).toChar()
            return chars
        }

        // Keys looked up in the raw map by parse.
        private fun decodeHostKey(code: Int): CharArray {
            val chars = CharArray(12)
            // Unlike the entry-key functions, the seed here depends on the caller's argument. The
            // same function returns a different key for a different code, and parse depends on
            // passing exactly the value computed at its call site.
            chars[1] = (0xffffe84a.toInt() xor code).toChar()
            chars[5] = (chars[1].code xor 0x2c).toChar()
            chars[0] = (chars[1].code xor 0xf).toChar()
            chars[6] = (chars[1].code xor 0x1f).toChar()
            chars[3] = (chars[0].code xor 0x15).toChar()
            chars[7] = (chars[1].code xor 0xc).toChar()
            chars[2] = (chars[1].code xor 0x1b).toChar()
            chars[8] = (chars[0].code xor 8).toChar()
            chars[9] = (chars[8].code xor 0x1a).toChar()
            chars[11] = (chars[9].code xor 0x10).toChar()
            chars[4] = (chars[1].code xor 0x1d).toChar()
            chars[10] = (chars[3].code xor 0x3a).toChar()
            return chars
        }

        private fun decodeLabelKey(code: Int): CharArray {
            val chars = CharArray(17)
            chars[11] = (0xffffa6fe.toInt() xor code).toChar()
            chars[6] = (chars[11].code xor 6).toChar()
            chars[7] = (chars[11].code xor 0).toChar()
            chars[0] = (chars[11].code xor 3).toChar()
            chars[15] = (chars[0].code xor 0x39).toChar()
            chars[8] = (chars[11].code xor 0x20).toChar()
            chars[2] = (chars[15].code xor 0x2c).toChar()
            chars[13] = (chars[2].code xor 0xa).toChar()
            chars[4] = (chars[8].code xor 0x3a).toChar()
            chars[5] = (chars[8].code xor 0x3c).toChar()
            chars[16] = (chars[8].code xor 0x37).toChar()
            chars[9] = (chars[8].code xor 0x36).toChar()
            chars[14] = (chars[15].code xor 0x27).toChar()
            chars[12] = (chars[15].code xor 0x20).toChar()
            chars[3] = (chars[16].code xor 0x12).toChar()
            chars[1] = (chars[16].code xor 0x16).toChar()
            chars[10] = (chars[3].code xor 5).toChar()
            return chars
        }

        private fun decodePortKey(code: Int): CharArray {
            val chars = CharArray(12)
            chars[1] = (0xffffb4ef.toInt() xor code).toChar()
            chars[10] = (chars[1].code xor 0).toChar()
            chars[8] = (chars[1].code xor 0xb).toChar()
            chars[2] = (chars[1].code xor 0x16).toChar()
            chars[9] = (chars[10].code xor 1).toChar()
            chars[6] = (chars[1].code xor 0xb).toChar()
            chars[5] = (chars[10].code xor 0xa).toChar()
            chars[4] = (chars[6].code xor 7).toChar()
            chars[7] = (chars[8].code xor 0x27).toChar()
            chars[0] = (chars[2].code xor 0).toChar()
            chars[11] = (chars[10].code xor 0x1d).toChar()
            chars[3] = (chars[11].code xor 0xb).toChar()
            return chars
        }

        private fun decodeTitleKey(code: Int): CharArray {
            val chars = CharArray(6)
            chars[5] = (0xfffffbb9.toInt() xor code).toChar()
            chars[0] = (chars[5].code xor 0x11).toChar()
            chars[1] = (chars[0].code xor 6).toChar()
            chars[2] = (chars[0].code xor 0x10).toChar()
            chars[3] = (chars[1].code xor 1).toChar()
            chars[4] = (chars[0].code xor 0x3c).toChar()
            return chars
        }

        private fun decodeBodyKey(code: Int): CharArray {
            val chars = CharArray(16)
            // This seed XORs a positive 16-bit constant with the argument; toChar() then drops
            // everything above the low 16 bits of the result.
            chars[1] = (0x45fe xor code).toChar()
            chars[10] = (chars[1].code xor 0x1c).toChar()
            chars[6] = (chars[1].code xor 0x11).toChar()
            chars[7] = (chars[6].code xor 0x28).toChar()
            chars[9] = (chars[7].code xor 0x2e).toChar()
            chars[5] = (chars[10].code xor 0xf).toChar()
            chars[15] = (chars[9].code xor 0xe).toChar()
            chars[14] = (chars[15].code xor 0x1e).toChar()
            chars[8] = (chars[9].code xor 6).toChar()
            chars[4] = (chars[6].code xor 4).toChar()
            chars[2] = (chars[9].code xor 0xc).toChar()
            chars[11] = (chars[4].code xor 0).toChar()
            chars[13] = (chars[14].code xor 0x1a).toChar()
            chars[12] = (chars[1].code xor 0x1a).toChar()
            chars[0] = (chars[10].code xor 0x1b).toChar()
            chars[3] = (chars[1].code xor 6).toChar()
            return chars
        }

        private fun decodePathKey(code: Int): CharArray {
            val chars = CharArray(19)
            chars[13] = (0x45aa xor code).toChar()
            chars[0] = (chars[13].code xor 3).toChar()
            chars[8] = (chars[0].code xor 8).toChar()
            chars[11] = (chars[0].code xor 0xf).toChar()
            chars[9] = (chars[11].code xor 0x1d).toChar()
            chars[12] = (chars[0].code xor 0xb).toChar()
            chars[15] = (chars[13].code xor 0x11).toChar()
            chars[5] = (chars[0].code xor 0x23).toChar()
            chars[17] = (chars[9].code xor 0x19).toChar()
            chars[4] = (chars[0].code xor 0x12).toChar()
            chars[10] = (chars[4].code xor 0x20).toChar()
            chars[6] = (chars[9].code xor 2).toChar()
            chars[7] = (chars[0].code xor 3).toChar()
            chars[16] = (chars[17].code xor 0xc).toChar()
            chars[18] = (chars[0].code xor 0x16).toChar()
            chars[2] = (chars[10].code xor 0x26).toChar()
            chars[3] = (chars[17].code xor 0x1e).toChar()
            chars[1] = (chars[7].code xor 0xc).toChar()
            chars[14] = (chars[16].code xor 0x12).toChar()
            return chars
        }

        private fun decodeTokenKey(code: Int): CharArray {
            val chars = CharArray(9)
            chars[6] = (0xffffd79a.toInt() xor code).toChar()
            chars[7] = (chars[6].code xor 0x27).toChar()
            chars[0] = (chars[7].code xor 0x3a).toChar()
            chars[5] = (chars[0].code xor 0x1c).toChar()
            chars[4] = (chars[0].code xor 0x1a).toChar()
            chars[3] = (chars[4].code xor 0x1a).toChar()
            chars[1] = (chars[7].code xor 0x2c).toChar()
            chars[8] = (chars[5].code xor 0xb).toChar()
            chars[2] = (chars[5].code xor 0x1c).toChar()
            return chars
        }
    }
}
