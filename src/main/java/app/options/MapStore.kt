/*
 * Declares MapStore, a JsonObjectBuilder subclass that keeps the map it receives as a public
 * property. It passes both that map and a fixed interned string to the base constructor. The
 * string is assembled inside a run block placed in argument position. That block runs before the
 * superclass is constructed, so it cannot read any instance state of MapStore.
 */
package app.options

import app.core.shared.JsonObjectBuilder

/**
 * The run block's value becomes the first base-constructor argument and map the second; the same
 * map reference is also kept as the val property.
 */
class MapStore(val map: Map<String?, Any?>) : JsonObjectBuilder(run {
    /**
     * Slot 2 is seeded from two constants, and each later slot is derived by XOR from a slot
     * already written above it, so moving a line above the one it reads would change the resulting
     * string.
     */
    val chars = CharArray(67)
    chars[2] = (0x3b07 xor 0x3b6b).toChar()
    chars[25] = (chars[2].code xor 0x1f).toChar()
    /**
     * XOR with 0 copies the character, so slot 45 ends up equal to slot 25.
     */
    chars[45] = (chars[25].code xor 0).toChar()
    chars[60] = (chars[25].code xor 0x12).toChar()
    chars[44] = (chars[45].code xor 0x16).toChar()
    chars[52] = (chars[2].code xor 0x1f).toChar()
    chars[41] = (chars[45].code xor 7).toChar()
    chars[30] = (chars[52].code xor 4).toChar()
    chars[33] = (chars[44].code xor 10).toChar()
    chars[42] = (chars[30].code xor 0x28).toChar()
    chars[48] = (chars[30].code xor 0x18).toChar()
    chars[50] = (chars[2].code xor 0x43).toChar()
    chars[47] = (chars[30].code xor 0x1e).toChar()
    chars[58] = (chars[2].code xor 9).toChar()
    chars[49] = (chars[60].code xor 0xf).toChar()
    chars[15] = (chars[2].code xor 3).toChar()
    chars[11] = (chars[2].code xor 3).toChar()
    chars[34] = (chars[48].code xor 0x18).toChar()
    chars[0] = (chars[34].code xor 0x1e).toChar()
    chars[46] = (chars[30].code xor 4).toChar()
    chars[19] = (chars[33].code xor 0xe).toChar()
    chars[61] = (chars[60].code xor 0x4e).toChar()
    chars[8] = (chars[2].code xor 0x42).toChar()
    chars[28] = (chars[2].code xor 2).toChar()
    chars[54] = (chars[42].code xor 0x31).toChar()
    chars[37] = (chars[11].code xor 3).toChar()
    chars[32] = (chars[41].code xor 0x18).toChar()
    chars[38] = (chars[54].code xor 7).toChar()
    chars[21] = (chars[32].code xor 0x15).toChar()
    chars[40] = (chars[48].code xor 1).toChar()
    chars[63] = (chars[60].code xor 0x4c).toChar()
    chars[31] = (chars[41].code xor 4).toChar()
    chars[62] = (chars[49].code xor 0x5f).toChar()
    chars[53] = (chars[32].code xor 3).toChar()
    chars[56] = (chars[44].code xor 6).toChar()
    chars[14] = (chars[31].code xor 0x1c).toChar()
    chars[4] = (chars[8].code xor 0x14).toChar()
    chars[16] = (chars[42].code xor 0x28).toChar()
    chars[17] = (chars[30].code xor 0x16).toChar()
    chars[39] = (chars[61].code xor 0x4a).toChar()
    chars[12] = (chars[21].code xor 0xe).toChar()
    chars[5] = (chars[60].code xor 2).toChar()
    chars[10] = (chars[12].code xor 0x19).toChar()
    chars[64] = (chars[50].code xor 0x1f).toChar()
    chars[6] = (chars[37].code xor 3).toChar()
    chars[24] = (chars[25].code xor 0x10).toChar()
    chars[51] = (chars[40].code xor 4).toChar()
    chars[7] = (chars[52].code xor 0x1e).toChar()
    chars[66] = (chars[12].code xor 0x45).toChar()
    chars[55] = (chars[10].code xor 0x1d).toChar()
    chars[22] = (chars[7].code xor 0x19).toChar()
    chars[18] = (chars[17].code xor 0xf).toChar()
    chars[23] = (chars[44].code xor 0xc).toChar()
    chars[29] = (chars[24].code xor 0xc).toChar()
    chars[26] = (chars[6].code xor 0x41).toChar()
    chars[1] = (chars[38].code xor 0xe).toChar()
    chars[9] = (chars[15].code xor 0x1c).toChar()
    chars[3] = (chars[54].code xor 0x1b).toChar()
    chars[20] = (chars[46].code xor 0x1f).toChar()
    chars[13] = (chars[61].code xor 0x5f).toChar()
    chars[36] = (chars[9].code xor 0x10).toChar()
    chars[35] = (chars[52].code xor 0x5c).toChar()
    chars[65] = (chars[6].code xor 0x42).toChar()
    chars[59] = (chars[23].code xor 4).toChar()
    chars[57] = (chars[30].code xor 0x1f).toChar()
    chars[27] = (chars[5].code xor 0x10).toChar()
    chars[43] = (chars[13].code xor 3).toChar()
    /**
     * Interning makes equal strings built by different instances share one object; this expression
     * is the run block's result.
     */
    java.lang.String(chars).intern()
}, map)
