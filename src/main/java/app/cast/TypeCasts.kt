/*
 * Returns a value as non-null Any or throws, depending first on preferences.isInstance(o) and then on
 * whether o is null. When isInstance is true, castOrThrow builds a 70-char message. It throws
 * NullPointerException with that message only when o is null; otherwise it returns o unchanged.
 * When isInstance is false, it builds a separate 24-char message and throws ClassCastException with
 * preferences.qualifiedName appended. Each message is assembled at run time from one seed char and a
 * chain of XORs over slots already written.
 */
package app.cast

import kotlin.reflect.KClass

object TypeCasts {
    @JvmStatic
    fun castOrThrow(preferences: KClass<*>, o: Any?): Any {
        // Only the result of isInstance picks the branch. A null o can take this branch and is
        // rejected below. A non-matching o is rejected whatever its value.
        if (preferences.isInstance(o)) {
            val obfString = CharArray(70)
            // This seed is the only slot built purely from constants. Int.toChar() keeps the low
            // 16 bits of the XOR, and every other slot derives from this one.
            obfString[13] = (0x158a xor 0x15ef).toChar()
            // Each line reads a slot written on an earlier line, so the order must hold. Moving a
            // line above the one that writes its source would change the message.
            obfString[68] = (obfString[13].toInt() xor 22).toChar()
            obfString[60] = (obfString[13].toInt() xor 4).toChar()
            obfString[34] = (obfString[60].toInt() xor 17).toChar()
            obfString[19] = (obfString[60].toInt() xor 65).toChar()
            obfString[49] = (obfString[13].toInt() xor 23).toChar()
            obfString[33] = (obfString[60].toInt() xor 24).toChar()
            obfString[42] = (obfString[49].toInt() xor 25).toChar()
            obfString[20] = (obfString[13].toInt() xor 17).toChar()
            obfString[24] = (obfString[60].toInt() xor 14).toChar()
            // This uses the same source and mask as slot 60, so slots 60 and 67 always hold the
            // same char.
            obfString[67] = (obfString[13].toInt() xor 4).toChar()
            obfString[26] = (obfString[49].toInt() xor 95).toChar()
            obfString[61] = (obfString[34].toInt() xor 3).toChar()
            obfString[56] = (obfString[20].toInt() xor 90).toChar()
            obfString[31] = (obfString[49].toInt() xor 82).toChar()
            obfString[28] = (obfString[13].toInt() xor 16).toChar()
            obfString[41] = (obfString[26].toInt() xor 13).toChar()
            // XOR with 0 copies slot 24 unchanged. Slot 39 below does the same, so slots 21, 24
            // and 39 match.
            obfString[21] = (obfString[24].toInt() xor 0).toChar()
            obfString[15] = (obfString[28].toInt() xor 22).toChar()
            obfString[35] = (obfString[49].toInt() xor 23).toChar()
            obfString[6] = (obfString[15].toInt() xor 2).toChar()
            obfString[25] = (obfString[33].toInt() xor 23).toChar()
            obfString[57] = (obfString[49].toInt() xor 57).toChar()
            obfString[4] = (obfString[33].toInt() xor 89).toChar()
            obfString[45] = (obfString[68].toInt() xor 31).toChar()
            obfString[39] = (obfString[24].toInt() xor 0).toChar()
            obfString[46] = (obfString[24].toInt() xor 6).toChar()
            obfString[48] = (obfString[19].toInt() xor 14).toChar()
            obfString[7] = (obfString[28].toInt() xor 27).toChar()
            obfString[58] = (obfString[24].toInt() xor 44).toChar()
            obfString[18] = (obfString[35].toInt() xor 17).toChar()
            obfString[27] = (obfString[24].toInt() xor 1).toChar()
            obfString[22] = (obfString[49].toInt() xor 82).toChar()
            obfString[17] = (obfString[21].toInt() xor 28).toChar()
            obfString[30] = (obfString[49].toInt() xor 30).toChar()
            obfString[38] = (obfString[34].toInt() xor 80).toChar()
            obfString[62] = (obfString[19].toInt() xor 83).toChar()
            obfString[3] = (obfString[30].toInt() xor 0).toChar()
            obfString[55] = (obfString[25].toInt() xor 26).toChar()
            obfString[9] = (obfString[19].toInt() xor 79).toChar()
            obfString[11] = (obfString[35].toInt() xor 69).toChar()
            obfString[1] = (obfString[31].toInt() xor 85).toChar()
            obfString[66] = (obfString[20].toInt() xor 23).toChar()
            obfString[23] = (obfString[3].toInt() xor 2).toChar()
            obfString[29] = (obfString[35].toInt() xor 9).toChar()
            obfString[2] = (obfString[55].toInt() xor 24).toChar()
            obfString[36] = (obfString[41].toInt() xor 0).toChar()
            obfString[5] = (obfString[57].toInt() xor 40).toChar()
            obfString[0] = (obfString[36].toInt() xor 78).toChar()
            obfString[14] = (obfString[19].toInt() xor 0).toChar()
            obfString[63] = (obfString[18].toInt() xor 17).toChar()
            obfString[43] = (obfString[57].toInt() xor 36).toChar()
            obfString[12] = (obfString[21].toInt() xor 13).toChar()
            obfString[65] = (obfString[20].toInt() xor 90).toChar()
            obfString[16] = (obfString[56].toInt() xor 79).toChar()
            // Slot 65 is slot 20 XOR 90, so applying XOR 90 again cancels out and slot 10 equals
            // slot 20. Slot 56 above is also slot 20 XOR 90, so it equals slot 65.
            obfString[10] = (obfString[65].toInt() xor 90).toChar()
            obfString[50] = (obfString[13].toInt() xor 0).toChar()
            obfString[59] = (obfString[21].toInt() xor 3).toChar()
            obfString[40] = (obfString[20].toInt() xor 18).toChar()
            obfString[47] = (obfString[30].toInt() xor 2).toChar()
            obfString[8] = (obfString[34].toInt() xor 30).toChar()
            obfString[37] = (obfString[11].toInt() xor 116).toChar()
            obfString[51] = (obfString[33].toInt() xor 31).toChar()
            obfString[52] = (obfString[63].toInt() xor 9).toChar()
            obfString[54] = (obfString[31].toInt() xor 67).toChar()
            obfString[69] = (obfString[33].toInt() xor 13).toChar()
            obfString[64] = (obfString[48].toInt() xor 93).toChar()
            obfString[32] = (obfString[13].toInt() xor 17).toChar()
            obfString[44] = (obfString[21].toInt() xor 27).toChar()
            obfString[53] = (obfString[47].toInt() xor 11).toChar()
            // The null test comes after the match test, so a null o that matches gets
            // NullPointerException rather than ClassCastException.
            if (o == null) {
                throw NullPointerException(String(obfString))
            }
            // After the throw above, o is smart-cast to Any, which satisfies the non-null return
            // type.
            return o
        }
        // This is reached only when isInstance returned false. All 24 slots are written once below,
        // starting from the seed on the next line.
        val obfMessage = CharArray(24)
        obfMessage[6] = (0x1eb1 xor 0x1ed2).toChar()
        obfMessage[12] = (obfMessage[6].toInt() xor 67).toChar()
        obfMessage[14] = (obfMessage[6].toInt() xor 6).toChar()
        obfMessage[17] = (obfMessage[14].toInt() xor 4).toChar()
        obfMessage[8] = (obfMessage[17].toInt() xor 15).toChar()
        obfMessage[0] = (obfMessage[6].toInt() xor 53).toChar()
        obfMessage[11] = (obfMessage[0].toInt() xor 34).toChar()
        obfMessage[2] = (obfMessage[11].toInt() xor 24).toChar()
        obfMessage[4] = (obfMessage[12].toInt() xor 69).toChar()
        obfMessage[16] = (obfMessage[4].toInt() xor 6).toChar()
        obfMessage[10] = (obfMessage[8].toInt() xor 1).toChar()
        obfMessage[3] = (obfMessage[0].toInt() xor 35).toChar()
        // XOR 0 makes slot 9 a copy of slot 8. Slot 7 on the next line then derives from that
        // copy.
        obfMessage[9] = (obfMessage[8].toInt() xor 0).toChar()
        obfMessage[7] = (obfMessage[9].toInt() xor 15).toChar()
        obfMessage[21] = (obfMessage[10].toInt() xor 27).toChar()
        obfMessage[20] = (obfMessage[4].toInt() xor 69).toChar()
        // This applies the same mask to slot 6 as slot 12 does, so slots 12 and 15 hold the same
        // char.
        obfMessage[15] = (obfMessage[6].toInt() xor 67).toChar()
        obfMessage[23] = (obfMessage[10].toInt() xor 79).toChar()
        obfMessage[5] = (obfMessage[20].toInt() xor 0).toChar()
        obfMessage[19] = (obfMessage[20].toInt() xor 84).toChar()
        obfMessage[1] = (obfMessage[4].toInt() xor 4).toChar()
        obfMessage[22] = (obfMessage[1].toInt() xor 14).toChar()
        obfMessage[13] = (obfMessage[6].toInt() xor 1).toChar()
        obfMessage[18] = (obfMessage[8].toInt() xor 29).toChar()
        val result = String(obfMessage)
        // The fixed text comes first and qualifiedName is appended as is, so the type name always
        // ends the ClassCastException message.
        throw ClassCastException(result + preferences.qualifiedName)
    }
}
