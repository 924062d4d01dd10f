/*
 * Converts text into a string of six-digit base-2 groups and back, where each group is a
 * character's position in a 64-entry table. encodeBits looks up each character in charIndexMap,
 * which is built once, on first use, from charIndexLazy. It then concatenates the padded binary
 * indexes. decodeBits does not use that map: it pads its input to a multiple of 24 characters,
 * checks each six-character group against a pattern, and indexes its own 64-entry table with the
 * group's base-2 value. Encoding failures surface as CodecException with one fixed message, and a
 * malformed group in decoding raises FormatException.
 */
package app.strings4

import app.errors.CodecException
import app.errors.FormatException

/**
 * Codec between text over a 64-character table and bit strings.
 * Each character is written as its table index in six binary digits; decoding reads
 * the bit string back in groups of six.
 */
abstract class BitCodec {
  /**
   * All members live in the companion, so callers use BitCodec.encodeBits and BitCodec.decodeBits
   * directly; the abstract class declares nothing else and is never instantiated for this.
   */
  companion object {
    // Character table, assembled by XOR at runtime; maps each character to its index
    private val charIndexLazy: Lazy<Map<String, Int>> = lazy {
      // Each of the 64 slots is written exactly once below, and each slot after the seed is
      // derived from a slot written earlier, so the order of these lines matters: reading a slot
      // before it is set would pick up the array's zero char.
      val alphabet = CharArray(64)
      // Slot 2 is the seed, computed from two constants; every later slot is XORed from it, either
      // directly or through a chain of earlier slots.
      alphabet[2] = 0x567e.xor(0x563d).toChar()
      alphabet[33] = alphabet[2].code.xor(other = 0x2b).toChar()
      alphabet[11] = alphabet[2].code.xor(other = 15).toChar()
      alphabet[54] = alphabet[33].code.xor(0x5a).toChar()
      alphabet[60] = alphabet[54].code.xor(other = 10).toChar()
      alphabet[62] = alphabet[54].code.xor(other = 0x1f).toChar()
      alphabet[4] = alphabet[33].code.xor(other = 0x2d).toChar()
      alphabet[63] = alphabet[54].code.xor(other = 0x6d).toChar()
      alphabet[13] = alphabet[62].code.xor(other = 99).toChar()
      alphabet[31] = alphabet[54].code.xor(84).toChar()
      alphabet[48] = alphabet[4].code.xor(other = 50).toChar()
      alphabet[12] = alphabet[62].code.xor(other = 0x60).toChar()
      alphabet[32] = alphabet[4].code.xor(other = 0x22).toChar()
      alphabet[56] = alphabet[62].code.xor(25).toChar()
      alphabet[16] = alphabet[33].code.xor(other = 0x39).toChar()
      alphabet[59] = alphabet[32].code.xor(other = 0x50).toChar()
      alphabet[53] = alphabet[56].code.xor(other = 5).toChar()
      alphabet[49] = alphabet[54].code.xor(other = 0x4a).toChar()
      alphabet[14] = alphabet[31].code.xor(other = 41).toChar()
      alphabet[22] = alphabet[59].code.xor(other = 0x60).toChar()
      alphabet[7] = alphabet[16].code.xor(other = 0x19).toChar()
      alphabet[55] = alphabet[54].code.xor(other = 1).toChar()
      alphabet[40] = alphabet[48].code.xor(other = 0x18).toChar()
      alphabet[3] = alphabet[33].code.xor(other = 0x2c).toChar()
      alphabet[29] = alphabet[49].code.xor(other = 0x1c).toChar()
      alphabet[6] = alphabet[63].code.xor(other = 0x18).toChar()
      alphabet[50] = alphabet[31].code.xor(other = 0x1f).toChar()
      alphabet[37] = alphabet[59].code.xor(other = 0x5b).toChar()
      alphabet[34] = alphabet[62].code.xor(other = 0x44).toChar()
      alphabet[30] = alphabet[2].code.xor(other = 0x26).toChar()
      alphabet[36] = alphabet[34].code.xor(other = 2).toChar()
      alphabet[45] = alphabet[50].code.xor(other = 13).toChar()
      alphabet[25] = alphabet[33].code.xor(other = 0x32).toChar()
      alphabet[1] = alphabet[29].code.xor(other = 0x26).toChar()
      alphabet[0] = alphabet[25].code.xor(other = 0x1b).toChar()
      alphabet[61] = alphabet[50].code.xor(other = 0x40).toChar()
      alphabet[27] = alphabet[62].code.xor(0x4f).toChar()
      alphabet[41] = alphabet[7].code.xor(other = 0x38).toChar()
      alphabet[5] = alphabet[32].code.xor(other = 0x21).toChar()
      alphabet[51] = alphabet[63].code.xor(other = 0x25).toChar()
      alphabet[43] = alphabet[55].code.xor(0x41).toChar()
      alphabet[28] = alphabet[16].code.xor(other = 0x32).toChar()
      alphabet[57] = alphabet[32].code.xor(other = 0x52).toChar()
      alphabet[58] = alphabet[27].code.xor(other = 0x54).toChar()
      alphabet[35] = alphabet[45].code.xor(other = 30).toChar()
      alphabet[26] = alphabet[22].code.xor(other = 0x36).toChar()
      alphabet[21] = alphabet[2].code.xor(other = 0x15).toChar()
      alphabet[24] = alphabet[55].code.xor(106).toChar()
      alphabet[15] = alphabet[22].code.xor(other = 7).toChar()
      alphabet[42] = alphabet[30].code.xor(other = 20).toChar()
      alphabet[10] = alphabet[21].code.xor(other = 0x1d).toChar()
      alphabet[9] = alphabet[6].code.xor(other = 13).toChar()
      alphabet[46] = alphabet[42].code.xor(other = 4).toChar()
      alphabet[47] = alphabet[25].code.xor(other = 0x2c).toChar()
      alphabet[52] = alphabet[5].code.xor(other = 118).toChar()
      alphabet[23] = alphabet[46].code.xor(other = 0x2d).toChar()
      alphabet[44] = alphabet[12].code.xor(other = 0x3e).toChar()
      alphabet[38] = alphabet[47].code.xor(other = 0x1b).toChar()
      alphabet[8] = alphabet[60].code.xor(other = 0x71).toChar()
      alphabet[17] = alphabet[38].code.xor(other = 0x3f).toChar()
      alphabet[18] = alphabet[32].code.xor(other = 0x34).toChar()
      alphabet[19] = alphabet[62].code.xor(other = 0x79).toChar()
      alphabet[20] = alphabet[44].code.xor(other = 0x26).toChar()
      alphabet[39] = alphabet[8].code.xor(other = 0x27).toChar()
      // Keys are one-character strings, so lookups must use char.toString(). LinkedHashMap keeps
      // table order, and if a character appeared twice, its later index would overwrite the
      // earlier one.
      val charIndex = LinkedHashMap<String, Int>()
      var index = 0
      // Walks the chars in slot order, so a character's value is the slot it was stored in; for
      // example, the char written to alphabet[33] maps to 33, giving values from 0 to 63.
      for (char in String(alphabet)) {
        charIndex[char.toString()] = index
        index++
      }
      charIndex
    }

    /**
     * Reading this property forces the lazy build on first access; encodeBits goes through it once
     * for every input character.
     */
    val charIndexMap: Map<String, Int>
      get() = charIndexLazy.value

    /** Encodes each character of [frag] as its table index in six binary digits */
    fun encodeBits(frag: String): String {
      // The whole loop sits inside this try, so the CodecException thrown below for an unknown
      // character is caught by the handler at the end and replaced there.
      try {
        val bound = frag.length
        var copy = ""
        // Characters are handled left to right, and each one adds exactly six characters, so a
        // successful result is six times frag.length long; an empty frag skips the loop and
        // returns an empty string.
        for (i in 0 until bound) run {
          val byte = frag[i]
          // A character absent from the map gives null and falls through to the elvis branch; a
          // present character gives an index from 0 to 63.
          charIndexMap[byte.toString()]?.let { index ->
            // Binary index, left-padded to six characters
            val sixBit = index.toString(2)
            // Every index is below 64, so 6 - sixBit.length is never negative, which repeat would
            // reject.
            copy +=
              (0x1543.xor(0x1573))
                .toChar().toString()
                .repeat(6 - sixBit.length) + sixBit

          }
            ?: run {
              // Builds the prefix of the lookup-failure message from a seed slot and XOR chains;
              // the failing position i is appended to it when thrown.
              val lookupFailure = CharArray(23)
              lookupFailure[21] = 0xab97.xor(0xabef).toChar()
              lookupFailure[8] = lookupFailure[21].code.xor(0xe).toChar()
              lookupFailure[5] = lookupFailure[8].code.xor(0x1f).toChar()
              lookupFailure[4] = lookupFailure[8].code.xor(0x1a).toChar()
              lookupFailure[22] = lookupFailure[21].code.xor(0x58).toChar()
              lookupFailure[11] = lookupFailure[22].code.xor(0x55).toChar()
              lookupFailure[7] = lookupFailure[8].code.xor(0x56).toChar()
              lookupFailure[13] = lookupFailure[21].code.xor(0x58).toChar()
              lookupFailure[18] = lookupFailure[8].code.xor(0x18).toChar()
              lookupFailure[12] = lookupFailure[7].code.xor(0x45).toChar()
              lookupFailure[0] = lookupFailure[5].code.xor(0x20).toChar()
              lookupFailure[1] = lookupFailure[4].code.xor(2).toChar()
              lookupFailure[2] = lookupFailure[1].code.xor(0x18).toChar()
              lookupFailure[10] = lookupFailure[13].code.xor(0x4c).toChar()
              lookupFailure[9] = lookupFailure[5].code.xor(8).toChar()
              lookupFailure[3] = lookupFailure[2].code.xor(0x17).toChar()
              lookupFailure[14] = lookupFailure[2].code.xor(0x19).toChar()
              lookupFailure[19] = lookupFailure[22].code.xor(0x44).toChar()
              lookupFailure[20] = lookupFailure[0].code.xor(0x2c).toChar()
              lookupFailure[16] = lookupFailure[4].code.xor(0x4c).toChar()
              lookupFailure[6] = lookupFailure[19].code.xor(0).toChar()
              lookupFailure[15] = lookupFailure[22].code.xor(0x4e).toChar()
              lookupFailure[17] = lookupFailure[12].code.xor(0xc).toChar()
              // This throw happens inside the try, so the catch below replaces it, and callers
              // never see the message that carries i.
              throw CodecException(String(lookupFailure) + i)
            }
        }

        // Reached only when every character of frag was found in the table.
        return copy
      } catch (e: Exception) {
        // Any failure, including a character missing from the table, is reported with one fixed message
        val failure = CharArray(32)
        // The fixed message is seeded from two constants and filled by XOR chains over earlier
        // slots; it carries no detail about the input or the caught exception.
        failure[13] = 0xf530.xor(0xf555).toChar()
        failure[17] = failure[13].code.xor(4).toChar()
        failure[12] = failure[13].code.xor(1).toChar()
        failure[2] = failure[17].code.xor(0x17).toChar()
        failure[15] = failure[13].code.xor(0x45).toChar()
        failure[9] = failure[12].code.xor(0xa).toChar()
        failure[18] = failure[13].code.xor(0x16).toChar()
        failure[10] = failure[17].code.xor(2).toChar()
        failure[0] = failure[12].code.xor(0x2d).toChar()
        failure[22] = failure[12].code.xor(0x31).toChar()
        failure[8] = failure[18].code.xor(0x16).toChar()
        failure[3] = failure[8].code.xor(4).toChar()
        failure[29] = failure[0].code.xor(0x20).toChar()
        failure[28] = failure[18].code.xor(1).toChar()
        failure[4] = failure[15].code.xor(0x4c).toChar()
        failure[27] = failure[8].code.xor(0x11).toChar()
        failure[23] = failure[9].code.xor(0x3c).toChar()
        failure[25] = failure[10].code.xor(0x43).toChar()
        failure[31] = failure[18].code.xor(0x14).toChar()
        failure[19] = failure[0].code.xor(0x2c).toChar()
        failure[16] = failure[15].code.xor(0x62).toChar()
        failure[5] = failure[9].code.xor(7).toChar()
        failure[1] = failure[27].code.xor(0x1a).toChar()
        failure[14] = failure[13].code.xor(1).toChar()
        failure[26] = failure[3].code.xor(0x12).toChar()
        failure[11] = failure[2].code.xor(0x19).toChar()
        failure[21] = failure[25].code.xor(0x14).toChar()
        failure[30] = failure[17].code.xor(0xf).toChar()
        failure[24] = failure[31].code.xor(0x2b).toChar()
        failure[7] = failure[3].code.xor(0x41).toChar()
        failure[6] = failure[27].code.xor(0x10).toChar()
        failure[20] = failure[21].code.xor(2).toChar()
        // Callers therefore always get a CodecException from a failed encode, whatever the
        // underlying exception was.
        throw CodecException(String(failure))
      }
    }

    /** Decodes a bit string, six binary digits per character, back to text */
    fun decodeBits(frag: String): String {
      // Six-character source for the pattern that each group must match; slot 1 is the seed, and
      // the other slots are XORed from it or from slot 4.
      val charSetChars = CharArray(6)
      charSetChars[1] = 0x2197.xor(0x21a7).toChar()
      charSetChars[2] = charSetChars[1].code.xor(0x1d).toChar()
      charSetChars[5] = charSetChars[1].code.xor(0x1b).toChar()
      charSetChars[4] = charSetChars[1].code.xor(0x6d).toChar()
      charSetChars[0] = charSetChars[4].code.xor(6).toChar()
      charSetChars[3] = charSetChars[1].code.xor(1).toChar()
      val charSet = String(charSetChars)
      // Regex.matches succeeds only when the entire six-character group matches, not just a part
      // of it.
      val groupPattern = Regex(charSet)
      // Pad to a multiple of 24 characters
      var copy = frag
      // Example: a 10-character input leaves remainder 10, so 14 filler characters are appended to
      // reach 24; a length that is already a multiple of 24 gets nothing.
      val remainder = copy.length % 24
      if (remainder > 0) copy +=
        (0x3f50
          .xor(0x3f60))
          .toChar().toString()
          .repeat(24 - remainder)
      // Offset of the last six-character group, or -1 when there is none
      val last = copy.length - 1
      // After padding, a non-empty copy has a length that is a multiple of 24, so last % 6 is 5
      // and endRange is the length minus 6; for example, length 24 gives last 23 and endRange 18.
      val endRange = if (last >= 0) last - last % 6 else last
      // Only an empty input gets here, because any non-empty input was padded to at least 24
      // characters.
      if (endRange < 0) return ""
      var result = ""
      var offset = 0

      // Offsets run 0, 6, 12 and so on, stopping at endRange, which is a multiple of 6, so each
      // substring stays inside copy; 24 characters give four groups.
      while (true) {
        val next = offset + 6
        val tokens = copy.substring(offset, next)
        // Padding groups are checked like any other group, so the filler must satisfy the pattern
        // too, or the decode fails.
        if (!groupPattern.matches(tokens)) {
          val failure = CharArray(16)
          // Builds the FormatException message from a seed slot and XOR chains; neither the
          // offending group nor its offset is included.
          failure[5] = 0x2b63.xor(0x2b0a).toChar()
          failure[10] = failure[5].code.xor(0x1d).toChar()
          failure[2] = failure[5].code.xor(0x1f).toChar()
          failure[12] = failure[10].code.xor(0x1d).toChar()
          failure[6] = failure[2].code.xor(0x12).toChar()
          failure[3] = failure[12].code.xor(8).toChar()
          failure[7] = failure[12].code.xor(0x49).toChar()
          failure[13] = failure[5].code.xor(0xc).toChar()
          failure[8] = failure[12].code.xor(0xb).toChar()
          failure[14] = failure[13].code.xor(9).toChar()
          failure[15] = failure[12].code.xor(0xd).toChar()
          failure[4] = failure[8].code.xor(0xe).toChar()
          failure[0] = failure[5].code.xor(0x20).toChar()
          failure[9] = failure[12].code.xor(0).toChar()
          failure[11] = failure[7].code.xor(0x66).toChar()
          failure[1] = failure[13].code.xor(0xb).toChar()
          throw FormatException(String(failure))
        }
        // Each six-digit group is an index into the character table
        val parsed = tokens.toInt(2)
        // This table is rebuilt for every group and is independent of charIndexMap; slot 8 is the
        // seed, and other slots are XORed from earlier ones, so their order matters.
        val tableChars = CharArray(64)
        tableChars[8] = 0xebc3.xor(0xeb8a).toChar()
        tableChars[60] = tableChars[8].code.xor(0x71).toChar()
        tableChars[56] = tableChars[60].code.xor(0xc).toChar()
        tableChars[42] = tableChars[8].code.xor(0x38).toChar()
        tableChars[57] = tableChars[60].code.xor(0xd).toChar()
        tableChars[58] = tableChars[60].code.xor(0xe).toChar()
        tableChars[24] = tableChars[42].code.xor(0x28).toChar()
        tableChars[45] = tableChars[24].code.xor(0x2d).toChar()
        tableChars[18] = tableChars[60].code.xor(0x6b).toChar()
        tableChars[15] = tableChars[42].code.xor(0x21).toChar()
        tableChars[3] = tableChars[45].code.xor(0x30).toChar()
        tableChars[39] = tableChars[58].code.xor(0x58).toChar()
        tableChars[50] = tableChars[8].code.xor(0x30).toChar()
        tableChars[5] = tableChars[24].code.xor(0x1f).toChar()
        tableChars[12] = tableChars[58].code.xor(0x7b).toChar()
        tableChars[36] = tableChars[39].code.xor(5).toChar()
        tableChars[63] = tableChars[50].code.xor(0x26).toChar()
        tableChars[6] = tableChars[42].code.xor(0x36).toChar()
        tableChars[43] = tableChars[45].code.xor(6).toChar()
        tableChars[7] = tableChars[60].code.xor(0x70).toChar()
        tableChars[55] = tableChars[15].code.xor(0x63).toChar()
        tableChars[47] = tableChars[18].code.xor(0x25).toChar()
        tableChars[51] = tableChars[39].code.xor(0x14).toChar()
        tableChars[14] = tableChars[55].code.xor(0x7c).toChar()
        tableChars[23] = tableChars[3].code.xor(0x1c).toChar()
        tableChars[34] = tableChars[7].code.xor(0x21).toChar()
        tableChars[32] = tableChars[57].code.xor(0x52).toChar()
        tableChars[16] = tableChars[60].code.xor(0x69).toChar()
        tableChars[13] = tableChars[47].code.xor(0x38).toChar()
        tableChars[4] = tableChars[12].code.xor(8).toChar()
        tableChars[52] = tableChars[3].code.xor(0x74).toChar()
        tableChars[11] = tableChars[60].code.xor(0x74).toChar()
        tableChars[40] = tableChars[23].code.xor(0x37).toChar()
        tableChars[61] = tableChars[4].code.xor(0x7c).toChar()
        tableChars[29] = tableChars[12].code.xor(0x29).toChar()
        tableChars[62] = tableChars[58].code.xor(0x1b).toChar()
        tableChars[30] = tableChars[39].code.xor(0xb).toChar()
        tableChars[1] = tableChars[60].code.xor(0x7a).toChar()
        tableChars[41] = tableChars[18].code.xor(0x23).toChar()
        tableChars[22] = tableChars[57].code.xor(0x62).toChar()
        tableChars[54] = tableChars[12].code.xor(0x7f).toChar()
        tableChars[2] = tableChars[61].code.xor(0x7a).toChar()
        tableChars[19] = tableChars[63].code.xor(0xb).toChar()
        tableChars[20] = tableChars[39].code.xor(0x3b).toChar()
        tableChars[44] = tableChars[5].code.xor(0x35).toChar()
        tableChars[33] = tableChars[20].code.xor(0x3d).toChar()
        tableChars[28] = tableChars[1].code.xor(0x21).toChar()
        tableChars[17] = tableChars[33].code.xor(0x3a).toChar()
        tableChars[10] = tableChars[22].code.xor(0x1c).toChar()
        tableChars[46] = tableChars[28].code.xor(0x16).toChar()
        tableChars[35] = tableChars[51].code.xor(0x10).toChar()
        tableChars[48] = tableChars[58].code.xor(0x41).toChar()
        tableChars[0] = tableChars[41].code.xor(0x31).toChar()
        tableChars[37] = tableChars[29].code.xor(8).toChar()
        tableChars[49] = tableChars[60].code.xor(0x40).toChar()
        tableChars[27] = tableChars[54].code.xor(0x50).toChar()
        tableChars[21] = tableChars[36].code.xor(0x3d).toChar()
        tableChars[31] = tableChars[0].code.xor(0x27).toChar()
        tableChars[9] = tableChars[22].code.xor(0x1d).toChar()
        tableChars[38] = tableChars[34].code.xor(4).toChar()
        tableChars[53] = tableChars[48].code.xor(0x46).toChar()
        tableChars[59] = tableChars[27].code.xor(0x55).toChar()
        tableChars[25] = tableChars[34].code.xor(0x33).toChar()
        tableChars[26] = tableChars[45].code.xor(0x15).toChar()
        val charSetTwo = String(tableChars)
        // String.toString returns the same string; indexing it at parsed appends exactly one
        // character per group.
        result += charSetTwo.toString()[parsed]
        // The check comes after appending, so the group at endRange is decoded before the loop
        // exits.
        if (offset == endRange)
          break
        offset = next
      }


      // The result length is the padded length divided by 6, so a 10-digit input yields 4
      // characters, including the ones decoded from padding groups.
      return result
    }
  }

}
