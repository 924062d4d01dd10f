/*
 * Value type keyed on a NamedBinding target, a ConsentUiActions source and a SourceHolder options
 * object. Equality and hashing both use all three fields. So two descriptors match as map keys or
 * set entries only when each field is equal by its own equals. toString joins three labels built
 * at run time with the texts of the fields and a closing parenthesis.
 */
package app.session

import app.binding.NamedBinding
import app.consent.ui.ConsentUiActions
import app.consent4.SourceHolder

class Descriptor(val target: NamedBinding, val source: ConsentUiActions, val options: SourceHolder<*>) {
    /**
     * Identity short-circuits first; any object that is not a Descriptor, including null, is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Descriptor) {
            return false
        }

        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (target != other.target) return false
        if (source != other.source) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds with multiplier 31: field hashes 1, 2, 3 give (1*31+2)*31+3 = 1026. Overflow wraps
        // silently. A field added to equals must be added here too, or equal descriptors could
        // hash apart.
        return (target.hashCode() * 31 + source.hashCode()) * 31 + options.hashCode()
    }

    override fun toString(): String {
        // The labels are assembled from encoded characters at run time.
        val prefixChars = CharArray(24)
        // The prefix label has 24 slots: one seed from two Long constants narrowed with toInt.
        // Each other slot is the XOR of an already set slot, so reordering these lines would read
        // slots not yet filled.
        prefixChars[16] = (0xffffdf05 xor 0xffffdf60).toInt().toChar()
        prefixChars[8] = (prefixChars[16].code xor 0).toChar()
        prefixChars[10] = (prefixChars[16].code xor 0x30).toChar()
        prefixChars[0] = (prefixChars[8].code xor 0x35).toChar()
        prefixChars[19] = (prefixChars[10].code xor 0x31).toChar()
        prefixChars[1] = (prefixChars[0].code xor 0x22).toChar()
        prefixChars[12] = (prefixChars[19].code xor 0x2c).toChar()
        prefixChars[15] = (prefixChars[12].code xor 0x2c).toChar()
        prefixChars[20] = (prefixChars[1].code xor 0x13).toChar()
        prefixChars[22] = (prefixChars[1].code xor 0x13).toChar()
        prefixChars[14] = (prefixChars[19].code xor 8).toChar()
        prefixChars[7] = (prefixChars[0].code xor 0x3e).toChar()
        prefixChars[9] = (prefixChars[0].code xor 0x34).toChar()
        prefixChars[5] = (prefixChars[15].code xor 2).toChar()
        prefixChars[21] = (prefixChars[22].code xor 0x15).toChar()
        prefixChars[13] = (prefixChars[22].code xor 0xe).toChar()
        prefixChars[23] = (prefixChars[20].code xor 0x5c).toChar()
        prefixChars[17] = (prefixChars[14].code xor 0x1e).toChar()
        prefixChars[11] = (prefixChars[23].code xor 0x74).toChar()
        prefixChars[6] = (prefixChars[20].code xor 8).toChar()
        prefixChars[18] = (prefixChars[10].code xor 0x7d).toChar()
        prefixChars[3] = (prefixChars[5].code xor 2).toChar()
        prefixChars[2] = (prefixChars[19].code xor 1).toChar()
        prefixChars[4] = (prefixChars[7].code xor 0xb).toChar()
        val prefix = String(prefixChars).intern()
        // target and source are each turned to text once, between the label builds, and this fixes
        // their place in the result.
        val target = this.target.toString()
        val middleChars = CharArray(17)
        // The middle label has 17 slots built the same seed-and-chain way. Its seed XORs two Int
        // constants, so it needs no toInt.
        middleChars[7] = (0x5e70 xor 0x5e1e).toChar()
        middleChars[2] = (middleChars[7].code xor 0xd).toChar()
        middleChars[3] = (middleChars[2].code xor 0xc).toChar()
        middleChars[4] = (middleChars[3].code xor 1).toChar()
        middleChars[0] = (middleChars[7].code xor 0x42).toChar()
        middleChars[14] = (middleChars[7].code xor 0xb).toChar()
        middleChars[6] = (middleChars[2].code xor 6).toChar()
        middleChars[10] = (middleChars[7].code xor 0xf).toChar()
        middleChars[15] = (middleChars[14].code xor 0x17).toChar()
        middleChars[13] = (middleChars[2].code xor 4).toChar()
        middleChars[11] = (middleChars[14].code xor 0xb).toChar()
        middleChars[9] = (middleChars[7].code xor 0x23).toChar()
        middleChars[5] = (middleChars[7].code xor 0x1d).toChar()
        middleChars[8] = (middleChars[7].code xor 0x1a).toChar()
        middleChars[12] = (middleChars[11].code xor 0xf).toChar()
        middleChars[16] = (middleChars[0].code xor 0x11).toChar()
        middleChars[1] = (middleChars[11].code xor 0x4e).toChar()
        val middle = String(middleChars).intern()
        val source = this.source.toString()
        val suffixChars = CharArray(15)
        // The suffix label has 15 slots, seeded like the prefix from Long constants narrowed with
        // toInt.
        suffixChars[12] = (0xffff9057 xor 0xffff9025).toInt().toChar()
        suffixChars[3] = (suffixChars[12].code xor 0x1b).toChar()
        suffixChars[4] = (suffixChars[12].code xor 0x17).toChar()
        suffixChars[14] = (suffixChars[4].code xor 0x58).toChar()
        suffixChars[2] = (suffixChars[14].code xor 0x4b).toChar()
        suffixChars[9] = (suffixChars[2].code xor 0x12).toChar()
        suffixChars[11] = (suffixChars[12].code xor 0x17).toChar()
        suffixChars[8] = (suffixChars[14].code xor 0x53).toChar()
        suffixChars[7] = (suffixChars[11].code xor 4).toChar()
        suffixChars[0] = (suffixChars[4].code xor 0x49).toChar()
        suffixChars[13] = (suffixChars[3].code xor 0x1a).toChar()
        suffixChars[1] = (suffixChars[14].code xor 0x1d).toChar()
        suffixChars[5] = (suffixChars[7].code xor 0x16).toChar()
        suffixChars[10] = (suffixChars[9].code xor 8).toChar()
        suffixChars[6] = (suffixChars[14].code xor 0x75).toChar()
        val suffix = String(suffixChars).intern()
        // options is joined by string concatenation, which calls its toString. The result runs
        // prefix, target, middle, source, suffix, options and then a closing parenthesis.
        return prefix + target + middle + source + suffix + options + ")"
    }
}
