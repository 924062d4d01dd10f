/*
 * Pairs an arbitrary value with a UsercentricsLocation and gives the pair value-based equality,
 * hashing and a text form. equals and hashCode read the same two fields, so instances that compare
 * equal also hash equally. toString builds its fixed text pieces from character arrays filled at
 * runtime, then joins them with the value and location.
 */
package app.location2

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

/**
 * Both properties are read-only, so an instance's hash only changes if the held value's own hash
 * changes.
 */
class LocationResult2(val value: Any?, val location: UsercentricsLocation) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationResult2) return false

        // Kotlin's != calls equals and handles null, so two null values count as equal.
        if (value != other.value) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, so with a null value and a location hash of 5 the result is 0
        // * 31 + 5 = 5.
        var result = value.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        // Text pieces are built from XOR-encoded chars
        val prefix = CharArray(27)
        // Each assignment reads only slots written above it, so the order must be kept; reading an
        // unset slot would yield the default zero char.
        prefix[0] = (0x5a9f xor 0x5ad3).toChar()
        prefix[15] = (prefix[0].code xor 0x3f).toChar()
        prefix[20] = (prefix[0].code xor 0x29).toChar()
        prefix[19] = (prefix[15].code xor 0).toChar()
        prefix[3] = (prefix[0].code xor 0x2d).toChar()
        prefix[9] = (prefix[19].code xor 4).toChar()
        prefix[11] = (prefix[0].code xor 0x3e).toChar()
        prefix[17] = (prefix[19].code xor 0x1c).toChar()
        prefix[5] = (prefix[9].code xor 0x1e).toChar()
        prefix[18] = (prefix[3].code xor 0xf).toChar()
        prefix[6] = (prefix[11].code xor 0x1d).toChar()
        prefix[25] = (prefix[3].code xor 0).toChar()
        prefix[24] = (prefix[25].code xor 0x15).toChar()
        prefix[7] = (prefix[9].code xor 0x19).toChar()
        prefix[16] = (prefix[3].code xor 0x11).toChar()
        prefix[8] = (prefix[6].code xor 0x2e).toChar()
        prefix[4] = (prefix[7].code xor 0x1a).toChar()
        prefix[21] = (prefix[7].code xor 0x46).toChar()
        prefix[14] = (prefix[21].code xor 0x4d).toChar()
        prefix[23] = (prefix[19].code xor 0x12).toChar()
        prefix[2] = (prefix[5].code xor 0xa).toChar()
        prefix[22] = (prefix[4].code xor 0x10).toChar()
        prefix[1] = (prefix[6].code xor 0).toChar()
        prefix[12] = (prefix[6].code xor 0xa).toChar()
        prefix[13] = (prefix[15].code xor 0x21).toChar()
        prefix[26] = (prefix[9].code xor 0x4a).toChar()
        prefix[10] = (prefix[23].code xor 0).toChar()
        val prefixText = String(prefix).intern()
        // A null value renders as the text "null" rather than throwing.
        val valueText = value.toString()
        val separator = CharArray(11)
        // Every one of the 11 slots is assigned below, again seeded first and derived in order.
        separator[8] = (0xfffff3f0.toInt() xor 0xfffff39f.toInt()).toChar()
        separator[1] = (separator[8].code xor 0x4f).toChar()
        separator[6] = (separator[8].code xor 0x1b).toChar()
        separator[3] = (separator[1].code xor 0x4f).toChar()
        separator[2] = (separator[3].code xor 3).toChar()
        separator[9] = (separator[1].code xor 0x4e).toChar()
        separator[10] = (separator[9].code xor 0x53).toChar()
        separator[4] = (separator[1].code xor 0x43).toChar()
        separator[7] = (separator[6].code xor 0x1d).toChar()
        separator[5] = (separator[3].code xor 0xe).toChar()
        separator[0] = (separator[2].code xor 0x40).toChar()
        // The location is appended through its own toString, and a literal closing parenthesis
        // ends the text.
        return prefixText + valueText + String(separator).intern() + location + ")"
    }
}
