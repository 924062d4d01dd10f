/*
 * Exposes typed values read from a raw string-keyed map and packs them into a QueryParams payload.
 * The map keys are not string literals: they are the names of four property references built once
 * in the companion's `keys` array, and each getter picks its slot by index (title 0, subtitle 1,
 * count 2, label 3). Title, subtitle and count are read from `raw`, while label is read through
 * `labels`, so only label tolerates a missing key. createPayload is the consumer that reads all
 * four getters in one pass.
 */
package app.settings2

import app.config4.QueryParams
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class SettingsReader(val raw: Map<String, Any?>) {
    /**
     * A view over `raw` whose getValue falls back to NullMapper, so a missing label key yields
     * null. `raw` is not wrapped, so its getValue throws NoSuchElementException for a missing key
     * unless the map passed in already carries a default.
     */
    val labels: Map<String, Any?> = raw.withDefault(NullMapper)

    /**
     * Default function for `labels`: it maps every missing key to null, whatever the key is.
     */
    object NullMapper : (String) -> Any? {
        override fun invoke(key: String): Any? {
            return null
        }
    }
    /**
     * Reads the key named by keys[0]; a present non-String value fails the cast with
     * ClassCastException, and a present null is returned as null.
     */
    val title: String?
        get() = raw.getValue(keys[0].name) as String?
    companion object {
        // Property references whose names are used as the map keys.
        @JvmField
        val keys: Array<KProperty<*>> = arrayOf(
            (
                run {
                    // Every entry follows the same steps: it fills a name array and a signature
                    // array, then wraps them in a property reference owned by this class. `keys`
                    // is a @JvmField on the companion, so these blocks run once, when the
                    // companion is initialised.
                    val owner = SettingsReader::class.java
                    val nameChars = CharArray(8)
                    val cs = CharArray(31)
                    nameChars[7] = (0x7b7d xor 0x7b04).toChar()
                    nameChars[3] = (nameChars[7].code xor 0x1c).toChar()
                    nameChars[5] = (nameChars[7].code xor 0x16).toChar()
                    nameChars[6] = (nameChars[3].code xor 0x17).toChar()
                    nameChars[2] = (nameChars[7].code xor 0xd).toChar()
                    nameChars[0] = (nameChars[3].code xor 0x6).toChar()
                    nameChars[4] = (nameChars[3].code xor 0x2).toChar()
                    nameChars[1] = (nameChars[3].code xor 0x4).toChar()
                    // The signature array is seeded and chained the same way, independently of the
                    // name array.
                    cs[3] = (0x38a0 xor 0x38e3).toChar()
                    cs[6] = (cs[3].code xor 0x26).toChar()
                    cs[11] = (cs[3].code xor 0x6b).toChar()
                    cs[29] = (cs[11].code xor 0x4f).toChar()
                    cs[14] = (cs[6].code xor 0xf).toChar()
                    cs[7] = (cs[11].code xor 0x4f).toChar()
                    cs[26] = (cs[14].code xor 0x18).toChar()
                    cs[1] = (cs[26].code xor 0x17).toChar()
                    cs[30] = (cs[7].code xor 0x5c).toChar()
                    cs[21] = (cs[26].code xor 0x1c).toChar()
                    cs[9] = (cs[7].code xor 0x15).toChar()
                    cs[27] = (cs[30].code xor 0x52).toChar()
                    cs[17] = (cs[26].code xor 0x13).toChar()
                    cs[18] = (cs[30].code xor 0x14).toChar()
                    cs[15] = (cs[29].code xor 0x6).toChar()
                    cs[12] = (cs[15].code xor 0x48).toChar()
                    cs[5] = (cs[21].code xor 0x1a).toChar()
                    cs[2] = (cs[5].code xor 0x0).toChar()
                    cs[16] = (cs[15].code xor 0x17).toChar()
                    cs[22] = (cs[30].code xor 0x5c).toChar()
                    cs[28] = (cs[16].code xor 0x18).toChar()
                    cs[10] = (cs[7].code xor 0x1e).toChar()
                    cs[25] = (cs[10].code xor 0xd).toChar()
                    cs[13] = (cs[29].code xor 0x2b).toChar()
                    cs[20] = (cs[11].code xor 0x49).toChar()
                    cs[8] = (cs[1].code xor 0xa).toChar()
                    cs[19] = (cs[7].code xor 0xb).toChar()
                    cs[0] = (cs[18].code xor 0x48).toChar()
                    cs[23] = (cs[0].code xor 0x48).toChar()
                    cs[4] = (cs[18].code xor 0x4e).toChar()
                    cs[24] = (cs[16].code xor 0x25).toChar()
                    // Both arrays become interned Strings, so equal texts share one instance. The
                    // property reference's `name` is what the getters use as the map key.
                    Reflection.property1(PropertyReference1Impl(owner, String(nameChars).intern(), String(cs).intern(), 0))
                }
                ),
            (
                run {
                    // Second key (subtitle), built the same way with its own seed; the name is
                    // again 8 characters and the signature 31.
                    val owner2 = SettingsReader::class.java
                    val nameChars2 = CharArray(8)
                    val cs2 = CharArray(31)
                    // The seed comes from XOR of two literals, and the remaining name slots chain
                    // from slots set before them.
                    nameChars2[7] = (0x5988 xor 0x59ed).toChar()
                    nameChars2[1] = (nameChars2[7].code xor 0x4).toChar()
                    nameChars2[2] = (nameChars2[1].code xor 0x13).toChar()
                    nameChars2[4] = (nameChars2[2].code xor 0x13).toChar()
                    nameChars2[3] = (nameChars2[4].code xor 0x8).toChar()
                    nameChars2[0] = (nameChars2[2].code xor 0x4).toChar()
                    nameChars2[5] = (nameChars2[2].code xor 0x10).toChar()
                    nameChars2[6] = (nameChars2[7].code xor 0x9).toChar()
                    cs2[1] = (0xffffd48f.toInt() xor 0xffffd4ea.toInt()).toChar()
                    cs2[21] = (cs2[1].code xor 0xb).toChar()
                    cs2[19] = (cs2[1].code xor 0x9).toChar()
                    cs2[4] = (cs2[1].code xor 0x4).toChar()
                    cs2[2] = (cs2[19].code xor 0x18).toChar()
                    cs2[18] = (cs2[19].code xor 0x43).toChar()
                    cs2[13] = (cs2[21].code xor 0x22).toChar()
                    cs2[23] = (cs2[21].code xor 0x41).toChar()
                    cs2[11] = (cs2[13].code xor 0x64).toChar()
                    cs2[30] = (cs2[4].code xor 0x5a).toChar()
                    cs2[20] = (cs2[30].code xor 0x5a).toChar()
                    cs2[0] = (cs2[1].code xor 0x2).toChar()
                    cs2[28] = (cs2[13].code xor 0x22).toChar()
                    cs2[24] = (cs2[4].code xor 0x32).toChar()
                    cs2[17] = (cs2[24].code xor 0x32).toChar()
                    cs2[14] = (cs2[18].code xor 0x45).toChar()
                    cs2[8] = (cs2[30].code xor 0x59).toChar()
                    cs2[25] = (cs2[2].code xor 0x0).toChar()
                    cs2[22] = (cs2[25].code xor 0x13).toChar()
                    cs2[9] = (cs2[18].code xor 0x43).toChar()
                    cs2[26] = (cs2[17].code xor 0x13).toChar()
                    cs2[29] = (cs2[9].code xor 0xb).toChar()
                    cs2[6] = (cs2[11].code xor 0x41).toChar()
                    cs2[10] = (cs2[21].code xor 0xb).toChar()
                    cs2[15] = (cs2[14].code xor 0xb).toChar()
                    cs2[16] = (cs2[14].code xor 0x1c).toChar()
                    cs2[3] = (cs2[21].code xor 0x38).toChar()
                    cs2[5] = (cs2[24].code xor 0x21).toChar()
                    cs2[27] = (cs2[22].code xor 0xe).toChar()
                    cs2[12] = (cs2[24].code xor 0x7a).toChar()
                    cs2[7] = (cs2[3].code xor 0x37).toChar()
                    // Yields the reference whose name is the key for `subtitle`.
                    Reflection.property1(PropertyReference1Impl(owner2, String(nameChars2).intern(), String(cs2).intern(), 0))
                }
                ),
            (
                run {
                    // Third key (count): a 6-character name and a 12-character signature.
                    val owner3 = SettingsReader::class.java
                    val nameChars3 = CharArray(6)
                    val cs3 = CharArray(12)
                    // The two negative-looking literals are converted to Int before the XOR; the
                    // low 16 bits survive toChar.
                    nameChars3[0] = (0xffffecc2.toInt() xor 0xffffecb6.toInt()).toChar()
                    nameChars3[2] = (nameChars3[0].code xor 0x19).toChar()
                    nameChars3[1] = (nameChars3[0].code xor 0x1d).toChar()
                    nameChars3[3] = (nameChars3[0].code xor 0x1d).toChar()
                    nameChars3[5] = (nameChars3[1].code xor 0xe).toChar()
                    nameChars3[4] = (nameChars3[0].code xor 0x1a).toChar()
                    cs3[11] = (0x8c1 xor 0x888).toChar()
                    cs3[1] = (cs3[11].code xor 0x2c).toChar()
                    cs3[4] = (cs3[11].code xor 0x20).toChar()
                    cs3[9] = (cs3[11].code xor 0x61).toChar()
                    cs3[2] = (cs3[4].code xor 0x1d).toChar()
                    cs3[8] = (cs3[1].code xor 0x2).toChar()
                    cs3[10] = (cs3[1].code xor 0x4c).toChar()
                    cs3[5] = (cs3[10].code xor 0x44).toChar()
                    cs3[6] = (cs3[4].code xor 0x0).toChar()
                    cs3[0] = (cs3[11].code xor 0x2e).toChar()
                    cs3[3] = (cs3[2].code xor 0x20).toChar()
                    cs3[7] = (cs3[2].code xor 0x1a).toChar()
                    // Yields the reference whose name is the key for `count`.
                    Reflection.property1(PropertyReference1Impl(owner3, String(nameChars3).intern(), String(cs3).intern(), 0))
                }
                ),
            (
                run {
                    // Fourth key (label): a 5-character name and a 28-character signature.
                    val owner4 = SettingsReader::class.java
                    val nameChars4 = CharArray(5)
                    val cs4 = CharArray(28)
                    // As in the other blocks, the name characters chain from this seed in the
                    // order written.
                    nameChars4[0] = (0x5087 xor 0x50eb).toChar()
                    nameChars4[2] = (nameChars4[0].code xor 0xe).toChar()
                    nameChars4[1] = (nameChars4[0].code xor 0xd).toChar()
                    nameChars4[4] = (nameChars4[0].code xor 0x0).toChar()
                    nameChars4[3] = (nameChars4[4].code xor 0x9).toChar()
                    cs4[15] = (0xffffac2e.toInt() xor 0xffffac01.toInt()).toChar()
                    cs4[25] = (cs4[15].code xor 0x41).toChar()
                    cs4[6] = (cs4[25].code xor 0xb).toChar()
                    cs4[18] = (cs4[25].code xor 0x0).toChar()
                    cs4[5] = (cs4[25].code xor 0xc).toChar()
                    cs4[10] = (cs4[6].code xor 0x29).toChar()
                    cs4[26] = (cs4[10].code xor 0x2b).toChar()
                    cs4[23] = (cs4[10].code xor 0x3e).toChar()
                    cs4[11] = (cs4[5].code xor 0x8).toChar()
                    cs4[1] = (cs4[25].code xor 0xb).toChar()
                    cs4[27] = (cs4[5].code xor 0x59).toChar()
                    cs4[16] = (cs4[6].code xor 0x9).toChar()
                    cs4[19] = (cs4[16].code xor 0xb).toChar()
                    cs4[22] = (cs4[19].code xor 0x13).toChar()
                    cs4[0] = (cs4[25].code xor 0x9).toChar()
                    cs4[9] = (cs4[27].code xor 0x12).toChar()
                    cs4[21] = (cs4[26].code xor 0x34).toChar()
                    cs4[4] = (cs4[26].code xor 0x6).toChar()
                    cs4[14] = (cs4[0].code xor 0x6).toChar()
                    cs4[7] = (cs4[23].code xor 0x1e).toChar()
                    cs4[3] = (cs4[11].code xor 0x26).toChar()
                    cs4[17] = (cs4[7].code xor 0xd).toChar()
                    cs4[12] = (cs4[15].code xor 0x4e).toChar()
                    cs4[24] = (cs4[9].code xor 0x40).toChar()
                    cs4[2] = (cs4[16].code xor 0x18).toChar()
                    cs4[13] = (cs4[10].code xor 0x3a).toChar()
                    cs4[8] = (cs4[12].code xor 0x49).toChar()
                    cs4[20] = (cs4[15].code xor 0x0).toChar()
                    // Yields the reference whose name is looked up through `labels`, the only key
                    // that can be absent without an exception.
                    Reflection.property1(PropertyReference1Impl(owner4, String(nameChars4).intern(), String(cs4).intern(), 0))
                }
                )
        )
    }

    /**
     * The title, subtitle and count getters are evaluated in that order, so a missing or mistyped
     * title throws before the others are read. The label is applied after construction and only
     * when it is non-null.
     */
    fun createPayload(): QueryParams {
        val result = QueryParams(title, subtitle, count)
        label?.let { result.setLabel(it) }
        return result
    }

    /**
     * Goes through `labels`, so both a missing key and a stored null give null, and setLabel is
     * then skipped.
     */
    val label: String? get() = labels.getValue(keys[3].name) as String?
    val count: Int get() = (raw.getValue(keys[2].name) as Number).toInt()
    /**
     * Same lookup rules as `title`, using the keys[1] name.
     */
    val subtitle: String? get() = raw.getValue(keys[1].name) as String?
}
