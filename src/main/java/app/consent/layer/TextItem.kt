/*
 * Wraps one string as a SectionItems entry; equality and hash use only that text, and toString
 * appends it to a prefix built at runtime.
 */
package app.consent.layer

internal class TextItem(val text: String) : SectionItems() {

    /**
     * Identity short-circuits first, and any non-TextItem, including null, is unequal, so two
     * instances with the same text compare equal.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        return when {
            this === other -> true
            other !is TextItem -> false
            text != other.text -> false
            else -> true
        }
    }

    /**
     * Hashes only text so that items which are equal share a hash.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        // The prefix is assembled at runtime from xor-chained characters
        val cs = CharArray(23)
        cs[17] = (0xffffff22 xor 0xffffff56).toInt().toChar()
        cs[0] = (cs[17].code xor 0x21).toChar()
        cs[21] = (cs[17].code xor 0x11).toChar()
        cs[3] = (cs[0].code xor 0x30).toChar()
        cs[18] = (cs[3].code xor 0xc).toChar()
        cs[13] = (cs[21].code xor 0).toChar()
        cs[12] = (cs[3].code xor 9).toChar()
        cs[11] = (cs[21].code xor 0x11).toChar()
        cs[1] = (cs[13].code xor 0x26).toChar()
        cs[10] = (cs[13].code xor 0xc).toChar()
        cs[5] = (cs[1].code xor 0x37).toChar()
        cs[8] = (cs[3].code xor 0xb).toChar()
        cs[15] = (cs[1].code xor 0xe).toChar()
        cs[19] = (cs[3].code xor 0x11).toChar()
        cs[14] = (cs[1].code xor 0x13).toChar()
        cs[9] = (cs[14].code xor 4).toChar()
        cs[2] = (cs[5].code xor 0x27).toChar()
        cs[4] = (cs[19].code xor 0x17).toChar()
        cs[22] = (cs[4].code xor 0x5e).toChar()
        cs[20] = (cs[1].code xor 0x2f).toChar()
        cs[6] = (cs[4].code xor 0xa).toChar()
        cs[7] = (cs[15].code xor 0x22).toChar()
        cs[16] = (cs[9].code xor 0x7c).toChar()
        // Interned prefix, then the text, then a closing parenthesis.
        return String(cs).intern() + text + ")"
    }
}
