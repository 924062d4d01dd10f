/*
 * Converts between a delimited segment string and a CacheState in both directions, but only for
 * cache version 2. resolve splits the input, reads a type index from each segment's first
 * character through BitCodec and SegmentType, looks up a label, and passes the segment, the
 * incoming cache and that label to StringTables.create. render first runs the cache through
 * TcfRestrictionProcessor, then formats each item of the resulting ConsentHolder list with
 * StringTables.format and joins the results with a one-character separator. For any other version,
 * both methods throw, with the version number appended to the message.
 */
package app.consent8

import binary.BinaryFormat
import app.codes.Labels
import errors.CodecException
import errors.FormatException
import app.consent10.ConsentHolder
import app.consent10.ConsentValue
import app.strings4.BitCodec
import app.strings4.SegmentType
import app.strings4.StringTables
import app.strings4.TcfRestrictionProcessor

abstract class SegmentParser {

    /**
     * All behaviour lives in the companion object, so callers use SegmentParser.resolve and
     * SegmentParser.render directly on the class.
     */
    companion object {

        // Разбирает строку по сегментам и применяет каждый сегмент к исходному кэшу.
        fun resolve(input: String, cache: CacheState): CacheState {
            // cache.limit is treated as the format version: only the value 2 is parsed, and every
            // other value goes to the throwing branch.
            val version = cache.limit

            if (version == 2) {
                // The input is split on a single delimiter character built from a character code,
                // and each piece is handled as one segment.
                val segments = input.split(String(charArrayOf((0xa8c xor 0xaa2).toChar())).intern())
                var current: CacheState? = null

                for (segment in segments) {
                    // Only the segment's first character is converted to a bit string, and the
                    // leading bits of that string select the segment type.
                    val prefix = BitCodec.encode(segment[0].toString())
                    val sc = SegmentType.segmentType

                    // The first sc.length() bits are read as a number. For example, with a length
                    // of 3, a prefix starting 011 would give index 3, provided parseBinary reads
                    // the bits as an unsigned binary value.
                    val index = BinaryFormat.parseBinary(prefix.substring(0, sc.length()), sc.length()).toInt()
                    // The index must fall within Labels.all(). The text of the selected label goes
                    // to StringTables.create together with the raw segment.
                    val labelText = Labels.all()[index].text()

                    // Each call receives the same incoming cache rather than the previous result,
                    // and current is overwritten each time, so the state returned is the one built
                    // from the final segment.
                    current = StringTables.create(segment, cache, labelText)

                }

                // A non-null current means at least one segment was turned into a state.
                if (current != null) {
                    return current
                }

                // This is reached only when the loop produced no state. The CodecException message
                // is assembled character by character and, unlike the other error branch, does not
                // include the version.
                val chars = CharArray(30)
                chars[6] = (0xffff90ec xor 0xffff90cc).toInt().toChar()
                chars[12] = (chars[6].code xor 0x43).toChar()
                chars[7] = (chars[12].code xor 0x17).toChar()
                chars[15] = (chars[12].code xor 6).toChar()
                chars[18] = (chars[15].code xor 0xc).toChar()
                chars[16] = (chars[18].code xor 0x49).toChar()
                chars[28] = (chars[12].code xor 6).toChar()
                chars[13] = (chars[15].code xor 0xa).toChar()
                chars[25] = (chars[13].code xor 0x22).toChar()
                chars[14] = (chars[12].code xor 7).toChar()
                chars[11] = (chars[7].code xor 0x11).toChar()
                chars[10] = (chars[11].code xor 1).toChar()
                chars[2] = (chars[13].code xor 0xe).toChar()
                chars[5] = (chars[14].code xor 1).toChar()
                chars[19] = (chars[7].code xor 2).toChar()
                chars[24] = (chars[18].code xor 0x2a).toChar()
                chars[22] = (chars[2].code xor 0x41).toChar()
                chars[20] = (chars[18].code xor 0xc).toChar()
                chars[17] = (chars[2].code xor 6).toChar()
                chars[1] = (chars[6].code xor 0x4e).toChar()
                chars[26] = (chars[6].code xor 0x4f).toChar()
                chars[9] = (chars[7].code xor 0x54).toChar()
                chars[29] = (chars[22].code xor 0x4c).toChar()
                chars[0] = (chars[13].code xor 0x3a).toChar()
                chars[23] = (chars[0].code xor 1).toChar()
                chars[4] = (chars[17].code xor 0xb).toChar()
                chars[3] = (chars[9].code xor 0x42).toChar()
                chars[27] = (chars[11].code xor 1).toChar()
                chars[8] = (chars[7].code xor 0x1b).toChar()
                chars[21] = (chars[14].code xor 0xa).toChar()
                throw CodecException(String(chars).intern())

            } else {
                // The message is assembled character by character and the unsupported version is
                // appended to it; a limit of 1, for example, makes the message end in 1.
                val chars = CharArray(31)
                chars[3] = (0xffff9e36 xor 0xffff9e54).toInt().toChar()
                chars[30] = (chars[3].code xor 0x42).toChar()
                chars[27] = (chars[3].code xor 0xb).toChar()
                chars[20] = (chars[27].code xor 0x1d).toChar()
                chars[0] = (chars[20].code xor 0x21).toChar()
                chars[4] = (chars[20].code xor 0x18).toChar()
                chars[26] = (chars[3].code xor 0x11).toChar()
                chars[24] = (chars[4].code xor 9).toChar()
                chars[7] = (chars[20].code xor 0x20).toChar()
                chars[21] = (chars[7].code xor 0x3c).toChar()
                chars[12] = (chars[7].code xor 0x20).toChar()
                chars[14] = (chars[30].code xor 0x49).toChar()
                chars[25] = (chars[0].code xor 0x27).toChar()
                chars[10] = (chars[20].code xor 0x54).toChar()
                chars[2] = (chars[21].code xor 9).toChar()
                chars[1] = (chars[3].code xor 0xc).toChar()
                chars[18] = (chars[14].code xor 0x1e).toChar()
                chars[29] = (chars[10].code xor 0x4e).toChar()
                chars[8] = (chars[30].code xor 0x63).toChar()
                chars[5] = (chars[4].code xor 9).toChar()
                chars[19] = (chars[27].code xor 0).toChar()
                chars[9] = (chars[8].code xor 5).toChar()
                chars[22] = (chars[3].code xor 0x42).toChar()
                chars[16] = (chars[8].code xor 0x24).toChar()
                chars[15] = (chars[18].code xor 0x19).toChar()
                chars[6] = (chars[8].code xor 0x63).toChar()
                chars[13] = (chars[26].code xor 1).toChar()
                chars[17] = (chars[29].code xor 0x4e).toChar()
                chars[23] = (chars[5].code xor 0x13).toChar()
                chars[11] = (chars[8].code xor 0x10).toChar()
                chars[28] = (chars[26].code xor 0x1c).toChar()
                throw CodecException(String(chars).intern() + version)
            }
        }

        // Назначение: форматирует кэш в отчётную строку.
// Параметры: кэш — исходный кэш.
// Возвращаемое значение: строка отчёта по сегментам.
// Исключения: FormatException — при неподдерживаемой версии кэша.

        fun render(cache: CacheState): String {

            // The version is checked on the processed cache, not on the argument, so the limit
            // that TcfRestrictionProcessor returns decides which branch runs.
            val processed = TcfRestrictionProcessor.process(cache)
            val sc = processed.limit

            if (sc == 2) {
                val holder = ConsentHolder(processed)
                // The holder's value is cast to ListValue without a check; any other ConsentValue
                // kind makes this line throw ClassCastException.
                val result = holder.value as ConsentValue.ListValue

                val sb = StringBuilder()

                // A separator is added after every item except the last, so three items produce
                // two separators and no trailing one.
                result.items.forEachIndexed { index, cur ->
                    val separator = if (index < result.items.size - 1) String(charArrayOf((0xffffd464 xor 0xffffd44a).toInt().toChar())).intern() else ""
                    sb.append(StringTables.format(processed, cur)).append(separator)
                }
                // An empty item list leaves the builder empty, so the result is an empty string.
                return sb.toString()

            } else {
                // For an unsupported version, the FormatException message is built character by
                // character and ends with the version number.
                val chars = CharArray(25)
                chars[1] = (0x75da xor 0x75b4).toChar()
                chars[0] = (chars[1].code xor 0x3b).toChar()
                chars[13] = (chars[1].code xor 0x2d).toChar()
                chars[20] = (chars[0].code xor 0x3c).toChar()
                chars[8] = (chars[1].code xor 0x1a).toChar()
                chars[6] = (chars[13].code xor 0x2c).toChar()
                chars[23] = (chars[20].code xor 0x53).toChar()
                chars[11] = (chars[23].code xor 0x1a).toChar()
                chars[15] = (chars[8].code xor 0x54).toChar()
                chars[17] = (chars[8].code xor 0x11).toChar()
                chars[22] = (chars[13].code xor 0x2d).toChar()
                chars[10] = (chars[11].code xor 0x44).toChar()
                chars[21] = (chars[11].code xor 0x4f).toChar()
                chars[5] = (chars[21].code xor 0x1f).toChar()
                chars[19] = (chars[21].code xor 0x1c).toChar()
                chars[4] = (chars[11].code xor 0x50).toChar()
                chars[16] = (chars[10].code xor 0x12).toChar()
                chars[12] = (chars[10].code xor 0x30).toChar()
                chars[24] = (chars[6].code xor 0x4f).toChar()
                chars[7] = (chars[10].code xor 0x16).toChar()
                chars[9] = (chars[13].code xor 0x26).toChar()
                chars[3] = (chars[8].code xor 1).toChar()
                chars[2] = (chars[5].code xor 3).toChar()
                chars[18] = (chars[3].code xor 7).toChar()
                chars[14] = (chars[17].code xor 0x23).toChar()
                throw FormatException(String(chars).intern() + sc)
            }
        }
    }
}
