/*
 * A value type that pairs an Endpoint with a TextPair and writes its own toString, equals and
 * hashCode, all built from the same two properties. toString builds its fixed text at call time
 * from XOR chains over char arrays, then inserts the two properties' own string forms. equals
 * compares first and then second, and hashCode combines them in the same order, so equal entries
 * always hash alike.
 */
package app.model

data class NavEntry(val first: Endpoint, val second: TextPair) : AbstractNotice() {
    /**
     * Builds a new prefix and separator on every call. Only the text around first and second is
     * fixed; the text between comes from Endpoint.toString and TextPair.toString.
     */
    override fun toString(): String {
        val prefixChars = CharArray(40)
        prefixChars[32] = (0x42d4 xor 0x42ac).toChar()
        prefixChars[39] = (prefixChars[32].code xor 0x45).toChar()
        prefixChars[8] = (prefixChars[39].code xor 0x58).toChar()
        prefixChars[25] = (prefixChars[32].code xor 0x16).toChar()
        prefixChars[33] = (prefixChars[39].code xor 0x5c).toChar()
        prefixChars[12] = (prefixChars[39].code xor 0x6d).toChar()
        prefixChars[21] = (prefixChars[12].code xor 0x22).toChar()
        prefixChars[4] = (prefixChars[33].code xor 4).toChar()
        prefixChars[14] = (prefixChars[39].code xor 0x4f).toChar()
        prefixChars[0] = (prefixChars[21].code xor 0x22).toChar()
        prefixChars[6] = (prefixChars[8].code xor 0xc).toChar()
        prefixChars[5] = (prefixChars[8].code xor 3).toChar()
        prefixChars[19] = (prefixChars[5].code xor 0x25).toChar()
        prefixChars[36] = (prefixChars[39].code xor 0x51).toChar()
        prefixChars[13] = (prefixChars[4].code xor 0x10).toChar()
        prefixChars[27] = (prefixChars[39].code xor 0x58).toChar()
        prefixChars[37] = (prefixChars[39].code xor 0x58).toChar()
        prefixChars[38] = (prefixChars[21].code xor 1).toChar()
        prefixChars[34] = (prefixChars[39].code xor 0x50).toChar()
        prefixChars[9] = (prefixChars[5].code xor 2).toChar()
        prefixChars[1] = (prefixChars[0].code xor 0x22).toChar()
        prefixChars[11] = (prefixChars[21].code xor 0x3b).toChar()
        prefixChars[31] = (prefixChars[8].code xor 0).toChar()
        prefixChars[24] = (prefixChars[25].code xor 1).toChar()
        prefixChars[35] = (prefixChars[1].code xor 2).toChar()
        prefixChars[28] = (prefixChars[35].code xor 0x1e).toChar()
        prefixChars[18] = (prefixChars[32].code xor 0x1d).toChar()
        prefixChars[20] = (prefixChars[25].code xor 0xf).toChar()
        prefixChars[2] = (prefixChars[18].code xor 0).toChar()
        prefixChars[7] = (prefixChars[27].code xor 0xb).toChar()
        prefixChars[17] = (prefixChars[11].code xor 0x3a).toChar()
        prefixChars[15] = (prefixChars[9].code xor 0x14).toChar()
        prefixChars[30] = (prefixChars[32].code xor 0x50).toChar()
        prefixChars[22] = (prefixChars[30].code xor 0x4c).toChar()
        prefixChars[3] = (prefixChars[15].code xor 0x14).toChar()
        prefixChars[26] = (prefixChars[9].code xor 0x10).toChar()
        prefixChars[29] = (prefixChars[19].code xor 0x37).toChar()
        prefixChars[10] = (prefixChars[18].code xor 0x30).toChar()
        prefixChars[23] = (prefixChars[19].code xor 0).toChar()
        prefixChars[16] = (prefixChars[5].code xor 9).toChar()
        // intern hands back the pooled instance for equal text, so repeated calls share one String
        // for the prefix.
        val prefix = String(prefixChars).intern()
        // Follows the prefix's scheme: one seed slot comes from two constants, and the rest chain
        // from slots assigned earlier.
        val separatorChars = CharArray(10)
        separatorChars[1] = (0x4305 xor 0x4325).toChar()
        separatorChars[7] = (separatorChars[1].code xor 0x52).toChar()
        separatorChars[2] = (separatorChars[7].code xor 4).toChar()
        separatorChars[8] = (separatorChars[1].code xor 0x53).toChar()
        separatorChars[0] = (separatorChars[8].code xor 0x5f).toChar()
        separatorChars[6] = (separatorChars[8].code xor 0x1c).toChar()
        separatorChars[3] = (separatorChars[6].code xor 0xa).toChar()
        separatorChars[4] = (separatorChars[1].code xor 0x4e).toChar()
        separatorChars[5] = (separatorChars[0].code xor 0x48).toChar()
        separatorChars[9] = (separatorChars[2].code xor 0x4b).toChar()
        return prefix + first + String(separatorChars).intern() + second + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // null and every other type are unequal, and after this check the cast below cannot
            // fail.
            if (other !is NavEntry) {
                return false
            } else {
                val entry = other as NavEntry
                // Compares first before second, using each type's own equals.
                if (this.first != entry.first) {
                    return false
                } else if (this.second != entry.second) {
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
     * Computes first's hash times 31 plus second's hash, in Int arithmetic that wraps on overflow;
     * for example, hashes 2 and 5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int = this.first.hashCode() * 31 + this.second.hashCode()
}
