/*
 * Reads a String label and a nested map from a backing map, and combines them into a
 * JsonObjectBuilder that can be wrapped in DeviceProperties. Both entries are required.
 */
package app.settings2

import app.core.shared.JsonObjectBuilder
import app.device2.DeviceProperties

class MetaHolder(val props: Map<String, Any?>) {
    /**
     * Throws NoSuchElementException if the key is absent; a null or non-String value fails the
     * cast.
     */
    val label get() = props.getValue(keys[0]) as String
    /**
     * Despite its name this is a property, not a function; its value must be a Map of any key and
     * value types.
     */
    val getProps get() = props.getValue(keys[1]) as Map<*, *>

    /**
     * Each call builds a fresh record, so the map is read again every time.
     */
    fun createPayload() = DeviceProperties(createRecord())

    fun createRecord() = JsonObjectBuilder(label, getProps)

    companion object {
        // lookup keys into the backing map
        private val keys = listOf(
            run {
                // The slots are derived from one another, starting from a single seed constant, so
                // the order of the assignments matters.
                val cs = CharArray(6)
                cs[1] = (0x6602 xor 0x6661).toChar()
                cs[4] = (cs[1].code xor 0xe).toChar()
                cs[3] = (cs[4].code xor 8).toChar()
                cs[0] = (cs[3].code xor 0x16).toChar()
                cs[2] = (cs[0].code xor 0x1b).toChar()
                cs[5] = (cs[3].code xor 4).toChar()
                String(cs).intern()
            },
            run {
                val cs2 = CharArray(4)
                cs2[3] = (0xb84 xor 0xbe5).toChar()
                cs2[0] = (cs2[3].code xor 5).toChar()
                cs2[1] = (cs2[3].code xor 0).toChar()
                cs2[2] = (cs2[3].code xor 0x15).toChar()
                String(cs2).intern()
            })
    }
}
