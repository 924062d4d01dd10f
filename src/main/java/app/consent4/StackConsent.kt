/*
 * Pairs an enabled flag with a TCF stack as a data class with generated equality on both
 * properties, and overrides toString to build its text from characters computed at runtime. The
 * output is the prefix, the flag, the separator, the stack's own toString and a closing
 * parenthesis.
 */
package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack

data class StackConsent(val enabled: Boolean, val stack: TCFStack) {
    // The text parts are assembled at runtime from XOR-encoded characters.
    override fun toString(): String {
        val prefixChars = CharArray(19)
        // Each slot depends on one set earlier, so the order of these assignments has to be kept,
        // and all 19 slots are filled.
        prefixChars[1] = (0x6089 xor 0x60fd).toChar()
        prefixChars[6] = (prefixChars[1].code xor 6).toChar()
        prefixChars[12] = (prefixChars[1].code xor 0x1c).toChar()
        prefixChars[14] = (prefixChars[12].code xor 0xb).toChar()
        prefixChars[4] = (prefixChars[12].code xor 3).toChar()
        prefixChars[16] = (prefixChars[4].code xor 0xe).toChar()
        prefixChars[15] = (prefixChars[1].code xor 0x1f).toChar()
        prefixChars[7] = (prefixChars[6].code xor 0x1d).toChar()
        prefixChars[13] = (prefixChars[12].code xor 0xd).toChar()
        prefixChars[2] = (prefixChars[1].code xor 0x15).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x38).toChar()
        prefixChars[17] = (prefixChars[13].code xor 1).toChar()
        prefixChars[11] = (prefixChars[6].code xor 0x11).toChar()
        prefixChars[3] = (prefixChars[16].code xor 6).toChar()
        prefixChars[8] = (prefixChars[11].code xor 0x13).toChar()
        prefixChars[5] = (prefixChars[16].code xor 0x35).toChar()
        prefixChars[10] = (prefixChars[16].code xor 0x4d).toChar()
        prefixChars[9] = (prefixChars[12].code xor 0x1b).toChar()
        prefixChars[18] = (prefixChars[5].code xor 0x6d).toChar()
        val prefix = String(prefixChars).intern()

        val separatorChars = CharArray(8)
        // Both literals exceed the Int range, so they are Long values; their high bits match and
        // cancel in the xor, and toInt is needed before toChar.
        separatorChars[3] = (0xffffef21 xor 0xffffef55).toInt().toChar()
        separatorChars[6] = (separatorChars[3].code xor 0x1f).toChar()
        separatorChars[1] = (separatorChars[6].code xor 0x4b).toChar()
        separatorChars[7] = (separatorChars[3].code xor 0x49).toChar()
        separatorChars[0] = (separatorChars[3].code xor 0x58).toChar()
        separatorChars[5] = (separatorChars[1].code xor 0x43).toChar()
        separatorChars[2] = (separatorChars[0].code xor 0x5f).toChar()
        separatorChars[4] = (separatorChars[1].code xor 0x41).toChar()
        // The separator's 8 slots are all assigned above, and the stack is appended through its
        // own toString.
        return prefix + enabled + String(separatorChars).intern() + stack + ")"
    }
}
