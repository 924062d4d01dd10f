/*
 * Records whether consent and legitimate interest were given for one TCFPurpose, and replaces the
 * generated toString. That toString builds three label pieces from characters derived at runtime.
 * It places consentGiven, legitimateInterest and purpose after them in constructor order, closed
 * by a literal parenthesis.
 */
package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose

data class TcfPurposeConsent(
    val consentGiven: Boolean,
    val legitimateInterest: Boolean,
    val purpose: TCFPurpose
) {
    // The text pieces are assembled from encoded characters at runtime.
    override fun toString(): String {
        // This is the 21-slot opening label. One slot is seeded, then each line XORs a slot set
        // earlier with a mask, so reordering the lines changes the text.
        val start = CharArray(21)
        // Long literals whose shared upper digits cancel; toInt then toChar keep the low bits.
        start[16] = (0xffffb811 xor 0xffffb872).toInt().toChar()
        start[18] = (start[16].code xor 6).toChar()
        start[10] = (start[18].code xor 0x15).toChar()
        start[2] = (start[18].code xor 0x17).toChar()
        start[15] = (start[18].code xor 0).toChar()
        start[7] = (start[2].code xor 0x22).toChar()
        start[19] = (start[2].code xor 0x16).toChar()
        start[3] = (start[18].code xor 0x15).toChar()
        start[13] = (start[7].code xor 0x33).toChar()
        start[5] = (start[15].code xor 0x16).toChar()
        start[20] = (start[5].code xor 0x4e).toChar()
        start[8] = (start[3].code xor 2).toChar()
        start[17] = (start[5].code xor 0x18).toChar()
        start[1] = (start[5].code xor 6).toChar()
        // start[9] and start[4] both come from start[13] with mask 0xc, so they match. The same
        // holds for start[5] and start[11], both derived from start[15].
        start[9] = (start[13].code xor 0xc).toChar()
        start[0] = (start[15].code xor 0x35).toChar()
        start[4] = (start[13].code xor 0xc).toChar()
        start[6] = (start[3].code xor 0x15).toChar()
        start[11] = (start[15].code xor 0x16).toChar()
        start[12] = (start[4].code xor 0x47).toChar()
        start[14] = (start[4].code xor 7).toChar()
        val startText = String(start).intern()

        // This is the 28-slot separator placed between the two Boolean values, built the same way.
        val sep1 = CharArray(28)
        sep1[27] = (0xffff8935 xor 0xffff8908).toInt().toChar()
        sep1[12] = (sep1[27].code xor 0x74).toChar()
        sep1[11] = (sep1[12].code xor 0x2c).toChar()
        sep1[18] = (sep1[12].code xor 0x3a).toChar()
        sep1[16] = (sep1[18].code xor 1).toChar()
        sep1[26] = (sep1[18].code xor 0x17).toChar()
        sep1[5] = (sep1[11].code xor 0xc).toChar()
        sep1[9] = (sep1[18].code xor 0x12).toChar()
        sep1[19] = (sep1[16].code xor 6).toChar()
        sep1[13] = (sep1[9].code xor 0xf).toChar()
        sep1[1] = (sep1[5].code xor 0x49).toChar()
        sep1[3] = (sep1[16].code xor 0x17).toChar()
        sep1[15] = (sep1[5].code xor 0xc).toChar()
        sep1[10] = (sep1[3].code xor 0x11).toChar()
        sep1[23] = (sep1[26].code xor 7).toChar()
        // Mask 0 makes sep1[22] a copy of sep1[15].
        sep1[22] = (sep1[15].code xor 0).toChar()
        sep1[8] = (sep1[12].code xor 0x24).toChar()
        sep1[24] = (sep1[12].code xor 0x22).toChar()
        sep1[14] = (sep1[5].code xor 0x1d).toChar()
        sep1[20] = (sep1[5].code xor 0x2a).toChar()
        sep1[7] = (sep1[13].code xor 7).toChar()
        sep1[2] = (sep1[5].code xor 5).toChar()
        sep1[17] = (sep1[13].code xor 0xb).toChar()
        sep1[6] = (sep1[11].code xor 0x11).toChar()
        sep1[4] = (sep1[24].code xor 0xc).toChar()
        sep1[25] = (sep1[2].code xor 9).toChar()
        sep1[21] = (sep1[19].code xor 0x1c).toChar()
        sep1[0] = (sep1[6].code xor 0x58).toChar()
        val sep1Text = String(sep1).intern()

        // This is the 10-slot separator before purpose. Its seed uses Int literals, so no toInt
        // step appears.
        val sep2 = CharArray(10)
        sep2[2] = (0x76b0 xor 0x76c0).toChar()
        sep2[0] = (sep2[2].code xor 0x5c).toChar()
        sep2[3] = (sep2[2].code xor 5).toChar()
        sep2[1] = (sep2[0].code xor 0xc).toChar()
        sep2[8] = (sep2[0].code xor 0x49).toChar()
        sep2[6] = (sep2[0].code xor 0x43).toChar()
        sep2[7] = (sep2[0].code xor 0x5f).toChar()
        sep2[5] = (sep2[3].code xor 5).toChar()
        sep2[9] = (sep2[8].code xor 0x58).toChar()
        sep2[4] = (sep2[0].code xor 0x5e).toChar()
        // Booleans are appended as true or false, and purpose contributes whatever its own
        // toString returns.
        return startText + consentGiven + sep1Text + legitimateInterest + String(sep2).intern() + purpose + ")"
    }
}
