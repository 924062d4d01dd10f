/*
 * An immutable key/value pair of strings whose toString, equals and hashCode are written out by
 * hand. toString rebuilds its fixed prefix and separator from XOR chains on each call and places
 * key and value between them, closing with a parenthesis. equals checks identity, type, key and
 * then value, and hashCode mixes the same two strings, so equal pairs always get equal hashes.
 */
package app.model

data class TextPair(val key: String, val value: String) {
    override fun toString(): String {
        // The slots are filled in a fixed order: one slot is seeded from two constants, and each
        // later slot is derived by XOR from a slot that is already set. Moving a line ahead of its
        // source would read an empty char.
        val prefixChars = CharArray(39)
        prefixChars[17] = (0x16c0 xor 0x16b3).toChar()
        prefixChars[13] = (prefixChars[17].code xor 6).toChar()
        prefixChars[1] = (prefixChars[17].code xor 1).toChar()
        prefixChars[24] = (prefixChars[17].code xor 1).toChar()
        prefixChars[22] = (prefixChars[1].code xor 0x16).toChar()
        prefixChars[12] = (prefixChars[22].code xor 0x34).toChar()
        prefixChars[23] = (prefixChars[22].code xor 0xb).toChar()
        prefixChars[38] = (prefixChars[24].code xor 0x4f).toChar()
        prefixChars[15] = (prefixChars[22].code xor 0x14).toChar()
        prefixChars[5] = (prefixChars[1].code xor 0x14).toChar()
        prefixChars[37] = (prefixChars[24].code xor 0x17).toChar()
        prefixChars[30] = (prefixChars[13].code xor 0x19).toChar()
        prefixChars[35] = (prefixChars[15].code xor 4).toChar()
        prefixChars[32] = (prefixChars[13].code xor 0x5d).toChar()
        prefixChars[3] = (prefixChars[23].code xor 0xb).toChar()
        prefixChars[10] = (prefixChars[24].code xor 0x27).toChar()
        prefixChars[11] = (prefixChars[13].code xor 0x3c).toChar()
        prefixChars[27] = (prefixChars[23].code xor 0x1b).toChar()
        prefixChars[7] = (prefixChars[15].code xor 0x1e).toChar()
        prefixChars[26] = (prefixChars[10].code xor 0x30).toChar()
        prefixChars[9] = (prefixChars[3].code xor 0).toChar()
        prefixChars[31] = (prefixChars[38].code xor 0x4e).toChar()
        prefixChars[14] = (prefixChars[12].code xor 0x22).toChar()
        prefixChars[29] = (prefixChars[3].code xor 0xd).toChar()
        prefixChars[18] = (prefixChars[23].code xor 0xa).toChar()
        prefixChars[6] = (prefixChars[9].code xor 0xd).toChar()
        prefixChars[21] = (prefixChars[7].code xor 0).toChar()
        prefixChars[28] = (prefixChars[12].code xor 0x31).toChar()
        prefixChars[2] = (prefixChars[24].code xor 0x17).toChar()
        prefixChars[0] = (prefixChars[28].code xor 0x31).toChar()
        prefixChars[16] = (prefixChars[31].code xor 0x1c).toChar()
        prefixChars[34] = (prefixChars[27].code xor 0x1d).toChar()
        prefixChars[25] = (prefixChars[9].code xor 0x20).toChar()
        prefixChars[20] = (prefixChars[5].code xor 3).toChar()
        prefixChars[36] = (prefixChars[24].code xor 0x1e).toChar()
        prefixChars[33] = (prefixChars[38].code xor 0x49).toChar()
        prefixChars[8] = (prefixChars[7].code xor 0xb).toChar()
        prefixChars[4] = (prefixChars[10].code xor 0x30).toChar()
        prefixChars[19] = (prefixChars[3].code xor 0x32).toChar()
        val prefix = String(prefixChars).intern()
        val separatorChars = CharArray(8)
        // These hex literals exceed Int range, so Kotlin types them as Long, and the XOR result is
        // narrowed with toInt before toChar; the other slots chain from it as Ints.
        separatorChars[0] = (0xffffb53b xor 0xffffb517).toInt().toChar()
        separatorChars[1] = (separatorChars[0].code xor 0xc).toChar()
        separatorChars[5] = (separatorChars[1].code xor 0x55).toChar()
        separatorChars[2] = (separatorChars[1].code xor 0x56).toChar()
        separatorChars[6] = (separatorChars[1].code xor 0x45).toChar()
        separatorChars[4] = (separatorChars[6].code xor 9).toChar()
        separatorChars[3] = (separatorChars[2].code xor 0x17).toChar()
        separatorChars[7] = (separatorChars[0].code xor 0x11).toChar()
        // An empty key or value still yields the full frame, just with nothing between the prefix
        // and the separator, or between the separator and the closing parenthesis.
        return prefix + key + String(separatorChars).intern() + value + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // null and other types fail here, so past this check the explicit cast always
            // succeeds.
            if (other !is TextPair) {
                return false
            } else {
                val pair = other as TextPair
                if (this.key != pair.key) {
                    return false
                } else if (this.value != pair.value) {
                    return false
                } else {
                    return true
                }
            }
        } else {
            return true
        }
    }

    /**
     * Computes key hash times 31 plus value hash, wrapping on Int overflow. Swapping key and value
     * usually changes the result: hashes 1 and 2 give 33, while 2 and 1 give 64.
     */
    override fun hashCode(): Int = this.key.hashCode() * 31 + this.value.hashCode()
}
