/*
 * Store keeps its entries in its own HashMap and hands that map to JsonObjectBuilder through
 * setObjectBuilder whenever it changes. The constructor passes a fixed string to the base class,
 * and the init block then puts the constructor text under a three-character key. The text and kind
 * getters read entries back by their own keys and return null when an entry is missing or not a
 * String. setText writes under an eight-character key and returns the same Store, so calls can be
 * chained.
 */
package app.options

import app.core.shared.JsonObjectBuilder

/**
 * The base-class string is built in a run block before the base constructor runs: slot 25 comes
 * from two constants, and each other slot comes from one set earlier.
 */
class Store(text: String) : JsonObjectBuilder(run {
    val chars = CharArray(60)
    chars[25] = (0xffff9285.toInt() xor 0xffff92f6.toInt()).toChar()
    chars[47] = (chars[25].code xor 0x1d).toChar()
    chars[38] = (chars[25].code xor 0x2c).toChar()
    chars[9] = (chars[38].code xor 0x2c).toChar()
    chars[28] = (chars[38].code xor 0x30).toChar()
    chars[34] = (chars[28].code xor 0xb).toChar()
    chars[42] = (chars[47].code xor 5).toChar()
    chars[24] = (chars[9].code xor 0x10).toChar()
    chars[58] = (chars[42].code xor 0x46).toChar()
    chars[20] = (chars[42].code xor 7).toChar()
    chars[17] = (chars[24].code xor 2).toChar()
    chars[41] = (chars[38].code xor 0x31).toChar()
    chars[49] = (chars[41].code xor 0xd).toChar()
    chars[56] = (chars[24].code xor 0x4e).toChar()
    chars[29] = (chars[38].code xor 0x3d).toChar()
    chars[22] = (chars[34].code xor 0x10).toChar()
    chars[5] = (chars[41].code xor 0xd).toChar()
    chars[30] = (chars[5].code xor 0xa).toChar()
    chars[1] = (chars[47].code xor 9).toChar()
    chars[13] = (chars[9].code xor 3).toChar()
    chars[46] = (chars[47].code xor 1).toChar()
    chars[55] = (chars[29].code xor 0x53).toChar()
    chars[52] = (chars[5].code xor 0xe).toChar()
    chars[48] = (chars[13].code xor 3).toChar()
    chars[44] = (chars[13].code xor 0x1a).toChar()
    chars[45] = (chars[46].code xor 0x1c).toChar()
    chars[53] = (chars[9].code xor 0x12).toChar()
    chars[18] = (chars[44].code xor 4).toChar()
    chars[54] = (chars[25].code xor 0x5c).toChar()
    chars[11] = (chars[30].code xor 6).toChar()
    chars[4] = (chars[17].code xor 0x5b).toChar()
    chars[15] = (chars[18].code xor 1).toChar()
    chars[23] = (chars[49].code xor 0xa).toChar()
    chars[3] = (chars[5].code xor 0x16).toChar()
    chars[39] = (chars[47].code xor 2).toChar()
    chars[35] = (chars[52].code xor 8).toChar()
    chars[37] = (chars[5].code xor 0x13).toChar()
    chars[50] = (chars[24].code xor 0xb).toChar()
    chars[32] = (chars[37].code xor 0x15).toChar()
    chars[36] = (chars[5].code xor 6).toChar()
    chars[7] = (chars[28].code xor 2).toChar()
    chars[19] = (chars[46].code xor 0xe).toChar()
    chars[40] = (chars[32].code xor 0xc).toChar()
    chars[59] = (chars[18].code xor 0x5e).toChar()
    chars[51] = (chars[41].code xor 0xb).toChar()
    chars[27] = (chars[58].code xor 0x40).toChar()
    chars[26] = (chars[5].code xor 0x4d).toChar()
    chars[6] = (chars[29].code xor 0xd).toChar()
    chars[43] = (chars[13].code xor 0x5f).toChar()
    chars[10] = (chars[5].code xor 0xd).toChar()
    chars[57] = (chars[13].code xor 0x40).toChar()
    chars[0] = (chars[3].code xor 0x1c).toChar()
    chars[21] = (chars[52].code xor 0x14).toChar()
    chars[12] = (chars[52].code xor 0x1a).toChar()
    chars[8] = (chars[41].code xor 0x40).toChar()
    chars[2] = (chars[57].code xor 0x5c).toChar()
    chars[16] = (chars[40].code xor 0x1e).toChar()
    chars[31] = (chars[5].code xor 0xf).toChar()
    chars[33] = (chars[13].code xor 0x5f).toChar()
    chars[14] = (chars[53].code xor 0xd).toChar()
    java.lang.String(chars).intern()
}) {
    // This map is declared above the init block, so it already exists when init runs, because
    // property initializers and init blocks execute in source order.
    val values: HashMap<String?, Any?> = HashMap<String?, Any?>()

    init {
        // Slot 2 seeds this three-character key, and slots 0 and 1 derive from it, so slot 2 must
        // be written first.
        val chars = CharArray(3)
        chars[2] = (0x4c7b xor 0x4c17).toChar()
        chars[0] = (chars[2].code xor 0x19).toChar()
        chars[1] = (chars[2].code xor 0x1e).toChar()
        values.put(java.lang.String(chars).intern(), text)
        // The map is registered with the base builder only after the entry is added, so the
        // builder sees the constructor text immediately.
        setObjectBuilder(this.values)
    }

    // The eight-character key is rebuilt on every call; if nothing is stored under it, get returns
    // null and the getter returns null.
    val text: String?
        get() {
            val values1 = this.values
            val chars = CharArray(8)
            chars[3] = (0xffffc1e1.toInt() xor 0xffffc184.toInt()).toChar()
            chars[2] = (chars[3].code xor 3).toChar()
            chars[5] = (chars[2].code xor 0x14).toChar()
            chars[4] = (chars[3].code xor 0x17).toChar()
            chars[6] = (chars[2].code xor 3).toChar()
            chars[1] = (chars[4].code xor 0x17).toChar()
            chars[7] = (chars[6].code xor 0x17).toChar()
            chars[0] = (chars[2].code xor 0x14).toChar()
            val value = values1.get(java.lang.String(chars).intern())
            // A value of any type other than String also yields null instead of failing a cast.
            return if (value is String) value else null
        }

    // Works like text, but with a three-character key seeded at slot 0.
    val kind: String?
        get() {
            val values1 = this.values
            val chars = CharArray(3)
            chars[0] = (0xffffb256.toInt() xor 0xffffb223.toInt()).toChar()
            chars[1] = (chars[0].code xor 7).toChar()
            chars[2] = (chars[0].code xor 0x19).toChar()
            val value = values1.get(java.lang.String(chars).intern())
            return if (value is String) value else null
        }

    // A null argument leaves the map unchanged, yet setObjectBuilder still runs, so setText(null)
    // only re-registers the current map.
    fun setText(text: String?): Store {
        if (text != null) {
            val values1 = this.values
            val chars = CharArray(8)
            chars[1] = (0x703f xor 0x705a).toChar()
            chars[3] = (chars[1].code xor 0).toChar()
            chars[0] = (chars[1].code xor 0x17).toChar()
            chars[7] = (chars[1].code xor 0x17).toChar()
            chars[4] = (chars[1].code xor 0x17).toChar()
            chars[6] = (chars[0].code xor 0x17).toChar()
            chars[2] = (chars[3].code xor 3).toChar()
            chars[5] = (chars[2].code xor 0x14).toChar()
            // Putting under an existing key replaces the old value, so repeated calls keep a
            // single entry.
            values1.put(java.lang.String(chars).intern(), text)
        }
        setObjectBuilder(this.values)
        // Returns the receiver so that calls can be chained.
        return this
    }

    companion object
}
