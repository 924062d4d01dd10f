/*
 * Holds twenty optional zero-argument functions in mutable constructor properties and renders them
 * as one string for logging. Because the class is a data class, equality, hashing, copy and the
 * component functions are generated from all twenty properties, while toString is written out by
 * hand and replaces the generated one. That toString builds twenty label strings one after
 * another, each from its own character array filled by chained XOR steps. It then joins labels and
 * properties in a fixed order and closes with a parenthesis. Nothing is cached between calls: each
 * call rebuilds all twenty arrays, and no provider is ever invoked.
 */
package app.logging2

/**
 * Data class holding up to 20 optional lambda providers.
 */
data class ProviderSet(
    var provider1: (() -> Any)? = null,
    var provider2: (() -> Any)? = null,
    var provider3: (() -> Any)? = null,
    var provider4: (() -> Any)? = null,
    var provider5: (() -> Any)? = null,
    var provider6: (() -> Any)? = null,
    var provider7: (() -> Any)? = null,
    var provider8: (() -> Any)? = null,
    var provider9: (() -> Any)? = null,
    var provider10: (() -> Any)? = null,
    var provider11: (() -> Any)? = null,
    var provider12: (() -> Any)? = null,
    var provider13: (() -> Any)? = null,
    var provider14: (() -> Any)? = null,
    var provider15: (() -> Any)? = null,
    var provider16: (() -> Any)? = null,
    var provider17: (() -> Any)? = null,
    var provider18: (() -> Any)? = null,
    var provider19: (() -> Any)? = null,
    var provider20: (() -> Any)? = null
) {
    // The labels between the values are assembled at runtime from encoded character arrays.
    override fun toString(): String {
        val chars1 = CharArray(32)
        // These literals exceed Int.MAX_VALUE, so Kotlin types them as Long. Their equal high bits
        // cancel in the XOR, toInt keeps the low 32 bits, and toChar keeps the low 16 bits as one
        // UTF-16 code unit.
        chars1[9] = (0xffffb957 xor 0xffffb938).toInt().toChar()
        chars1[15] = (chars1[9].code xor 0x3d).toChar()
        chars1[19] = (chars1[9].code xor 6).toChar()
        chars1[12] = (chars1[15].code xor 0x37).toChar()
        chars1[17] = (chars1[9].code xor 0x1b).toChar()
        chars1[1] = (chars1[12].code xor 9).toChar()
        chars1[23] = (chars1[19].code xor 0x1b).toChar()
        chars1[22] = (chars1[9].code xor 0xa).toChar()
        chars1[24] = (chars1[23].code xor 0x5a).toChar()
        chars1[11] = (chars1[24].code xor 0x5c).toChar()
        chars1[18] = (chars1[22].code xor 0x17).toChar()
        chars1[14] = (chars1[22].code xor 0x11).toChar()
        chars1[25] = (chars1[24].code xor 0x47).toChar()
        chars1[8] = (chars1[25].code xor 0x2c).toChar()
        chars1[2] = (chars1[17].code xor 0x15).toChar()
        chars1[31] = (chars1[23].code xor 0x4f).toChar()
        chars1[29] = (chars1[18].code xor 2).toChar()
        chars1[3] = (chars1[9].code xor 0x1b).toChar()
        chars1[10] = (chars1[17].code xor 0x1a).toChar()
        chars1[13] = (chars1[10].code xor 0x16).toChar()
        chars1[30] = (chars1[14].code xor 0x11).toChar()
        chars1[28] = (chars1[19].code xor 0x10).toChar()
        chars1[26] = (chars1[19].code xor 0x1a).toChar()
        chars1[20] = (chars1[3].code xor 0x11).toChar()
        chars1[6] = (chars1[17].code xor 6).toChar()
        chars1[21] = (chars1[23].code xor 4).toChar()
        chars1[5] = (chars1[18].code xor 0x1d).toChar()
        chars1[7] = (chars1[30].code xor 8).toChar()
        chars1[0] = (chars1[30].code xor 0x35).toChar()
        chars1[4] = (chars1[6].code xor 0x14).toChar()
        chars1[16] = (chars1[29].code xor 0x15).toChar()
        chars1[27] = (chars1[11].code xor 0x20).toChar()
        // intern returns the JVM's pooled instance for this content, so repeated toString calls
        // hand back the same String object for this label. The character arrays themselves are
        // still rebuilt on every call.
        val label1 = String(chars1).intern()

        // Twelve slots, and each index from 0 to 11 is assigned exactly once, so no zero character
        // is left in this label.
        val chars2 = CharArray(12)
        // Both literals fit in Int, so the XOR is done on Int and toInt changes nothing; only
        // toChar narrows the value to 16 bits.
        chars2[4] = (0x990 xor 0x9c6).toInt().toChar()
        chars2[9] = (chars2[4].code xor 0x39).toChar()
        chars2[1] = (chars2[4].code xor 0x76).toChar()
        chars2[11] = (chars2[4].code xor 0x6b).toChar()
        chars2[0] = (chars2[11].code xor 0x11).toChar()
        chars2[6] = (chars2[11].code xor 0x4f).toChar()
        chars2[2] = (chars2[0].code xor 0x43).toChar()
        chars2[5] = (chars2[2].code xor 0xa).toChar()
        chars2[8] = (chars2[9].code xor 6).toChar()
        chars2[7] = (chars2[5].code xor 0x16).toChar()
        chars2[3] = (chars2[1].code xor 0x53).toChar()
        chars2[10] = (chars2[11].code xor 0x53).toChar()
        // In the returned string, each labelN sits directly before providerN, so label2 separates
        // the rendering of provider1 from that of provider2.
        val label2 = String(chars2).intern()

        val chars3 = CharArray(15)
        chars3[13] = (0x7b42 xor 0x7b30).toInt().toChar()
        chars3[2] = (chars3[13].code xor 0x16).toChar()
        chars3[5] = (chars3[13].code xor 0x1b).toChar()
        chars3[3] = (chars3[2].code xor 1).toChar()
        // Slot 11 uses the same formula as slot 2, seed XOR 0x16, so the two always hold the same
        // character. Slot 9 below mirrors slot 3 the same way, since both are slot 2 XOR 1.
        chars3[11] = (chars3[13].code xor 0x16).toChar()
        chars3[1] = (chars3[13].code xor 0x52).toChar()
        chars3[8] = (chars3[11].code xor 0x32).toChar()
        chars3[9] = (chars3[2].code xor 1).toChar()
        chars3[12] = (chars3[11].code xor 0xb).toChar()
        chars3[10] = (chars3[11].code xor 0xa).toChar()
        chars3[0] = (chars3[13].code xor 0x5e).toChar()
        chars3[4] = (chars3[10].code xor 0x18).toChar()
        chars3[6] = (chars3[10].code xor 0xd).toChar()
        chars3[14] = (chars3[0].code xor 0x11).toChar()
        chars3[7] = (chars3[12].code xor 0xa).toChar()
        val label3 = String(chars3).intern()

        // The seed at index 13 feeds six slots directly, and the rest derive from those. A change
        // to either seed constant therefore shifts every character of this label.
        val chars4 = CharArray(14)
        chars4[13] = (0xffffc341 xor 0xffffc37c).toInt().toChar()
        chars4[0] = (chars4[13].code xor 0x11).toChar()
        chars4[9] = (chars4[13].code xor 0x52).toChar()
        chars4[3] = (chars4[13].code xor 0x58).toChar()
        chars4[4] = (chars4[13].code xor 0x4b).toChar()
        chars4[6] = (chars4[13].code xor 0x5e).toChar()
        chars4[10] = (chars4[13].code xor 0x59).toChar()
        chars4[2] = (chars4[0].code xor 0x48).toChar()
        chars4[5] = (chars4[3].code xor 0xc).toChar()
        chars4[7] = (chars4[4].code xor 0x13).toChar()
        chars4[11] = (chars4[5].code xor 0xc).toChar()
        chars4[1] = (chars4[10].code xor 0x44).toChar()
        chars4[12] = (chars4[3].code xor 9).toChar()
        chars4[8] = (chars4[10].code xor 0x29).toChar()
        val label4 = String(chars4).intern()

        // Ten slots, each index from 0 to 9 assigned exactly once.
        val chars5 = CharArray(10)
        chars5[4] = (0x122f xor 0x125d).toInt().toChar()
        // XOR with 0 copies the code unchanged, so slots 8 and 4 always hold the same character.
        chars5[8] = (chars5[4].code xor 0).toChar()
        chars5[3] = (chars5[4].code xor 0x13).toChar()
        chars5[0] = (chars5[3].code xor 0x4d).toChar()
        chars5[9] = (chars5[3].code xor 0x5c).toChar()
        // Slot 3 is slot 4 XOR 0x13, and XOR with 0x13 again cancels that step, because (a xor k)
        // xor k equals a. So slot 5 equals slot 4, and slot 8 as well.
        chars5[5] = (chars5[3].code xor 0x13).toChar()
        chars5[2] = (chars5[3].code xor 2).toChar()
        chars5[7] = (chars5[4].code xor 0x17).toChar()
        chars5[1] = (chars5[7].code xor 0x45).toChar()
        chars5[6] = (chars5[4].code xor 0x1b).toChar()
        val label5 = String(chars5).intern()

        // Seeded at index 13 like the fourth block. Every other slot here is reached through a
        // chain from that seed, for example slot 6 via slots 9, 5, 3 and 4.
        val chars6 = CharArray(14)
        chars6[13] = (0x6070 xor 0x604d).toInt().toChar()
        chars6[4] = (chars6[13].code xor 0x49).toChar()
        chars6[3] = (chars6[4].code xor 0x11).toChar()
        chars6[5] = (chars6[3].code xor 0x12).toChar()
        chars6[9] = (chars6[5].code xor 0x23).toChar()
        chars6[2] = (chars6[13].code xor 0x53).toChar()
        chars6[7] = (chars6[4].code xor 6).toChar()
        chars6[1] = (chars6[3].code xor 0x45).toChar()
        chars6[0] = (chars6[5].code xor 0x5b).toChar()
        chars6[6] = (chars6[9].code xor 0x3b).toChar()
        chars6[11] = (chars6[6].code xor 0x1f).toChar()
        chars6[12] = (chars6[1].code xor 0x45).toChar()
        chars6[8] = (chars6[5].code xor 0x1c).toChar()
        chars6[10] = (chars6[13].code xor 0x44).toChar()
        val label6 = String(chars6).intern()

        // Twenty slots, each index from 0 to 19 assigned exactly once.
        val chars7 = CharArray(20)
        chars7[5] = (0xffffc354 xor 0xffffc323).toInt().toChar()
        chars7[2] = (chars7[5].code xor 0x19).toChar()
        chars7[15] = (chars7[5].code xor 0x1b).toChar()
        chars7[19] = (chars7[2].code xor 0x53).toChar()
        chars7[7] = (chars7[2].code xor 0x1c).toChar()
        // Slot 7 is slot 2 XOR 0x1c, so XOR with 0x1c again restores slot 2's code: slot 13 always
        // equals slot 2.
        chars7[13] = (chars7[7].code xor 0x1c).toChar()
        chars7[11] = (chars7[15].code xor 0xf).toChar()
        chars7[0] = (chars7[5].code xor 0x5b).toChar()
        chars7[4] = (chars7[19].code xor 0x49).toChar()
        chars7[10] = (chars7[5].code xor 0x12).toChar()
        chars7[14] = (chars7[10].code xor 0xa).toChar()
        chars7[6] = (chars7[11].code xor 0xc).toChar()
        chars7[3] = (chars7[11].code xor 6).toChar()
        chars7[17] = (chars7[15].code xor 0xb).toChar()
        chars7[9] = (chars7[10].code xor 0x31).toChar()
        chars7[1] = (chars7[9].code xor 0x74).toChar()
        chars7[8] = (chars7[4].code xor 0x1f).toChar()
        chars7[18] = (chars7[17].code xor 0x1e).toChar()
        chars7[16] = (chars7[19].code xor 0x52).toChar()
        chars7[12] = (chars7[16].code xor 7).toChar()
        val label7 = String(chars7).intern()

        // Fourteen slots seeded at index 8, the only block here whose seed sits in the middle of a
        // short array.
        val chars8 = CharArray(14)
        chars8[8] = (0xffff8576 xor 0xffff8512).toInt().toChar()
        chars8[1] = (chars8[8].code xor 0x44).toChar()
        chars8[3] = (chars8[8].code xor 0xa).toChar()
        // Slot 1 is slot 8 XOR 0x44, so applying 0x44 again cancels it, and slot 4 equals slot 8.
        chars8[4] = (chars8[1].code xor 0x44).toChar()
        chars8[2] = (chars8[3].code xor 0xf).toChar()
        chars8[11] = (chars8[1].code xor 0x46).toChar()
        chars8[10] = (chars8[2].code xor 5).toChar()
        chars8[6] = (chars8[11].code xor 9).toChar()
        chars8[5] = (chars8[10].code xor 0x16).toChar()
        chars8[7] = (chars8[6].code xor 6).toChar()
        chars8[13] = (chars8[8].code xor 0x59).toChar()
        chars8[0] = (chars8[5].code xor 0x5e).toChar()
        chars8[9] = (chars8[0].code xor 0x65).toChar()
        chars8[12] = (chars8[8].code xor 5).toChar()
        val label8 = String(chars8).intern()

        // Nineteen slots seeded at index 4. Most of the others hang off slots 8 and 14, so editing
        // either of those two steps changes many characters at once.
        val chars9 = CharArray(19)
        chars9[4] = (0xffffc139 xor 0xffffc158).toInt().toChar()
        chars9[8] = (chars9[4].code xor 3).toChar()
        chars9[6] = (chars9[8].code xor 0xe).toChar()
        chars9[16] = (chars9[4].code xor 6).toChar()
        chars9[14] = (chars9[8].code xor 0x10).toChar()
        // Slot 8 is slot 4 XOR 3, so XOR 3 again gives back slot 4: slot 15 always equals slot 4.
        chars9[15] = (chars9[8].code xor 3).toChar()
        chars9[17] = (chars9[14].code xor 0x17).toChar()
        chars9[3] = (chars9[14].code xor 4).toChar()
        chars9[5] = (chars9[14].code xor 0x1b).toChar()
        chars9[0] = (chars9[8].code xor 0x4e).toChar()
        chars9[9] = (chars9[16].code xor 0xb).toChar()
        chars9[7] = (chars9[9].code xor 0xd).toChar()
        chars9[12] = (chars9[14].code xor 6).toChar()
        chars9[1] = (chars9[5].code xor 0x49).toChar()
        chars9[11] = (chars9[14].code xor 0x21).toChar()
        chars9[2] = (chars9[1].code xor 0x41).toChar()
        chars9[10] = (chars9[1].code xor 0x45).toChar()
        chars9[18] = (chars9[1].code xor 0x1d).toChar()
        chars9[13] = (chars9[14].code xor 0x1d).toChar()
        val label9 = String(chars9).intern()

        // Fifteen slots seeded at index 5.
        val chars10 = CharArray(15)
        chars10[5] = (0x7f35 xor 0x7f54).toInt().toChar()
        // XOR with 0 copies slot 5, so slot 11 always matches it.
        chars10[11] = (chars10[5].code xor 0).toChar()
        chars10[10] = (chars10[5].code xor 0x13).toChar()
        chars10[7] = (chars10[5].code xor 0x32).toChar()
        chars10[13] = (chars10[10].code xor 0x17).toChar()
        chars10[12] = (chars10[11].code xor 6).toChar()
        chars10[6] = (chars10[5].code xor 0xd).toChar()
        chars10[3] = (chars10[10].code xor 0x1d).toChar()
        chars10[8] = (chars10[13].code xor 0x11).toChar()
        chars10[9] = (chars10[8].code xor 0x1b).toChar()
        chars10[14] = (chars10[13].code xor 0x58).toChar()
        chars10[2] = (chars10[11].code xor 0x15).toChar()
        // Another XOR with 0, so slot 4 always matches slot 8, which was filled four lines above.
        chars10[4] = (chars10[8].code xor 0).toChar()
        chars10[0] = (chars10[10].code xor 0x5e).toChar()
        chars10[1] = (chars10[10].code xor 0x52).toChar()
        val label10 = String(chars10).intern()

        // Seventeen slots seeded at index 0. Slot 10 is derived first and then serves as the
        // source for several later slots.
        val chars11 = CharArray(17)
        chars11[0] = (0x484a xor 0x4866).toInt().toChar()
        chars11[10] = (chars11[0].code xor 0x61).toChar()
        chars11[16] = (chars11[10].code xor 0x70).toChar()
        chars11[2] = (chars11[10].code xor 0x3d).toChar()
        chars11[1] = (chars11[16].code xor 0x1d).toChar()
        chars11[6] = (chars11[10].code xor 0x24).toChar()
        chars11[3] = (chars11[16].code xor 0x55).toChar()
        chars11[5] = (chars11[1].code xor 0x53).toChar()
        chars11[11] = (chars11[0].code xor 0x49).toChar()
        chars11[14] = (chars11[2].code xor 2).toChar()
        chars11[13] = (chars11[2].code xor 0x1f).toChar()
        chars11[15] = (chars11[5].code xor 0xa).toChar()
        chars11[12] = (chars11[5].code xor 0x1e).toChar()
        chars11[7] = (chars11[15].code xor 0x1a).toChar()
        // Slot 15 was computed as slot 5 XOR 0xa, and this line uses the same formula, so slots 4
        // and 15 always hold the same character.
        chars11[4] = (chars11[5].code xor 0xa).toChar()
        chars11[9] = (chars11[10].code xor 0x21).toChar()
        chars11[8] = (chars11[10].code xor 0x2c).toChar()
        val label11 = String(chars11).intern()

        // Twenty-four slots, each index from 0 to 23 assigned exactly once; only the first block
        // is longer.
        val chars12 = CharArray(24)
        chars12[14] = (0xffff9a5e xor 0xffff9a3c).toInt().toChar()
        chars12[23] = (chars12[14].code xor 0x5f).toChar()
        chars12[17] = (chars12[14].code xor 0x2f).toChar()
        chars12[4] = (chars12[17].code xor 0x3e).toChar()
        chars12[11] = (chars12[23].code xor 0x54).toChar()
        chars12[16] = (chars12[17].code xor 0x28).toChar()
        chars12[1] = (chars12[11].code xor 0x49).toChar()
        chars12[13] = (chars12[4].code xor 0x12).toChar()
        chars12[19] = (chars12[1].code xor 0x4d).toChar()
        chars12[12] = (chars12[17].code xor 0x21).toChar()
        chars12[18] = (chars12[1].code xor 0x45).toChar()
        chars12[15] = (chars12[4].code xor 0x1f).toChar()
        chars12[10] = (chars12[17].code xor 0x2c).toChar()
        chars12[22] = (chars12[18].code xor 0x1c).toChar()
        chars12[2] = (chars12[14].code xor 0x11).toChar()
        chars12[21] = (chars12[4].code xor 1).toChar()
        chars12[9] = (chars12[2].code xor 5).toChar()
        chars12[0] = (chars12[19].code xor 0x41).toChar()
        chars12[20] = (chars12[17].code xor 0x22).toChar()
        chars12[7] = (chars12[15].code xor 1).toChar()
        chars12[8] = (chars12[17].code xor 0xc).toChar()
        chars12[5] = (chars12[9].code xor 2).toChar()
        chars12[3] = (chars12[18].code xor 0x1c).toChar()
        chars12[6] = (chars12[19].code xor 8).toChar()
        val label12 = String(chars12).intern()

        // Fifteen slots seeded at index 14, the last position of the array.
        val chars13 = CharArray(15)
        chars13[14] = (0xffffe9d4 xor 0xffffe9e9).toInt().toChar()
        chars13[0] = (chars13[14].code xor 0x11).toChar()
        chars13[4] = (chars13[14].code xor 0x49).toChar()
        chars13[6] = (chars13[4].code xor 0x11).toChar()
        chars13[7] = (chars13[0].code xor 0x5e).toChar()
        chars13[10] = (chars13[4].code xor 0x11).toChar()
        // This repeats slot 4's formula, so slots 4 and 5 always hold one character. Slots 6 and
        // 10 likewise share slot 4 XOR 0x11.
        chars13[5] = (chars13[14].code xor 0x49).toChar()
        chars13[11] = (chars13[10].code xor 0x13).toChar()
        chars13[12] = (chars13[7].code xor 0x17).toChar()
        chars13[8] = (chars13[11].code xor 0xf).toChar()
        chars13[1] = (chars13[7].code xor 0x52).toChar()
        chars13[13] = (chars13[1].code xor 0x4c).toChar()
        chars13[2] = (chars13[1].code xor 0x42).toChar()
        chars13[3] = (chars13[11].code xor 0x17).toChar()
        chars13[9] = (chars13[10].code xor 0x29).toChar()
        val label13 = String(chars13).intern()

        // Fifteen slots seeded at index 2. Its literals fit in Int like those of the second block.
        val chars14 = CharArray(15)
        chars14[2] = (0xba4 xor 0xbc6).toInt().toChar()
        chars14[9] = (chars14[2].code xor 0x31).toChar()
        chars14[14] = (chars14[9].code xor 0x6e).toChar()
        chars14[3] = (chars14[9].code xor 0x32).toChar()
        chars14[10] = (chars14[3].code xor 0x15).toChar()
        chars14[5] = (chars14[2].code xor 0x16).toChar()
        chars14[1] = (chars14[5].code xor 0x54).toChar()
        // Slot 10 was set to slot 3 XOR 0x15 above, and this line uses the same formula, so slots
        // 4 and 10 match. Slot 12 likewise matches slot 5.
        chars14[12] = (chars14[2].code xor 0x16).toChar()
        chars14[4] = (chars14[3].code xor 0x15).toChar()
        chars14[7] = (chars14[2].code xor 0x10).toChar()
        chars14[8] = (chars14[14].code xor 0x44).toChar()
        chars14[6] = (chars14[12].code xor 0x11).toChar()
        chars14[11] = (chars14[5].code xor 0x15).toChar()
        chars14[13] = (chars14[9].code xor 0x36).toChar()
        chars14[0] = (chars14[11].code xor 0x4d).toChar()
        val label14 = String(chars14).intern()

        // Thirteen slots seeded at index 1.
        val chars15 = CharArray(13)
        chars15[1] = (0xffffe66c xor 0xffffe64c).toInt().toChar()
        chars15[5] = (chars15[1].code xor 0x4f).toChar()
        chars15[2] = (chars15[1].code xor 0x49).toChar()
        chars15[10] = (chars15[5].code xor 6).toChar()
        chars15[6] = (chars15[5].code xor 0x1d).toChar()
        chars15[11] = (chars15[5].code xor 0x1b).toChar()
        chars15[9] = (chars15[1].code xor 0x41).toChar()
        chars15[12] = (chars15[10].code xor 0x54).toChar()
        chars15[3] = (chars15[6].code xor 1).toChar()
        // Same formula as slot 11, slot 5 XOR 0x1b, so slots 7 and 11 always hold the same
        // character.
        chars15[7] = (chars15[5].code xor 0x1b).toChar()
        chars15[4] = (chars15[1].code xor 0x70).toChar()
        chars15[8] = (chars15[4].code xor 0x22).toChar()
        chars15[0] = (chars15[8].code xor 0x5e).toChar()
        val label15 = String(chars15).intern()

        // Thirteen slots seeded at index 12.
        val chars16 = CharArray(13)
        chars16[12] = (0xffffa7d7 xor 0xffffa7ea).toInt().toChar()
        chars16[2] = (chars16[12].code xor 0x4f).toChar()
        chars16[10] = (chars16[2].code xor 0x1d).toChar()
        // XOR with 0 copies slot 10, so slot 5 always matches it.
        chars16[5] = (chars16[10].code xor 0).toChar()
        chars16[8] = (chars16[5].code xor 0x1b).toChar()
        chars16[9] = (chars16[8].code xor 0x1d).toChar()
        chars16[4] = (chars16[8].code xor 7).toChar()
        chars16[1] = (chars16[10].code xor 0x4f).toChar()
        chars16[0] = (chars16[12].code xor 0x11).toChar()
        chars16[11] = (chars16[4].code xor 0x1d).toChar()
        chars16[3] = (chars16[2].code xor 0x17).toChar()
        chars16[6] = (chars16[2].code xor 0x1e).toChar()
        chars16[7] = (chars16[11].code xor 0x1b).toChar()
        val label16 = String(chars16).intern()

        // Eight slots, the shortest label; each index from 0 to 7 is assigned exactly once.
        val chars17 = CharArray(8)
        chars17[0] = (0xffff9b49 xor 0xffff9b65).toInt().toChar()
        chars17[4] = (chars17[0].code xor 0x4d).toChar()
        chars17[6] = (chars17[0].code xor 0x49).toChar()
        chars17[7] = (chars17[6].code xor 0x58).toChar()
        chars17[3] = (chars17[4].code xor 2).toChar()
        chars17[5] = (chars17[6].code xor 9).toChar()
        chars17[2] = (chars17[0].code xor 0x5f).toChar()
        chars17[1] = (chars17[0].code xor 0xc).toChar()
        val label17 = String(chars17).intern()

        // Eleven slots, each index from 0 to 10 assigned once. The seed sits at index 1; only the
        // order of assignment matters, not which index holds the seed.
        val chars18 = CharArray(11)
        chars18[1] = (0x61e9 xor 0x61c9).toInt().toChar()
        chars18[2] = (chars18[1].code xor 0x4c).toChar()
        chars18[7] = (chars18[1].code xor 0x41).toChar()
        chars18[3] = (chars18[2].code xor 0xd).toChar()
        chars18[10] = (chars18[2].code xor 0x51).toChar()
        chars18[0] = (chars18[2].code xor 0x40).toChar()
        chars18[6] = (chars18[0].code xor 0x59).toChar()
        chars18[5] = (chars18[7].code xor 6).toChar()
        chars18[4] = (chars18[5].code xor 9).toChar()
        chars18[9] = (chars18[2].code xor 9).toChar()
        chars18[8] = (chars18[9].code xor 2).toChar()
        val label18 = String(chars18).intern()

        // Eleven slots seeded at index 3.
        val chars19 = CharArray(11)
        chars19[3] = (0x5f8c xor 0x5ffc).toInt().toChar()
        chars19[5] = (chars19[3].code xor 0x23).toChar()
        chars19[1] = (chars19[3].code xor 0x50).toChar()
        chars19[2] = (chars19[1].code xor 0x41).toChar()
        // Slot 5 is slot 3 XOR 0x23, so XOR 0x23 again cancels it, and slot 4 equals slot 3.
        chars19[4] = (chars19[5].code xor 0x23).toChar()
        chars19[8] = (chars19[2].code xor 0x28).toChar()
        chars19[0] = (chars19[4].code xor 0x5c).toChar()
        chars19[6] = (chars19[2].code xor 4).toChar()
        chars19[7] = (chars19[3].code xor 4).toChar()
        chars19[10] = (chars19[5].code xor 0x6e).toChar()
        chars19[9] = (chars19[2].code xor 5).toChar()
        val label19 = String(chars19).intern()

        // Sixteen slots seeded at index 14.
        val chars20 = CharArray(16)
        chars20[14] = (0xffffa37d xor 0xffffa318).toInt().toChar()
        chars20[8] = (chars20[14].code xor 0x2c).toChar()
        chars20[4] = (chars20[14].code xor 0x15).toChar()
        // Slot 8 is slot 14 XOR 0x2c, so applying 0x2c again gives back slot 14: slot 6 always
        // equals slot 14.
        chars20[6] = (chars20[8].code xor 0x2c).toChar()
        chars20[9] = (chars20[14].code xor 1).toChar()
        chars20[7] = (chars20[8].code xor 0x3d).toChar()
        chars20[5] = (chars20[14].code xor 0x36).toChar()
        chars20[11] = (chars20[8].code xor 0x2a).toChar()
        chars20[15] = (chars20[7].code xor 0x49).toChar()
        chars20[2] = (chars20[4].code xor 0x11).toChar()
        chars20[3] = (chars20[6].code xor 0x15).toChar()
        chars20[1] = (chars20[15].code xor 0x1d).toChar()
        chars20[13] = (chars20[15].code xor 0x4d).toChar()
        chars20[12] = (chars20[5].code xor 0x3c).toChar()
        chars20[10] = (chars20[1].code xor 0x73).toChar()
        chars20[0] = (chars20[8].code xor 0x65).toChar()
        // The twentieth label is the last one; after it come provider20 and the closing
        // parenthesis.
        val label20 = String(chars20).intern()

        // String concatenation appends "null" for a null provider. For a non-null provider it
        // appends the function object's own toString, which describes the object without running
        // it, so no provider body executes here. The + chain builds the result from left to right,
        // and the final ")" follows provider20 with no label before it.
        return label1 + provider1 + label2 + provider2 + label3 + provider3 + label4 + provider4 +
            label5 + provider5 + label6 + provider6 + label7 + provider7 + label8 + provider8 +
            label9 + provider9 + label10 + provider10 + label11 + provider11 + label12 + provider12 +
            label13 + provider13 + label14 + provider14 + label15 + provider15 + label16 + provider16 +
            label17 + provider17 + label18 + provider18 + label19 + provider19 + label20 + provider20 + ")"
    }
}
