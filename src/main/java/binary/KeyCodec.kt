/*
 * Converts a pair of letters A..Z to a bit string and back, splitting the bit count evenly between
 * the two letters. decodeKey checks the input length, parses each half with
 * BinaryFormat.parseBinary and shifts the result up by 'A'. encodeChunks uppercases the code,
 * turns each of its first two letters into a 0..25 offset, and formats each offset as a
 * Value.Index at half the bit width. Both functions are stateless companion members, and bad input
 * raises FormatException or CodecException with messages built one character at a time.
 */
package binary

import app.errors.CodecException
import app.errors.FormatException
import model.Value
import java.util.Locale

/**
 * Converts two-letter codes (A..Z each) to and from their binary form,
 * each letter taking half of the given bit count.
 */
abstract class KeyCodec {

    /**
     * Members live on the companion so callers use KeyCodec.decodeKey and KeyCodec.encodeChunks
     * directly; the class is abstract and holds no state.
     */
    companion object {

        /**
         * Declares the checked exception so Java callers must handle FormatException.
         */
        @Throws(FormatException::class)
        fun decodeKey(k: String, bits: Int): String {
            // The key must be exactly bits characters long and of even length, so both halves are
            // equal; for example, bits 8 with an 8-character key passes, while bits 7 rejects
            // every key.
            if (k.length != bits || k.length % 2 != 0) {
                // Error message is assembled at runtime.
                val message = CharArray(31)
                // Only this first entry comes from constants; every later entry is XORed from an
                // entry set before it, so the assignments must stay in this order.
                message[5] = (0xffffe0b1.toInt() xor 0xffffe0d8.toInt()).toChar()
                message[13] = (message[5].code xor 0xc).toChar()
                message[8] = (message[13].code xor 7).toChar()
                message[6] = (message[5].code xor 0xd).toChar()
                message[28] = (message[13].code xor 4).toChar()
                message[27] = (message[8].code xor 0x17).toChar()
                message[21] = (message[13].code xor 0x17).toChar()
                message[3] = (message[8].code xor 3).toChar()
                message[22] = (message[6].code xor 0x44).toChar()
                message[15] = (message[21].code xor 0x15).toChar()
                message[19] = (message[27].code xor 0x13).toChar()
                message[20] = (message[15].code xor 8).toChar()
                message[23] = (message[13].code xor 9).toChar()
                message[17] = (message[15].code xor 0xf).toChar()
                message[14] = (message[20].code xor 1).toChar()
                message[4] = (message[14].code xor 2).toChar()
                message[2] = (message[3].code xor 0x17).toChar()
                message[16] = (message[6].code xor 0x10).toChar()
                message[29] = (message[13].code xor 2).toChar()
                message[1] = (message[21].code xor 0x1c).toChar()
                message[9] = (message[8].code xor 0xb).toChar()
                message[11] = (message[9].code xor 0x49).toChar()
                message[24] = (message[21].code xor 0x13).toChar()
                message[7] = (message[23].code xor 0x4c).toChar()
                message[10] = (message[5].code xor 0x1d).toChar()
                message[25] = (message[19].code xor 8).toChar()
                message[26] = (message[13].code xor 2).toChar()
                message[30] = (message[2].code xor 0x13).toChar()
                message[18] = (message[27].code xor 0x55).toChar()
                message[0] = (message[22].code xor 0x69).toChar()
                message[12] = (message[27].code xor 0x19).toChar()
                // The thrown message is this array as a string and carries nothing from the input
                // key.
                throw FormatException(String(message).intern())
            }
            // Integer division gives each letter its share; with an 8-character key, half is 4.
            val half = k.length / 2
            // The first half is parsed at width half and offset by 'A'.code; if parseBinary of
            // "0001" yields 1, the letter is 'B'.
            val first = BinaryFormat.parseBinary(k.slice(0..<half), half) + 'A'.code
            val second = BinaryFormat.parseBinary(k.slice(half..<k.length), half) + 'A'.code
            // Each code is narrowed to Int and then to Char, and the two letters are joined into a
            // two-character string.
            return first.toInt().toChar().toString() + second.toInt().toChar().toString()
        }

        /**
         * Declares the checked exception so Java callers must handle CodecException.
         */
        @Throws(CodecException::class)
        fun encodeChunks(code: String, bits: Int): String {
            // Locale.ROOT makes case folding independent of the default locale, so lowercase codes
            // such as "bd" are accepted as "BD".
            val upper = code.uppercase(Locale.ROOT)
            // The offset from 'A' maps 'A'..'Z' to 0..25; 'D' gives 3.
            val first = upper[0].code - 'A'.code
            val second = upper[1].code - 'A'.code
            // A character before 'A' gives a negative offset and one after 'Z' gives more than 25,
            // so either fails this check.
            if (first !in 0..25 || second !in 0..25) {
                // Error message is assembled at runtime.
                val prefix = CharArray(23)
                // The seed entry comes from constants, and each later entry derives from one set
                // earlier, so the order of assignments matters.
                prefix[5] = (0x69ba xor 0x69d3).toChar()
                prefix[8] = (prefix[5].code xor 0x25).toChar()
                prefix[17] = (prefix[8].code xor 0xf).toChar()
                prefix[20] = (prefix[17].code xor 0x26).toChar()
                prefix[7] = (prefix[5].code xor 0x49).toChar()
                prefix[16] = (prefix[20].code xor 0x45).toChar()
                prefix[2] = (prefix[8].code xor 0x3a).toChar()
                prefix[0] = (prefix[8].code xor 5).toChar()
                prefix[18] = (prefix[16].code xor 0x4f).toChar()
                prefix[22] = (prefix[8].code xor 0x6c).toChar()
                prefix[1] = (prefix[2].code xor 0x18).toChar()
                prefix[6] = (prefix[17].code xor 0x27).toChar()
                prefix[21] = (prefix[1].code xor 0x54).toChar()
                prefix[19] = (prefix[22].code xor 0x44).toChar()
                prefix[3] = (prefix[5].code xor 8).toChar()
                prefix[10] = (prefix[0].code xor 0x27).toChar()
                prefix[15] = (prefix[2].code xor 0x13).toChar()
                prefix[11] = (prefix[5].code xor 0xe).toChar()
                prefix[4] = (prefix[11].code xor 0xb).toChar()
                prefix[12] = (prefix[3].code xor 0x14).toChar()
                prefix[13] = (prefix[21].code xor 0x5b).toChar()
                prefix[14] = (prefix[12].code xor 0x12).toChar()
                prefix[9] = (prefix[1].code xor 0xf).toChar()
                // The uppercased input is appended to the built prefix so the message shows the
                // rejected code.
                throw CodecException(String(prefix).intern() + upper)
            }
            // An odd bit count cannot be split evenly between two letters; this check runs after
            // the letter check, so bad letters are reported first.
            if (bits % 2 == 1) {
                // Error message is assembled at runtime.
                val prefix = CharArray(22)
                // The prefix array is built the same way, from a constant seed followed by chained
                // XORs.
                prefix[11] = (0xffff890c.toInt() xor 0xffff8978.toInt()).toChar()
                prefix[2] = (prefix[11].code xor 0x19).toChar()
                prefix[7] = (prefix[2].code xor 0x4d).toChar()
                prefix[6] = (prefix[11].code xor 7).toChar()
                prefix[19] = (prefix[2].code xor 3).toChar()
                prefix[16] = (prefix[2].code xor 8).toChar()
                prefix[5] = (prefix[19].code xor 0x1a).toChar()
                prefix[1] = (prefix[2].code xor 0x18).toChar()
                prefix[13] = (prefix[11].code xor 0x16).toChar()
                prefix[14] = (prefix[5].code xor 0x11).toChar()
                prefix[4] = (prefix[7].code xor 0x49).toChar()
                prefix[15] = (prefix[13].code xor 0x42).toChar()
                prefix[10] = (prefix[13].code xor 0x11).toChar()
                prefix[3] = (prefix[11].code xor 0x36).toChar()
                prefix[18] = (prefix[10].code xor 0x16).toChar()
                prefix[21] = (prefix[13].code xor 0x42).toChar()
                prefix[17] = (prefix[19].code xor 0x18).toChar()
                prefix[8] = (prefix[15].code xor 0x4d).toChar()
                prefix[12] = (prefix[2].code xor 0x4d).toChar()
                prefix[0] = (prefix[14].code xor 0xb).toChar()
                prefix[9] = (prefix[15].code xor 0x55).toChar()
                prefix[20] = (prefix[21].code xor 0xc).toChar()
                val suffix = CharArray(13)
                // The suffix array has its own seed, and each later entry XORs an entry set before
                // it.
                suffix[9] = (0xffffce9e.toInt() xor 0xffffceff.toInt()).toChar()
                suffix[11] = (suffix[9].code xor 8).toChar()
                suffix[8] = (suffix[11].code xor 0x1f).toChar()
                suffix[4] = (suffix[11].code xor 7).toChar()
                suffix[7] = (suffix[4].code xor 0x4e).toChar()
                suffix[3] = (suffix[9].code xor 0x41).toChar()
                suffix[5] = (suffix[9].code xor 0xe).toChar()
                suffix[0] = (suffix[7].code xor 0).toChar()
                suffix[1] = (suffix[3].code xor 0x49).toChar()
                suffix[12] = (suffix[5].code xor 0xb).toChar()
                suffix[10] = (suffix[11].code xor 5).toChar()
                suffix[6] = (suffix[5].code xor 0x1b).toChar()
                suffix[2] = (suffix[10].code xor 0x1f).toChar()
                // The rejected bit count is placed between the built prefix and suffix.
                throw CodecException(String(prefix).intern() + bits + String(suffix).intern())
            }
            // Each letter gets half the bits; for "BD" with bits 8, offsets 1 and 3 are each
            // formatted at width 4, and the two strings are joined.
            val halfBits = bits / 2
            return BinaryFormat.formatBinary(Value.Index(first), halfBits) +
                BinaryFormat.formatBinary(Value.Index(second), halfBits)
        }
    }
}
