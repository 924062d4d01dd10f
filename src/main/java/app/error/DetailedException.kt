/*
 * Builds a BaseException whose message is a fixed 32-char prefix followed by the caller's detail,
 * with no cause. The prefix is assembled inside buildString in the superclass argument. It
 * therefore runs for every instance, before BaseException's constructor.
 */
package app.error

class DetailedException(detail: String) : BaseException(buildString {
    val obfString = CharArray(32)
    /**
     * 0xffff8ba8 is a Long literal, so .toInt() is needed. The two operands share their high bits,
     * which cancel in the XOR, and toChar() keeps the low 16 bits as the seed.
     */
    obfString[7] = (0xffff8ba8.toInt() xor 0xffff8bdc.toInt()).toChar()
    /**
     * All slots 0 to 31 are written exactly once, each from a slot set on an earlier line, so this
     * order must be kept.
     */
    obfString[17] = (obfString[7].toInt() xor 27).toChar()
    obfString[4] = (obfString[7].toInt() xor 17).toChar()
    obfString[25] = (obfString[4].toInt() xor 73).toChar()
    obfString[0] = (obfString[7].toInt() xor 50).toChar()
    obfString[21] = (obfString[17].toInt() xor 14).toChar()
    obfString[3] = (obfString[17].toInt() xor 3).toChar()
    obfString[27] = (obfString[21].toInt() xor 10).toChar()
    obfString[31] = (obfString[21].toInt() xor 65).toChar()
    obfString[28] = (obfString[17].toInt() xor 10).toChar()
    obfString[30] = (obfString[0].toInt() xor 124).toChar()
    obfString[8] = (obfString[4].toInt() xor 10).toChar()
    obfString[16] = (obfString[30].toInt() xor 72).toChar()
    obfString[19] = (obfString[8].toInt() xor 79).toChar()
    obfString[24] = (obfString[21].toInt() xor 4).toChar()
    obfString[14] = (obfString[25].toInt() xor 12).toChar()
    obfString[15] = (obfString[7].toInt() xor 18).toChar()
    obfString[26] = (obfString[16].toInt() xor 82).toChar()
    obfString[12] = (obfString[4].toInt() xor 4).toChar()
    obfString[11] = (obfString[3].toInt() xor 9).toChar()
    obfString[1] = (obfString[17].toInt() xor 14).toChar()
    obfString[2] = (obfString[1].toInt() xor 8).toChar()
    obfString[9] = (obfString[1].toInt() xor 65).toChar()
    obfString[29] = (obfString[11].toInt() xor 28).toChar()
    obfString[6] = (obfString[29].toInt() xor 89).toChar()
    obfString[20] = (obfString[6].toInt() xor 67).toChar()
    obfString[5] = (obfString[21].toInt() xor 5).toChar()
    obfString[10] = (obfString[6].toInt() xor 82).toChar()
    obfString[23] = (obfString[6].toInt() xor 72).toChar()
    obfString[18] = (obfString[28].toInt() xor 8).toChar()
    obfString[22] = (obfString[5].toInt() xor 7).toChar()
    obfString[13] = (obfString[7].toInt() xor 16).toChar()
    append(String(obfString))
    /**
     * detail is appended as given after the prefix. An empty detail leaves only the prefix.
     */
    append(detail)
}, null)
