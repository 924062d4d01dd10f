/*
 * Gives a nullable flag-and-count data class a custom toString that builds two fixed pieces of
 * text at runtime from XOR-derived char arrays and splices the two property values between them.
 */
package app.transition

data class BooleanIntPair(val flag: Boolean?, val count: Int?) {
    override fun toString(): String {
        // Only cs[34] comes from two constants; every other slot is XORed from a slot written
        // earlier, so the assignments cannot be reordered without changing the text. All 40 slots
        // are filled before the String is built.
        val cs = CharArray(40)
        cs[34] = (0xffff8461 xor 0xffff8437).toChar()
        cs[4] = (cs[34].code xor 0x38).toChar()
        cs[6] = (cs[4].code xor 0x22).toChar()
        cs[2] = (cs[4].code xor 0xd).toChar()
        cs[30] = (cs[2].code xor 0x4).toChar()
        cs[3] = (cs[34].code xor 0x39).toChar()
        cs[1] = (cs[2].code xor 0x6).toChar()
        cs[27] = (cs[2].code xor 0x2).toChar()
        cs[13] = (cs[34].code xor 0x3f).toChar()
        cs[38] = (cs[13].code xor 0xc).toChar()
        cs[10] = (cs[34].code xor 0x24).toChar()
        cs[21] = (cs[30].code xor 0x13).toChar()
        cs[26] = (cs[13].code xor 0x19).toChar()
        cs[23] = (cs[10].code xor 0x5a).toChar()
        cs[12] = (cs[23].code xor 0x46).toChar()
        cs[22] = (cs[1].code xor 0x0).toChar()
        cs[14] = (cs[4].code xor 0x1a).toChar()
        cs[32] = (cs[13].code xor 0x5).toChar()
        cs[16] = (cs[34].code xor 0x37).toChar()
        cs[0] = (cs[23].code xor 0x7b).toChar()
        cs[11] = (cs[32].code xor 0x25).toChar()
        cs[7] = (cs[38].code xor 0x4).toChar()
        cs[25] = (cs[10].code xor 0x11).toChar()
        cs[36] = (cs[32].code xor 0x0).toChar()
        cs[8] = (cs[30].code xor 0x1e).toChar()
        cs[17] = (cs[34].code xor 0x3a).toChar()
        cs[29] = (cs[23].code xor 0x47).toChar()
        cs[9] = (cs[4].code xor 0xb).toChar()
        cs[24] = (cs[0].code xor 0x30).toChar()
        cs[5] = (cs[12].code xor 0xa).toChar()
        cs[37] = (cs[1].code xor 0x10).toChar()
        cs[28] = (cs[5].code xor 0x30).toChar()
        cs[39] = (cs[5].code xor 0x59).toChar()
        cs[31] = (cs[34].code xor 0x31).toChar()
        cs[15] = (cs[39].code xor 0x54).toChar()
        cs[20] = (cs[39].code xor 0x5c).toChar()
        cs[18] = (cs[2].code xor 0x30).toChar()
        cs[33] = (cs[9].code xor 0x0).toChar()
        cs[35] = (cs[14].code xor 0x15).toChar()
        cs[19] = (cs[2].code xor 0x17).toChar()
        // intern() hands back the pooled instance, so repeated calls share one String object for
        // this fixed text.
        val s = String(cs).intern()
        // A null flag becomes the text null rather than throwing, because toString on a nullable
        // receiver is defined for null; count behaves the same inside the template.
        val s1 = flag.toString()
        // The 11-character middle piece uses the same scheme: slot 0 is seeded from two constants,
        // and each later slot reads one that is already set.
        val cs1 = CharArray(11)
        cs1[0] = (0x63c3 xor 0x63ef).toChar()
        cs1[8] = (cs1[0].code xor 0x49).toChar()
        cs1[7] = (cs1[8].code xor 0x1).toChar()
        cs1[4] = (cs1[7].code xor 0x6).toChar()
        cs1[1] = (cs1[8].code xor 0x45).toChar()
        cs1[5] = (cs1[7].code xor 0x2d).toChar()
        cs1[10] = (cs1[7].code xor 0x59).toChar()
        cs1[2] = (cs1[7].code xor 0x10).toChar()
        cs1[3] = (cs1[0].code xor 0x4d).toChar()
        cs1[9] = (cs1[5].code xor 0x31).toChar()
        cs1[6] = (cs1[5].code xor 0x27).toChar()
        val s2 = String(cs1).intern()
        // The result is the first text, the flag, the middle text, the count, and a literal
        // closing parenthesis.
        return "$s$s1$s2$count)"
    }
}
