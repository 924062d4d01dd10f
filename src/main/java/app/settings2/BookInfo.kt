/*
 * Wraps a map of named values and reads five entries from it as typed properties, then copies them
 * into a ParamSourceBuilder. The title and subtitle entries are required, and the author,
 * publisher and rating entries are optional. The private keys list sets which entry each getter
 * reads, by its index.
 */
package app.settings2

import app.config4.ParamSourceBuilder

class BookInfo(val map: Map<String, Any?>) {
    // missing keys read as null
    val mapped = map.withDefault { null }

    /**
     * Same object as map, so subtitle fails on a missing key just like title does.
     */
    val rawMap = map

    /**
     * getValue on the plain map throws NoSuchElementException for an absent key; a present null or
     * non-String value fails the cast.
     */
    val title get() = map.getValue(keys[0]) as String
    val subtitle get() = rawMap.getValue(keys[1]) as String
    /**
     * Read through the withDefault wrapper, an absent key gives null, but a value of the wrong
     * type still fails the cast.
     */
    val author get() = mapped.getValue(keys[2]) as String?
    val publisher get() = mapped.getValue(keys[3]) as String?
    val rating get() = mapped.getValue(keys[4]) as Double?

    fun toRecord() = ParamSourceBuilder(title, subtitle).apply {
        // Only non-null optional values reach their setters, so an absent entry leaves the
        // builder's own default; apply returns the builder itself.
        author?.let { setTag(it) }
        publisher?.let { setLabel(it) }
        rating?.let { setScore(it) }
    }

    /**
     * Each key is built once when the class loads, and list order must match the indices 0 to 4
     * used by the getters above.
     */
    companion object {
        // lookup keys into the backing maps
        private val keys = listOf(
            run {
                // Each block fills a fixed-length char array from one seed constant, and every
                // later slot is derived from a slot set earlier, so the assignments must stay in
                // this order.
                val cs = CharArray(8)
                cs[6] = (0x4ff8 xor 0x4f8a).toChar()
                cs[3] = (cs[6].code xor 0x17).toChar()
                cs[7] = (cs[3].code xor 0x1c).toChar()
                cs[4] = (cs[3].code xor 2).toChar()
                cs[1] = (cs[7].code xor 0x18).toChar()
                cs[2] = (cs[4].code xor 0x13).toChar()
                cs[5] = (cs[4].code xor 8).toChar()
                cs[0] = (cs[5].code xor 0xc).toChar()
                // Interning makes equal keys share one String instance.
                String(cs).intern()
            },
            run {
                val cs2 = CharArray(6)
                // XOR of the two Longs is narrowed by toInt and then by toChar, which keeps only
                // the low 16 bits.
                cs2[3] = (0xffff8b87L xor 0xffff8beeL).toInt().toChar()
                cs2[4] = (cs2[3].code xor 6).toChar()
                cs2[0] = (cs2[4].code xor 0xe).toChar()
                cs2[5] = (cs2[3].code xor 7).toChar()
                cs2[1] = (cs2[4].code xor 0xc).toChar()
                cs2[2] = (cs2[0].code xor 0x15).toChar()
                String(cs2).intern()
            },
            run {
                val cs4 = CharArray(5)
                cs4[0] = (0x6d46 xor 0x6d2a).toChar()
                cs4[1] = (cs4[0].code xor 0xd).toChar()
                cs4[4] = (cs4[1].code xor 0xd).toChar()
                cs4[3] = (cs4[0].code xor 9).toChar()
                cs4[2] = (cs4[4].code xor 0xe).toChar()
                String(cs4).intern()
            },
            run {
                val cs6 = CharArray(8)
                cs6[0] = (0x5f52 xor 0x5f22).toChar()
                cs6[1] = (cs6[0].code xor 2).toChar()
                cs6[7] = (cs6[1].code xor 0xb).toChar()
                cs6[3] = (cs6[7].code xor 9).toChar()
                cs6[5] = (cs6[3].code xor 2).toChar()
                cs6[2] = (cs6[7].code xor 0x16).toChar()
                cs6[6] = (cs6[5].code xor 6).toChar()
                cs6[4] = (cs6[5].code xor 0x17).toChar()
                String(cs6).intern()
            },
            run {
                val cs8 = CharArray(5)
                cs8[1] = (0xffff9ae3L xor 0xffff9a82L).toInt().toChar()
                cs8[0] = (cs8[1].code xor 0x17).toChar()
                cs8[2] = (cs8[0].code xor 0x1a).toChar()
                cs8[4] = (cs8[0].code xor 0x13).toChar()
                cs8[3] = (cs8[4].code xor 0x10).toChar()
                String(cs8).intern()
            })
    }
}
