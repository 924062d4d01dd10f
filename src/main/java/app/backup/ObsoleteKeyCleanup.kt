/*
 * Deletes one stored entry. process() builds the entry's name from a fixed seed through decodeKeyA
 * and removes it from context.second; nothing else is read or written.
 */
package app.backup

import app.prefs.StorePair

class ObsoleteKeyCleanup(context: StorePair) : ParserBase(context, 5) {

    override fun process() {
        context.second.remove(String(decodeKeyA(0xffffabe7.toInt())).intern())
    }

    // Rebuilds the encoded key string from the given seed.
    private fun decodeKeyA(keyLength: Int): CharArray {
        // Each of the 17 slots is assigned exactly once, and each slot is read only after it is
        // set, so the result depends on the argument alone.
        val arr = CharArray(17)
        // toChar keeps only the low 16 bits of the xor, so the upper halves of the constant and
        // the argument do not affect the result.
        arr[3] = (0xffffab86.toInt().xor(keyLength)).toChar()
        arr[4] = (arr[3].code xor 0x15).toChar()
        arr[8] = (arr[4].code xor 0x20).toChar()
        arr[16] = (arr[4].code xor 0x4).toChar()
        arr[12] = (arr[3].code xor 0x32).toChar()
        arr[9] = (arr[3].code xor 0x8).toChar()
        arr[15] = (arr[16].code xor 0x1d).toChar()
        arr[14] = (arr[16].code xor 0x11).toChar()
        arr[10] = (arr[3].code xor 0xc).toChar()
        arr[6] = (arr[8].code xor 0x3b).toChar()
        arr[0] = (arr[8].code xor 0x38).toChar()
        arr[5] = (arr[16].code xor 0x19).toChar()
        arr[1] = (arr[6].code xor 0x0).toChar()
        arr[2] = (arr[3].code xor 0x2).toChar()
        arr[11] = (arr[8].code xor 0x31).toChar()
        arr[7] = (arr[1].code xor 0x1).toChar()
        arr[13] = (arr[9].code xor 0x1d).toChar()
        return arr
    }
}
