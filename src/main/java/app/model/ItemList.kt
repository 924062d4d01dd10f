/*
 * Pairs a list of arbitrary elements with an enabled flag and gives them value semantics, so
 * equality, hashing and text output all derive from exactly these two properties.
 */
package app.model

class ItemList(
    val items: List<*>,
    val enabled: Boolean
) {

    /**
     * Two instances are equal when their lists match by the list's own equals, which for standard
     * lists means the same size and pairwise-equal elements in order, and their flags also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // same instance, always equal

        if (other !is ItemList) return false

        if (this.items != other.items) return false
        if (this.enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // This uses the same two fields as equals, so equal objects always get equal hashes; for
        // example, an empty list hashes to 1 and true hashes to 1231, giving 31 * 1 + 1231 = 1262.
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        // The prefix and the separator are assembled from encoded characters
        val prefix = CharArray(35)
        // Each element is a constant XORed with an element set earlier, so these statements must
        // run in this order; an element read before it is assigned would still hold the zero
        // character.
        prefix[30] = (0x5b1d xor 0x5b69).toChar()
        prefix[8] = (prefix[30].code xor 0x11).toChar()
        prefix[15] = (prefix[30].code xor 0x02).toChar()
        prefix[11] = (prefix[30].code xor 0x3D).toChar()
        prefix[21] = (prefix[30].code xor 0x1A).toChar()
        prefix[4] = (prefix[30].code xor 0x11).toChar()
        prefix[5] = (prefix[30].code xor 0x12).toChar()
        prefix[1] = (prefix[30].code xor 0x06).toChar()
        prefix[6] = (prefix[1].code xor 0x1B).toChar()
        prefix[13] = (prefix[21].code xor 0x0B).toChar()
        prefix[29] = (prefix[1].code xor 0x01).toChar()
        prefix[7] = (prefix[13].code xor 0x0B).toChar()
        prefix[10] = (prefix[7].code xor 0x3B).toChar()
        prefix[14] = (prefix[13].code xor 0x17).toChar()
        prefix[23] = (prefix[5].code xor 0x03).toChar()
        prefix[3] = (prefix[11].code xor 0x2D).toChar()
        prefix[22] = (prefix[14].code xor 0x01).toChar()
        prefix[2] = (prefix[1].code xor 0x17).toChar()
        prefix[28] = (prefix[6].code xor 0x00).toChar()
        prefix[16] = (prefix[10].code xor 0x3C).toChar()
        prefix[20] = (prefix[29].code xor 0x1C).toChar()
        prefix[26] = (prefix[4].code xor 0x4D).toChar()
        prefix[31] = (prefix[29].code xor 0x1C).toChar()
        prefix[27] = (prefix[26].code xor 0x40).toChar()
        prefix[0] = (prefix[21].code xor 0x3E).toChar()
        prefix[19] = (prefix[22].code xor 0x30).toChar()
        prefix[32] = (prefix[7].code xor 0x1C).toChar()
        prefix[18] = (prefix[13].code xor 0x00).toChar()
        prefix[12] = (prefix[16].code xor 0x3A).toChar()
        prefix[24] = (prefix[16].code xor 0x07).toChar()
        prefix[9] = (prefix[27].code xor 0x0C).toChar()
        prefix[34] = (prefix[26].code xor 0x15).toChar()
        prefix[17] = (prefix[34].code xor 0x5E).toChar()
        prefix[25] = (prefix[5].code xor 0x12).toChar()
        prefix[33] = (prefix[16].code xor 0x10).toChar()
        // intern returns the pooled instance for this text, so repeated calls share one String
        // object.
        val head = String(prefix).intern()
        val itemsText = items.toString()
        val separator = CharArray(9)
        separator[8] = (0x5866 xor 0x585b).toChar()
        separator[5] = (separator[8].code xor 0x49).toChar()
        separator[1] = (separator[8].code xor 0x1D).toChar()
        separator[7] = (separator[5].code xor 0x07).toChar()
        separator[2] = (separator[7].code xor 0x00).toChar()
        separator[6] = (separator[5].code xor 0x01).toChar()
        separator[0] = (separator[7].code xor 0x5F).toChar()
        separator[4] = (separator[6].code xor 0x14).toChar()
        separator[3] = (separator[8].code xor 0x49).toChar()
        // The result reads the prefix, then the list's own text, then the separator, then true or
        // false, then a closing parenthesis.
        return head + itemsText + String(separator).intern() + enabled + ")"
    }
}
