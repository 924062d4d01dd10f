/*
 * Argument checks and bit helpers for random number generation. Range validation throws with a
 * message built by boundsMessage, floorLog2 gives the bit count for a power-of-two span, and
 * lowestBitMask extracts leading bits.
 */
package app.random

object RandomChecks {
    fun checkRange(from: Int, until: Int) {
        // Fails with IllegalArgumentException for an empty or reversed range such as (5, 5), and
        // the message lambda runs only on failure.
        require(from < until) {
            boundsMessage(from, until)
        }
    }

    fun floorLog2(value: Int): Int {
        // Index of the highest set bit: for 8, numberOfLeadingZeros is 28, giving 3; for 0 it
        // gives -1.
        return 31 - Integer.numberOfLeadingZeros(value)
    }

    // Keeps the top `size` bits of value, shifted down; zero when size is 0.
    @JvmStatic
    fun lowestBitMask(value: Int, size: Int): Int {
        // The mask is needed because JVM shifts use only the low five bits of the count, so ushr
        // 32 would return value unchanged; -size shr 31 is all ones for a positive size and zero
        // for 0. Example: value 0xF0000000 with size 4 gives 0xF.
        return (value ushr (32 - size)) and (-size shr 31)
    }

    fun boundsMessage(from: Any, until: Any): String {
        // Each message piece is built character by character through chained XORs and interned,
        // then the pieces are joined as prefix, from, separator, until, suffix.
        val prefixChars = CharArray(24)
        prefixChars[6] = (0x7da7 xor 0x7d87).toChar()
        prefixChars[4] = (prefixChars[6].code xor 0x4f).toChar()
        prefixChars[1] = (prefixChars[4].code xor 0xe).toChar()
        prefixChars[23] = (prefixChars[1].code xor 0x3a).toChar()
        prefixChars[8] = (prefixChars[6].code xor 0x41).toChar()
        prefixChars[22] = (prefixChars[6].code xor 0).toChar()
        prefixChars[21] = (prefixChars[8].code xor 0x5b).toChar()
        prefixChars[18] = (prefixChars[1].code xor 0x11).toChar()
        prefixChars[19] = (prefixChars[4].code xor 0x1b).toChar()
        prefixChars[2] = (prefixChars[18].code xor 0x1e).toChar()
        prefixChars[17] = (prefixChars[21].code xor 0x57).toChar()
        prefixChars[16] = (prefixChars[1].code xor 4).toChar()
        prefixChars[0] = (prefixChars[17].code xor 0x3f).toChar()
        prefixChars[15] = (prefixChars[16].code xor 0x45).toChar()
        prefixChars[7] = (prefixChars[17].code xor 0x1f).toChar()
        prefixChars[11] = (prefixChars[22].code xor 0x45).toChar()
        prefixChars[12] = (prefixChars[8].code xor 0x41).toChar()
        prefixChars[13] = (prefixChars[1].code xor 8).toChar()
        prefixChars[9] = (prefixChars[18].code xor 0x1e).toChar()
        prefixChars[14] = (prefixChars[7].code xor 1).toChar()
        prefixChars[3] = (prefixChars[1].code xor 5).toChar()
        prefixChars[20] = (prefixChars[19].code xor 0xd).toChar()
        prefixChars[5] = (prefixChars[23].code xor 0x36).toChar()
        prefixChars[10] = (prefixChars[6].code xor 0x47).toChar()
        val prefix = String(prefixChars).intern()

        val separatorChars = CharArray(2)
        separatorChars[1] = (0xffff802c xor 0xffff800c).toInt().toChar()
        separatorChars[0] = (separatorChars[1].code xor 0xc).toChar()
        val separator = String(separatorChars).intern()

        val suffixChars = CharArray(2)
        suffixChars[0] = (0x6e85 xor 0x6eac).toChar()
        suffixChars[1] = (suffixChars[0].code xor 7).toChar()
        val suffix = String(suffixChars).intern()

        return buildString {
            append(prefix)
            append(from)
            append(separator)
            append(until)
            append(suffix)
        }
    }
}
