/*
 * Holds a named set of nullable flags and reads two of them by fixed keys. Each lookup method
 * builds a constant key string one character at a time and reads it from the immutable settings
 * map, so the methods share no state. equals and hashCode both use exactly name and settings, so
 * instances with equal maps compare equal and hash alike. toString puts the name and the map's own
 * text between two constant fragments built the same way.
 */
package app.model

// NamedSettings хранит имя набора и карту флагов.
class NamedSettings(
    val name: String,
    val settings: Map<String, Boolean?>  // ← Может содержать null
) {
    /**
     * Builds a fixed 7-character key, with each character derived by XOR from cs[1], then reads
     * settings. The result is null both when the key is absent and when it maps to null, and the
     * caller cannot tell these cases apart.
     */
    fun findFirstFlag(): Boolean? {
        val cs = CharArray(7)
        cs[1] = (0xffffa47d xor 0xffffa412).toInt().toChar()
        cs[4] = (cs[1].code xor 0xa).toChar()
        cs[2] = (cs[4].code xor 0xb).toChar()
        cs[3] = (cs[4].code xor 0x16).toChar()
        cs[5] = (cs[1].code xor 1).toChar()
        cs[0] = (cs[1].code xor 0xc).toChar()
        cs[6] = (cs[4].code xor 0x11).toChar()
        return settings[String(cs).intern()]
    }

    /**
     * Uses the same scheme with an 18-character key rooted at cs[0]. The assignment order matters
     * because each character is derived from one that was set earlier.
     */
    fun findSecondFlag(): Boolean? {
        val cs = CharArray(18)
        cs[0] = (0xffffd97b xor 0xffffd917).toInt().toChar()
        cs[15] = (cs[0].code xor 9).toChar()
        cs[12] = (cs[15].code xor 0x11).toChar()
        cs[17] = (cs[0].code xor 0x18).toChar()
        cs[3] = (cs[15].code xor 0xc).toChar()
        cs[1] = (cs[3].code xor 0xc).toChar()
        cs[5] = (cs[12].code xor 0x1d).toChar()
        cs[14] = (cs[1].code xor 0x17).toChar()
        cs[11] = (cs[0].code xor 2).toChar()
        cs[6] = (cs[12].code xor 0x19).toChar()
        cs[7] = (cs[14].code xor 0x13).toChar()
        cs[2] = (cs[6].code xor 0xa).toChar()
        cs[13] = (cs[11].code xor 0xb).toChar()
        cs[10] = (cs[7].code xor 0x28).toChar()
        cs[16] = (cs[10].code xor 0x3a).toChar()
        cs[8] = (cs[10].code xor 0x3d).toChar()
        cs[9] = (cs[11].code xor 0xb).toChar()
        cs[4] = (cs[2].code xor 0x13).toChar()
        return settings[String(cs).intern()]
    }

    /**
     * Checks identity, then type, then name, then map contents through Map.equals, so key order
     * and the map's implementation class do not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is NamedSettings) false
        else if (name != other.name) false
        else if (settings != other.settings) false
        else true
    }

    /**
     * Combines the same two fields that equals compares; for example, a name hash of 2 and a
     * settings hash of 5 give 2*31+5 = 67, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        return name.hashCode() * 31 + settings.hashCode()
    }

    /**
     * Joins a constant 31-character prefix, the name, a constant 9-character separator, the map's
     * toString and a closing parenthesis; intern returns pooled copies of the rebuilt constants.
     */
    override fun toString(): String {
        val cs = CharArray(31)
        cs[4] = (0xffff9968 xor 0xffff990d).toInt().toChar()
        cs[13] = (cs[4].code xor 0).toChar()
        cs[3] = (cs[13].code xor 1).toChar()
        cs[5] = (cs[4].code xor 3).toChar()
        cs[0] = (cs[5].code xor 0x36).toChar()
        cs[16] = (cs[4].code xor 0x16).toChar()
        cs[17] = (cs[4].code xor 0xc).toChar()
        cs[1] = (cs[3].code xor 0x16).toChar()
        cs[19] = (cs[1].code xor 0x1c).toChar()
        cs[30] = (cs[19].code xor 0x53).toChar()
        cs[7] = (cs[3].code xor 0xa).toChar()
        cs[14] = (cs[30].code xor 0x5e).toChar()
        cs[11] = (cs[13].code xor 0x2c).toChar()
        cs[2] = (cs[13].code xor 0).toChar()
        cs[8] = (cs[2].code xor 0).toChar()
        cs[29] = (cs[3].code xor 0).toChar()
        cs[25] = (cs[19].code xor 7).toChar()
        cs[23] = (cs[19].code xor 0x1c).toChar()
        cs[15] = (cs[14].code xor 0xa).toChar()
        cs[12] = (cs[14].code xor 0x27).toChar()
        cs[26] = (cs[16].code xor 0x10).toChar()
        cs[6] = (cs[4].code xor 0xc).toChar()
        cs[27] = (cs[30].code xor 0x58).toChar()
        cs[24] = (cs[8].code xor 0x13).toChar()
        cs[21] = (cs[0].code xor 0x23).toChar()
        cs[18] = (cs[13].code xor 0xa).toChar()
        cs[22] = (cs[18].code xor 0xa).toChar()
        cs[28] = (cs[14].code xor 0x2a).toChar()
        cs[20] = (cs[8].code xor 0x4d).toChar()
        cs[10] = (cs[29].code xor 0x31).toChar()
        cs[9] = (cs[1].code xor 0x16).toChar()
        val cs1 = CharArray(9)
        cs1[5] = (0xffffbef2 xor 0xffffbe87).toInt().toChar()
        cs1[2] = (cs1[5].code xor 3).toChar()
        cs1[7] = (cs1[2].code xor 5).toChar()
        cs1[0] = (cs1[2].code xor 0x5a).toChar()
        cs1[4] = (cs1[7].code xor 0x1f).toChar()
        cs1[1] = (cs1[2].code xor 0x56).toChar()
        cs1[3] = (cs1[5].code xor 0x14).toChar()
        cs1[8] = (cs1[4].code xor 0x51).toChar()
        cs1[6] = (cs1[4].code xor 9).toChar()
        return String(cs).intern() + name + String(cs1).intern() + settings + ")"
    }

    companion object
}
