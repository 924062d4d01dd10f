/*
 * Pairs an enabled flag with a TCF special feature as a data class whose generated equals,
 * hashCode and copy use both properties, while toString is overridden to build its label text at
 * runtime instead of from literals. The result is the prefix, then the flag, the separator, the
 * feature's own toString and a closing parenthesis.
 */
package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature

data class SpecialFeatureConsent(val enabled: Boolean, val feature: TCFSpecialFeature) {
    // The text parts are assembled at runtime from XOR-encoded characters.
    override fun toString(): String {
        val prefixChars = CharArray(28)
        // Each character after the first is derived from one assigned earlier, so these statements
        // only work in this order, and every one of the 28 slots is filled before the array
        // becomes a String.
        prefixChars[0] = (0xf78 xor 0xf2b).toChar()
        prefixChars[20] = (prefixChars[0].code xor 0x30).toChar()
        prefixChars[19] = (prefixChars[20].code xor 0x4b).toChar()
        prefixChars[4] = (prefixChars[19].code xor 0x41).toChar()
        prefixChars[22] = (prefixChars[0].code xor 0x36).toChar()
        // Xor with 0 copies the character from the other slot unchanged.
        prefixChars[13] = (prefixChars[22].code xor 0).toChar()
        prefixChars[7] = (prefixChars[4].code xor 0x2f).toChar()
        prefixChars[14] = (prefixChars[7].code xor 0x16).toChar()
        prefixChars[27] = (prefixChars[7].code xor 0x7b).toChar()
        prefixChars[18] = (prefixChars[20].code xor 0x10).toChar()
        prefixChars[1] = (prefixChars[7].code xor 0x36).toChar()
        prefixChars[25] = (prefixChars[22].code xor 0).toChar()
        prefixChars[8] = (prefixChars[4].code xor 0xc).toChar()
        prefixChars[5] = (prefixChars[4].code xor 8).toChar()
        prefixChars[3] = (prefixChars[4].code xor 0xa).toChar()
        prefixChars[11] = (prefixChars[13].code xor 0x10).toChar()
        prefixChars[17] = (prefixChars[20].code xor 0x13).toChar()
        prefixChars[23] = (prefixChars[14].code xor 0x33).toChar()
        prefixChars[9] = (prefixChars[19].code xor 0x49).toChar()
        prefixChars[16] = (prefixChars[27].code xor 0x52).toChar()
        prefixChars[12] = (prefixChars[16].code xor 0x1d).toChar()
        prefixChars[10] = (prefixChars[19].code xor 0x5c).toChar()
        prefixChars[26] = (prefixChars[5].code xor 5).toChar()
        prefixChars[24] = (prefixChars[19].code xor 0x43).toChar()
        prefixChars[21] = (prefixChars[13].code xor 0xd).toChar()
        prefixChars[2] = (prefixChars[9].code xor 4).toChar()
        prefixChars[6] = (prefixChars[14].code xor 0x3c).toChar()
        prefixChars[15] = (prefixChars[4].code xor 0x1b).toChar()
        // intern returns the pooled instance of the text, but the array is still rebuilt on every
        // toString call.
        val prefix = String(prefixChars).intern()

        val separatorChars = CharArray(17)
        // The same chained scheme fills all 17 separator slots; a slot read before it is assigned
        // would hold the default zero character.
        separatorChars[15] = (0x442c xor 0x4449).toChar()
        separatorChars[6] = (separatorChars[15].code xor 0xc).toChar()
        separatorChars[0] = (separatorChars[6].code xor 0x45).toChar()
        separatorChars[14] = (separatorChars[0].code xor 0x5e).toChar()
        separatorChars[2] = (separatorChars[0].code xor 0x5f).toChar()
        separatorChars[8] = (separatorChars[6].code xor 5).toChar()
        separatorChars[3] = (separatorChars[6].code xor 0x19).toChar()
        separatorChars[16] = (separatorChars[14].code xor 0x4f).toChar()
        separatorChars[5] = (separatorChars[14].code xor 0x11).toChar()
        separatorChars[4] = (separatorChars[3].code xor 0x15).toChar()
        separatorChars[9] = (separatorChars[16].code xor 0x7b).toChar()
        separatorChars[13] = (separatorChars[0].code xor 0x59).toChar()
        separatorChars[1] = (separatorChars[16].code xor 0x1d).toChar()
        separatorChars[11] = (separatorChars[13].code xor 0x14).toChar()
        separatorChars[12] = (separatorChars[8].code xor 0x18).toChar()
        separatorChars[7] = (separatorChars[1].code xor 0x41).toChar()
        separatorChars[10] = (separatorChars[7].code xor 4).toChar()
        // The Boolean and the feature are converted through string concatenation, so the feature's
        // part of the output depends on TCFSpecialFeature's own toString.
        return prefix + enabled + String(separatorChars).intern() + feature + ")"
    }
}
