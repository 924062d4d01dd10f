/*
 * Deletes one stored entry from context.second, naming it with the five chars decodeKeyA builds
 * from a fixed seed.
 */
package app.backup

import app.prefs.StorePair

class ObsoleteKeyRemoval(context: StorePair) : ParserBase(context, 4) {

    override fun process() {
        context.second.remove(String(decodeKeyA(0xffffe971.toInt())).intern())
    }

    // Rebuilds the encoded key string from the given seed.
    private fun decodeKeyA(keyLength: Int): CharArray {
        // Slot 2 comes from the argument, and the other four are chained from it.
        val arr = CharArray(5)
        arr[2] = (0xffffe912.toInt().xor(keyLength)).toChar()
        arr[4] = (arr[2].code xor 0x6).toChar()
        arr[3] = (arr[4].code xor 0xd).toChar()
        arr[0] = (arr[4].code xor 0x6).toChar()
        arr[1] = (arr[3].code xor 0x9).toChar()
        return arr
    }
}
