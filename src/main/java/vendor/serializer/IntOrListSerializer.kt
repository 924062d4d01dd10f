/*
 * Lets one serialized field hold either a single int or a list of ints, handled as the plain
 * Kotlin type Any. Decoding tries an int first. If that throws, it reads the same decoder as a
 * list of ints. Encoding picks the matching built-in serializer by runtime type, and any other
 * type throws instead of writing output.
 */
package vendor.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class IntOrListSerializer : KSerializer<Any> {

    /**
     * The descriptor is the one for Int even when a list is written, so any format or schema that
     * inspects the descriptor sees a primitive int for both shapes.
     */
    override val descriptor: SerialDescriptor = Int.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any {
        // runCatching captures any throwable from decodeInt, so the list fallback runs for
        // whatever the format throws on a non-int value, not for one specific exception type.
        val result: Result<Int> = runCatching { decoder.decodeInt() }
        // Falls back to a list of ints when the value is not a single int
        if (result.isFailure) {
            return decoder.decodeSerializableValue(ListSerializer(Int.serializer()))
        }

        // This is reached only on success, so getOrThrow just unwraps the int. For input 7 it
        // returns the Int 7 boxed as Any.
        return result.getOrThrow()
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // Dispatch is by runtime type: 5 takes the Int branch, listOf(1, 2) takes the List branch,
        // and anything else, such as a String, falls to the error branch.
        when (value) {
            is Int            -> encoder.encodeSerializableValue(Int.serializer(), value)
            is List<*>        -> encoder.encodeSerializableValue(ListSerializer(Int.serializer()), value as List<Int>)
            else              -> {
                // Builds the error message in a 38-char array, with each slot computed by XOR from
                // a constant or from a slot set earlier, so the assignment order must be kept.
                // error then throws IllegalStateException with that text, so serialize never
                // returns for an unsupported value.
                val cs = CharArray(38)
                cs[14] = (0xffff94f8 xor 0xffff949c).toInt().toChar()
                cs[24] = (cs[14].code xor 0x44).toChar()
                cs[34] = (cs[24].code xor 0x54).toChar()
                cs[12] = (cs[14].code xor 1).toChar()
                cs[20] = (cs[14].code xor 0x16).toChar()
                cs[30] = (cs[24].code xor 0x4c).toChar()
                cs[26] = (cs[20].code xor 0x17).toChar()
                cs[1] = (cs[30].code xor 2).toChar()
                cs[0] = (cs[26].code xor 0x30).toChar()
                cs[31] = (cs[26].code xor 0xc).toChar()
                cs[18] = (cs[14].code xor 0x44).toChar()
                cs[32] = (cs[18].code xor 0x5a).toChar()
                cs[36] = (cs[0].code xor 0x3a).toChar()
                cs[15] = (cs[14].code xor 0xb).toChar()
                cs[5] = (cs[15].code xor 0xa).toChar()
                cs[6] = (cs[24].code xor 0x43).toChar()
                cs[2] = (cs[34].code xor 0x11).toChar()
                cs[3] = (cs[15].code xor 0x17).toChar()
                cs[33] = (cs[20].code xor 0x13).toChar()
                cs[11] = (cs[12].code xor 0x13).toChar()
                cs[37] = (cs[2].code xor 0xb).toChar()
                cs[8] = (cs[32].code xor 0x1f).toChar()
                cs[7] = (cs[26].code xor 0x11).toChar()
                cs[10] = (cs[20].code xor 0x52).toChar()
                cs[4] = (cs[3].code xor 8).toChar()
                cs[16] = (cs[14].code xor 0x16).toChar()
                cs[13] = (cs[15].code xor 1).toChar()
                cs[19] = (cs[6].code xor 2).toChar()
                cs[22] = (cs[11].code xor 0x17).toChar()
                cs[35] = (cs[16].code xor 0x1b).toChar()
                cs[28] = (cs[13].code xor 7).toChar()
                cs[25] = (cs[4].code xor 3).toChar()
                cs[21] = (cs[5].code xor 0x17).toChar()
                cs[23] = (cs[15].code xor 0x16).toChar()
                cs[9] = (cs[31].code xor 0xd).toChar()
                cs[27] = (cs[31].code xor 0x1b).toChar()
                cs[17] = (cs[1].code xor 0x1d).toChar()
                cs[29] = (cs[9].code xor 5).toChar()
                error(String(cs).intern())
            }
        }
    }
}
