/*
 * Builds a BaseException whose message is a fixed 31-char prefix, then the caller's detail, then a
 * fixed 141-char suffix, with no cause. Both fixed parts are assembled char by char inside
 * buildString blocks passed to the superclass constructor. They are therefore rebuilt for every
 * instance before BaseException runs. Each block starts from one seed char made from two constants
 * and derives every other slot by XOR with a slot written on an earlier line.
 */
package app.error

class ContextException(detail: String) : BaseException(buildString {
    val obfPrefix = CharArray(31)
    /**
     * Both literals exceed Int range, so they are Longs and need .toInt(). Their shared high bits
     * cancel, and toChar() keeps the low 16 bits as the prefix seed.
     */
    obfPrefix[14] = (0xffffcdf8.toInt() xor 0xffffcd8c.toInt()).toChar()
    /**
     * XOR 0 copies the seed. Slot 5 below does the same, so slots 5, 14 and 27 hold one char.
     */
    obfPrefix[27] = (obfPrefix[14].toInt() xor 0).toChar()
    obfPrefix[8] = (obfPrefix[14].toInt() xor 28).toChar()
    obfPrefix[20] = (obfPrefix[14].toInt() xor 26).toChar()
    obfPrefix[30] = (obfPrefix[27].toInt() xor 83).toChar()
    obfPrefix[0] = (obfPrefix[14].toInt() xor 55).toChar()
    /**
     * Slot 4 below applies the same mask of 72 to slot 30, so slots 4 and 28 match.
     */
    obfPrefix[28] = (obfPrefix[30].toInt() xor 72).toChar()
    /**
     * Slot 27 equals slot 14, so this slot matches slot 29 (slot 14 XOR 84). It also matches slot
     * 26 (slot 5 XOR 84).
     */
    obfPrefix[17] = (obfPrefix[27].toInt() xor 84).toChar()
    /**
     * The same mask of 26 on slot 14 gives slot 20, so slots 2 and 20 match.
     */
    obfPrefix[2] = (obfPrefix[14].toInt() xor 26).toChar()
    obfPrefix[16] = (obfPrefix[28].toInt() xor 10).toChar()
    obfPrefix[24] = (obfPrefix[20].toInt() xor 9).toChar()
    obfPrefix[4] = (obfPrefix[30].toInt() xor 72).toChar()
    obfPrefix[7] = (obfPrefix[27].toInt() xor 23).toChar()
    obfPrefix[15] = (obfPrefix[16].toInt() xor 13).toChar()
    obfPrefix[1] = (obfPrefix[30].toInt() xor 70).toChar()
    obfPrefix[21] = (obfPrefix[28].toInt() xor 8).toChar()
    obfPrefix[29] = (obfPrefix[14].toInt() xor 84).toChar()
    obfPrefix[10] = (obfPrefix[8].toInt() xor 6).toChar()
    obfPrefix[19] = (obfPrefix[15].toInt() xor 9).toChar()
    obfPrefix[5] = (obfPrefix[14].toInt() xor 0).toChar()
    obfPrefix[12] = (obfPrefix[8].toInt() xor 13).toChar()
    obfPrefix[9] = (obfPrefix[28].toInt() xor 14).toChar()
    obfPrefix[26] = (obfPrefix[5].toInt() xor 84).toChar()
    obfPrefix[18] = (obfPrefix[0].toInt() xor 47).toChar()
    obfPrefix[3] = (obfPrefix[21].toInt() xor 9).toChar()
    obfPrefix[25] = (obfPrefix[5].toInt() xor 17).toChar()
    obfPrefix[6] = (obfPrefix[19].toInt() xor 65).toChar()
    obfPrefix[23] = (obfPrefix[4].toInt() xor 14).toChar()
    obfPrefix[22] = (obfPrefix[19].toInt() xor 20).toChar()
    obfPrefix[11] = (obfPrefix[10].toInt() xor 9).toChar()
    obfPrefix[13] = (obfPrefix[15].toInt() xor 72).toChar()
    /**
     * All 31 prefix slots are written above, each once, before this append.
     */
    append(String(obfPrefix))
    /**
     * detail sits untouched between the two fixed parts. An empty detail joins them directly.
     */
    append(detail)
    /**
     * The suffix has its own nested buildString and its own array, so slot numbers below refer
     * only to obfString, not to obfPrefix.
     */
    append(buildString {
        // Slots are written in dependency order, not index order. Any inserted or moved line must
        // keep its source slot written before it is read.
        val obfString = CharArray(141)
        // The suffix seed works the same way as the prefix seed. Long literals are narrowed with
        // .toInt(), their high bits cancel, and toChar() keeps 16 bits.
        obfString[83] = (0xffffc56c.toInt() xor 0xffffc54c.toInt()).toChar()
        obfString[52] = (obfString[83].toInt() xor 83).toChar()
        obfString[114] = (obfString[83].toInt() xor 84).toChar()
        obfString[119] = (obfString[52].toInt() xor 18).toChar()
        // Slot 114 is slot 83 XOR 84, so applying XOR 84 again cancels out and slot 1 equals the
        // seed in slot 83.
        obfString[1] = (obfString[114].toInt() xor 84).toChar()
        obfString[66] = (obfString[119].toInt() xor 14).toChar()
        obfString[90] = (obfString[66].toInt() xor 1).toChar()
        obfString[96] = (obfString[90].toInt() xor 15).toChar()
        obfString[48] = (obfString[96].toInt() xor 49).toChar()
        obfString[13] = (obfString[66].toInt() xor 27).toChar()
        obfString[24] = (obfString[90].toInt() xor 78).toChar()
        obfString[40] = (obfString[119].toInt() xor 19).toChar()
        obfString[94] = (obfString[96].toInt() xor 20).toChar()
        obfString[130] = (obfString[119].toInt() xor 6).toChar()
        obfString[84] = (obfString[40].toInt() xor 19).toChar()
        // XOR 0 copies slot 40. Slots 95 and 20 later copy this one, so slots 20, 40, 68 and 95
        // hold one char.
        obfString[68] = (obfString[40].toInt() xor 0).toChar()
        obfString[110] = (obfString[114].toInt() xor 74).toChar()
        // This is a copy of slot 94 via XOR 0, so slots 39 and 94 match.
        obfString[39] = (obfString[94].toInt() xor 0).toChar()
        obfString[17] = (obfString[66].toInt() xor 31).toChar()
        obfString[138] = (obfString[17].toInt() xor 30).toChar()
        obfString[82] = (obfString[114].toInt() xor 26).toChar()
        obfString[63] = (obfString[130].toInt() xor 8).toChar()
        obfString[3] = (obfString[130].toInt() xor 20).toChar()
        obfString[2] = (obfString[94].toInt() xor 20).toChar()
        obfString[26] = (obfString[13].toInt() xor 13).toChar()
        obfString[104] = (obfString[26].toInt() xor 26).toChar()
        obfString[49] = (obfString[24].toInt() xor 76).toChar()
        obfString[25] = (obfString[119].toInt() xor 3).toChar()
        obfString[37] = (obfString[26].toInt() xor 16).toChar()
        // This is a copy of slot 110 via XOR 0. Slot 60 builds on it further down.
        obfString[122] = (obfString[110].toInt() xor 0).toChar()
        obfString[14] = (obfString[130].toInt() xor 71).toChar()
        obfString[6] = (obfString[37].toInt() xor 29).toChar()
        obfString[134] = (obfString[13].toInt() xor 17).toChar()
        obfString[46] = (obfString[48].toInt() xor 126).toChar()
        obfString[139] = (obfString[110].toInt() xor 89).toChar()
        obfString[117] = (obfString[119].toInt() xor 65).toChar()
        obfString[67] = (obfString[114].toInt() xor 1).toChar()
        obfString[102] = (obfString[117].toInt() xor 115).toChar()
        obfString[79] = (obfString[138].toInt() xor 26).toChar()
        obfString[22] = (obfString[6].toInt() xor 17).toChar()
        obfString[95] = (obfString[68].toInt() xor 0).toChar()
        // Slot 32 below uses the same source and mask, so slots 32 and 121 match.
        obfString[121] = (obfString[79].toInt() xor 84).toChar()
        obfString[41] = (obfString[39].toInt() xor 20).toChar()
        // Slot 110 is slot 114 XOR 74, so XOR 74 again cancels out and slot 42 equals slot 114.
        obfString[42] = (obfString[110].toInt() xor 74).toChar()
        obfString[58] = (obfString[110].toInt() xor 30).toChar()
        obfString[115] = (obfString[3].toInt() xor 6).toChar()
        obfString[140] = (obfString[82].toInt() xor 29).toChar()
        obfString[72] = (obfString[122].toInt() xor 80).toChar()
        obfString[109] = (obfString[37].toInt() xor 73).toChar()
        obfString[32] = (obfString[79].toInt() xor 84).toChar()
        obfString[70] = (obfString[109].toInt() xor 67).toChar()
        obfString[44] = (obfString[32].toInt() xor 79).toChar()
        obfString[56] = (obfString[84].toInt() xor 5).toChar()
        obfString[80] = (obfString[42].toInt() xor 29).toChar()
        obfString[81] = (obfString[82].toInt() xor 1).toChar()
        obfString[116] = (obfString[32].toInt() xor 80).toChar()
        obfString[12] = (obfString[58].toInt() xor 79).toChar()
        obfString[47] = (obfString[3].toInt() xor 83).toChar()
        obfString[88] = (obfString[81].toInt() xor 44).toChar()
        obfString[123] = (obfString[66].toInt() xor 79).toChar()
        obfString[54] = (obfString[96].toInt() xor 65).toChar()
        obfString[35] = (obfString[119].toInt() xor 15).toChar()
        obfString[53] = (obfString[122].toInt() xor 91).toChar()
        obfString[86] = (obfString[42].toInt() xor 78).toChar()
        // Slot 134 above applies the same mask of 17 to slot 13, so slots 103 and 134 match.
        obfString[103] = (obfString[13].toInt() xor 17).toChar()
        // Slot 24 is slot 90 XOR 78, so this XOR 78 cancels out and slot 45 equals slot 90.
        obfString[45] = (obfString[24].toInt() xor 78).toChar()
        obfString[8] = (obfString[114].toInt() xor 29).toChar()
        obfString[50] = (obfString[94].toInt() xor 16).toChar()
        obfString[87] = (obfString[117].toInt() xor 0).toChar()
        obfString[73] = (obfString[40].toInt() xor 20).toChar()
        obfString[7] = (obfString[14].toInt() xor 0).toChar()
        obfString[19] = (obfString[13].toInt() xor 27).toChar()
        obfString[33] = (obfString[79].toInt() xor 23).toChar()
        // Slot 29 below uses the same source and mask, so slots 29 and 107 match.
        obfString[107] = (obfString[46].toInt() xor 65).toChar()
        obfString[65] = (obfString[68].toInt() xor 11).toChar()
        obfString[126] = (obfString[37].toInt() xor 7).toChar()
        obfString[112] = (obfString[82].toInt() xor 61).toChar()
        obfString[93] = (obfString[67].toInt() xor 18).toChar()
        obfString[111] = (obfString[104].toInt() xor 67).toChar()
        obfString[89] = (obfString[110].toInt() xor 81).toChar()
        obfString[20] = (obfString[95].toInt() xor 0).toChar()
        obfString[76] = (obfString[79].toInt() xor 1).toChar()
        obfString[43] = (obfString[140].toInt() xor 26).toChar()
        obfString[125] = (obfString[72].toInt() xor 15).toChar()
        obfString[18] = (obfString[79].toInt() xor 4).toChar()
        obfString[29] = (obfString[46].toInt() xor 65).toChar()
        obfString[106] = (obfString[130].toInt() xor 14).toChar()
        obfString[128] = (obfString[83].toInt() xor 85).toChar()
        obfString[108] = (obfString[68].toInt() xor 28).toChar()
        // Slot 122 copies slot 110, which is slot 114 XOR 74. XOR 74 here cancels out, so slot 60
        // equals slot 114.
        obfString[60] = (obfString[122].toInt() xor 74).toChar()
        obfString[36] = (obfString[126].toInt() xor 8).toChar()
        obfString[9] = (obfString[44].toInt() xor 28).toChar()
        obfString[34] = (obfString[138].toInt() xor 1).toChar()
        obfString[78] = (obfString[24].toInt() xor 65).toChar()
        // XOR 0 makes slot 62 a copy of slot 79.
        obfString[62] = (obfString[79].toInt() xor 0).toChar()
        obfString[99] = (obfString[106].toInt() xor 6).toChar()
        obfString[127] = (obfString[25].toInt() xor 5).toChar()
        obfString[59] = (obfString[89].toInt() xor 6).toChar()
        obfString[11] = (obfString[40].toInt() xor 28).toChar()
        obfString[51] = (obfString[50].toInt() xor 4).toChar()
        obfString[28] = (obfString[96].toInt() xor 24).toChar()
        obfString[71] = (obfString[127].toInt() xor 8).toChar()
        obfString[100] = (obfString[6].toInt() xor 26).toChar()
        obfString[91] = (obfString[7].toInt() xor 70).toChar()
        obfString[69] = (obfString[82].toInt() xor 78).toChar()
        obfString[77] = (obfString[33].toInt() xor 17).toChar()
        obfString[23] = (obfString[34].toInt() xor 11).toChar()
        obfString[131] = (obfString[71].toInt() xor 10).toChar()
        obfString[10] = (obfString[127].toInt() xor 71).toChar()
        obfString[118] = (obfString[11].toInt() xor 58).toChar()
        obfString[85] = (obfString[65].toInt() xor 13).toChar()
        obfString[135] = (obfString[47].toInt() xor 84).toChar()
        // XOR 0 makes slot 74 a copy of slot 106.
        obfString[74] = (obfString[106].toInt() xor 0).toChar()
        obfString[31] = (obfString[76].toInt() xor 7).toChar()
        obfString[136] = (obfString[125].toInt() xor 21).toChar()
        // Slot 102 is slot 117 XOR 115, so XOR 115 again cancels out and slot 132 equals slot 117.
        obfString[132] = (obfString[102].toInt() xor 115).toChar()
        obfString[101] = (obfString[8].toInt() xor 73).toChar()
        obfString[97] = (obfString[51].toInt() xor 21).toChar()
        obfString[92] = (obfString[28].toInt() xor 16).toChar()
        obfString[75] = (obfString[118].toInt() xor 51).toChar()
        obfString[57] = (obfString[8].toInt() xor 13).toChar()
        obfString[27] = (obfString[36].toInt() xor 70).toChar()
        obfString[113] = (obfString[20].toInt() xor 23).toChar()
        obfString[124] = (obfString[121].toInt() xor 108).toChar()
        obfString[120] = (obfString[69].toInt() xor 66).toChar()
        obfString[133] = (obfString[135].toInt() xor 39).toChar()
        obfString[98] = (obfString[2].toInt() xor 8).toChar()
        obfString[15] = (obfString[98].toInt() xor 26).toChar()
        obfString[16] = (obfString[17].toInt() xor 5).toChar()
        // Slot 98 is slot 2 XOR 8, so XOR 8 again cancels out and slot 55 equals slot 2.
        obfString[55] = (obfString[98].toInt() xor 8).toChar()
        obfString[137] = (obfString[70].toInt() xor 10).toChar()
        obfString[0] = (obfString[131].toInt() xor 66).toChar()
        obfString[38] = (obfString[56].toInt() xor 3).toChar()
        obfString[105] = (obfString[50].toInt() xor 17).toChar()
        obfString[30] = (obfString[92].toInt() xor 28).toChar()
        // This applies the same mask to slot 66 as slot 123 does, so slots 61 and 123 match.
        obfString[61] = (obfString[66].toInt() xor 79).toChar()
        // XOR 0 makes slot 21 a copy of slot 6.
        obfString[21] = (obfString[6].toInt() xor 0).toChar()
        obfString[4] = (obfString[23].toInt() xor 68).toChar()
        obfString[5] = (obfString[114].toInt() xor 29).toChar()
        obfString[129] = (obfString[23].toInt() xor 5).toChar()
        obfString[64] = (obfString[137].toInt() xor 73).toChar()
        // String(obfString) turns the whole 141-slot array into the suffix, which ends the message
        // after detail.
        append(String(obfString))
    })
})
