/*
 * Represents one scheduled entry: a consent action and a service filter, plus an active flag, a
 * string key and a numeric timestamp. Equality and hashing cover all five constructor fields, so
 * two instances with the same values act as one key in sets and maps. The readable timestamp and
 * the string form are rebuilt on every call and never cached.
 */
package app.model

import app.date.CalendarDate

/**
 * Every property is a read-only val, so equality and hash never change after construction, keeping
 * an instance stable inside hashed collections.
 */
class ScheduledItem(
    val kind: ConsentAction,
    val active: Boolean,
    val mode: ServiceFilter,
    val key: String,
    val timestamp: Long
) {
    /**
     * Built afresh on each read by wrapping timestamp in a new CalendarDate and calling format2;
     * no result is stored.
     */
    val timestampText: String
        get() = CalendarDate(timestamp).format2()

    override fun equals(other: Any?): Boolean {
        // The identity check skips all field comparisons when an item is compared with itself.
        if (this === other) return true
        // Any other type, null included, is unequal; the smart cast after this check gives access
        // to the other item's fields.
        if (other !is ScheduledItem) return false
        if (kind != other.kind) return false
        if (active != other.active) return false
        if (mode != other.mode) return false
        if (key != other.key) return false
        // Items that differ only in timestamp are still distinct.
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // Folds the same five fields as equals with multiplier 31: starting from kind's hash, each
        // step computes 31 * result + nextHash. Int overflow just wraps, which is harmless for a
        // hash.
        var result = kind.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + key.hashCode()
        // Long.hashCode mixes the high and low 32 bits, so timestamps that differ only above bit
        // 31 still change the hash.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // Each label is assembled in a char array. One seed slot comes from an XOR of two
        // constants, and every other slot is an already-filled slot XOR a constant. Assignment
        // order therefore matters: moving a line can read a slot that is still unset.
        val cs = CharArray(33)
        cs[10] = (0x2e02 xor 0x2e67).toChar()
        cs[23] = (cs[10].code xor 0x17).toChar()
        cs[2] = (cs[23].code xor 0x15).toChar()
        cs[9] = (cs[23].code xor 1).toChar()
        cs[17] = (cs[10].code xor 0xa).toChar()
        cs[18] = (cs[10].code xor 0x17).toChar()
        cs[30] = (cs[2].code xor 8).toChar()
        cs[29] = (cs[10].code xor 0xc).toChar()
        cs[32] = (cs[30].code xor 0x52).toChar()
        cs[6] = (cs[17].code xor 0x2c).toChar()
        cs[4] = (cs[29].code xor 0xa).toChar()
        cs[21] = (cs[23].code xor 0x1c).toChar()
        cs[24] = (cs[23].code xor 0xb).toChar()
        cs[14] = (cs[9].code xor 0x1a).toChar()
        cs[28] = (cs[9].code xor 7).toChar()
        cs[8] = (cs[4].code xor 0xd).toChar()
        cs[22] = (cs[14].code xor 0x1d).toChar()
        cs[11] = (cs[4].code xor 0xd).toChar()
        cs[7] = (cs[9].code xor 0x1c).toChar()
        cs[25] = (cs[2].code xor 0x4f).toChar()
        cs[13] = (cs[29].code xor 0x21).toChar()
        cs[27] = (cs[2].code xor 4).toChar()
        cs[12] = (cs[7].code xor 0x1b).toChar()
        cs[19] = (cs[29].code xor 0x10).toChar()
        cs[16] = (cs[28].code xor 0).toChar()
        cs[1] = (cs[28].code xor 0x11).toChar()
        cs[0] = (cs[10].code xor 0x29).toChar()
        cs[15] = (cs[28].code xor 7).toChar()
        cs[20] = (cs[8].code xor 0x2b).toChar()
        cs[3] = (cs[2].code xor 6).toChar()
        cs[26] = (cs[7].code xor 0xe).toChar()
        cs[31] = (cs[6].code xor 0x2d).toChar()
        cs[5] = (cs[9].code xor 0xa).toChar()
        // intern returns the JVM's pooled copy of the assembled text, so repeated calls share one
        // String instance.
        val kindPrefix = String(cs).intern()

        // The same seeded XOR scheme builds the nine-character label placed before the active
        // flag.
        val cs1 = CharArray(9)
        cs1[4] = (0x40f3 xor 0x4092).toChar()
        cs1[3] = (cs1[4].code xor 0x15).toChar()
        cs1[5] = (cs1[3].code xor 0).toChar()
        cs1[8] = (cs1[4].code xor 0x5c).toChar()
        cs1[0] = (cs1[5].code xor 0x58).toChar()
        cs1[2] = (cs1[4].code xor 0x12).toChar()
        cs1[7] = (cs1[8].code xor 0x4e).toChar()
        cs1[6] = (cs1[4].code xor 0x14).toChar()
        cs1[1] = (cs1[3].code xor 0x54).toChar()
        val activePrefix = String(cs1).intern()

        // A seven-character label, built the same way, precedes mode.
        val cs2 = CharArray(7)
        cs2[5] = (0x51dd xor 0x51b8).toChar()
        cs2[1] = (cs2[5].code xor 0x45).toChar()
        cs2[4] = (cs2[5].code xor 0x15).toChar()
        cs2[3] = (cs2[4].code xor 9).toChar()
        cs2[6] = (cs2[5].code xor 0x58).toChar()
        cs2[0] = (cs2[6].code xor 0x11).toChar()
        cs2[2] = (cs2[1].code xor 0x54).toChar()
        val modePrefix = String(cs2).intern()

        val cs3 = CharArray(11)
        // Both seed constants are negative Ints with identical high bits, so the XOR cancels those
        // bits and toChar receives a small value.
        cs3[4] = (0xfffff131.toInt() xor 0xfffff15f.toInt()).toChar()
        cs3[8] = (cs3[4].code xor 9).toChar()
        cs3[10] = (cs3[4].code xor 0x53).toChar()
        cs3[1] = (cs3[4].code xor 0x4e).toChar()
        cs3[7] = (cs3[10].code xor 0x5c).toChar()
        cs3[3] = (cs3[1].code xor 0x41).toChar()
        cs3[6] = (cs3[10].code xor 0x48).toChar()
        cs3[2] = (cs3[1].code xor 0x4c).toChar()
        cs3[5] = (cs3[2].code xor 0xb).toChar()
        cs3[0] = (cs3[2].code xor 0x40).toChar()
        cs3[9] = (cs3[10].code xor 0x58).toChar()
        val keyPrefix = String(cs3).intern()

        // A twenty-character label, built the same way, precedes timestamp.
        val cs4 = CharArray(20)
        cs4[4] = (0x22f9 xor 0x2294).toChar()
        cs4[16] = (cs4[4].code xor 1).toChar()
        cs4[0] = (cs4[16].code xor 0x40).toChar()
        cs4[5] = (cs4[4].code xor 8).toChar()
        cs4[18] = (cs4[16].code xor 0x1f).toChar()
        cs4[6] = (cs4[18].code xor 0).toChar()
        cs4[15] = (cs4[0].code xor 0x40).toChar()
        cs4[10] = (cs4[15].code xor 0x1c).toChar()
        cs4[19] = (cs4[5].code xor 0x58).toChar()
        cs4[7] = (cs4[10].code xor 4).toChar()
        cs4[2] = (cs4[4].code xor 0x19).toChar()
        cs4[13] = (cs4[19].code xor 0x70).toChar()
        cs4[17] = (cs4[16].code xor 5).toChar()
        cs4[14] = (cs4[6].code xor 0x1a).toChar()
        cs4[9] = (cs4[16].code xor 1).toChar()
        cs4[8] = (cs4[14].code xor 8).toChar()
        cs4[3] = (cs4[7].code xor 0x1d).toChar()
        cs4[12] = (cs4[18].code xor 0x1d).toChar()
        cs4[11] = (cs4[3].code xor 0x20).toChar()
        cs4[1] = (cs4[18].code xor 0x53).toChar()
        val timestampPrefix = String(cs4).intern()

        // The concatenation uses toString of kind and mode, prints the Boolean as true or false
        // and the Long in decimal, and closes with a parenthesis.
        return kindPrefix + kind + activePrefix + active + modePrefix + mode + keyPrefix + key + timestampPrefix + timestamp + ")"
    }
}
