/*
 * Holds four optional parts of a consent setup (the general layout, first-layer SDK settings, the
 * second-layer choice and a variant string) and replaces the generated toString. That toString
 * builds four label pieces character by character at runtime. It appends each property's own text
 * after its label and joins everything in constructor order, ending with a closing parenthesis.
 * Nothing is cached, so each call rebuilds every piece. Only toString is overridden, so equals,
 * hashCode and copy remain the data-class versions.
 */
package app.consent4

data class ConsentSettings(
    val general: LayoutSettings?,
    val firstLayer: SdkSettings?,
    val secondLayer: ConsentChoice?,
    val variant: String?
) {
    // The text pieces are assembled from encoded characters at runtime.
    override fun toString(): String {
        val start = CharArray(36)
        // The seed is an Int XOR of two Int literals, converted straight to Char.
        start[29] = (0x58a2 xor 0x58d6).toChar()
        start[34] = (start[29].code xor 7).toChar()
        start[3] = (start[34].code xor 0x1d).toChar()
        start[30] = (start[34].code xor 7).toChar()
        start[27] = (start[34].code xor 0x20).toChar()
        start[11] = (start[29].code xor 0x1a).toChar()
        start[22] = (start[11].code xor 0x3d).toChar()
        start[0] = (start[3].code xor 0x2c).toChar()
        start[20] = (start[22].code xor 0x32).toChar()
        start[12] = (start[27].code xor 0x34).toChar()
        start[23] = (start[22].code xor 0x27).toChar()
        // XOR with 0 copies a character, so start[8] always equals start[30].
        start[8] = (start[30].code xor 0).toChar()
        start[4] = (start[3].code xor 0xb).toChar()
        start[1] = (start[30].code xor 0x15).toChar()
        start[35] = (start[27].code xor 0x6e).toChar()
        start[18] = (start[8].code xor 0x11).toChar()
        start[24] = (start[27].code xor 0x2a).toChar()
        start[17] = (start[3].code xor 0).toChar()
        start[19] = (start[29].code xor 6).toChar()
        start[14] = (start[34].code xor 0x5b).toChar()
        start[21] = (start[29].code xor 0x18).toChar()
        start[7] = (start[1].code xor 4).toChar()
        start[9] = (start[7].code xor 0x11).toChar()
        start[10] = (start[27].code xor 0x3a).toChar()
        start[15] = (start[21].code xor 0xb).toChar()
        start[2] = (start[24].code xor 0x17).toChar()
        start[32] = (start[14].code xor 0x46).toChar()
        start[16] = (start[22].code xor 0x36).toChar()
        start[26] = (start[11].code xor 0xb).toChar()
        start[33] = (start[32].code xor 9).toChar()
        start[25] = (start[19].code xor 0x1e).toChar()
        start[5] = (start[33].code xor 0x15).toChar()
        start[31] = (start[18].code xor 0xc).toChar()
        start[13] = (start[31].code xor 0x1a).toChar()
        // This uses the same source slot and mask as start[22], so start[6] and start[22] hold the
        // same character.
        start[6] = (start[11].code xor 0x3d).toChar()
        start[28] = (start[22].code xor 0x36).toChar()
        // intern returns the pooled String for this text, and that pooled instance is what gets
        // concatenated; the fresh String built from the array is dropped.
        val startText = String(start).intern()
        // A null general prints as "null" rather than throwing, because toString here is called on
        // a nullable receiver.
        val generalText = general.toString()

        // The first separator follows the same seed-then-derive scheme with its own 26 slots.
        val sep1 = CharArray(26)
        // Both literals exceed Int range, so they are Long values. Their matching upper digits
        // cancel in the XOR, and toInt then toChar keep the low bits as the seed.
        sep1[10] = (0xffff879a xor 0xffff87ff).toInt().toChar()
        sep1[0] = (sep1[10].code xor 0x49).toChar()
        sep1[3] = (sep1[0].code xor 0x45).toChar()
        sep1[1] = (sep1[10].code xor 0x45).toChar()
        sep1[6] = (sep1[0].code xor 0x58).toChar()
        sep1[15] = (sep1[3].code xor 5).toChar()
        sep1[7] = (sep1[3].code xor 0x25).toChar()
        // sep1[18] copies sep1[10] through XOR with 0.
        sep1[18] = (sep1[10].code xor 0).toChar()
        sep1[4] = (sep1[6].code xor 6).toChar()
        sep1[21] = (sep1[7].code xor 0x25).toChar()
        sep1[24] = (sep1[1].code xor 0x53).toChar()
        sep1[14] = (sep1[15].code xor 0x15).toChar()
        sep1[13] = (sep1[4].code xor 6).toChar()
        sep1[2] = (sep1[6].code xor 0x12).toChar()
        sep1[5] = (sep1[3].code xor 0x1a).toChar()
        sep1[17] = (sep1[6].code xor 0x27).toChar()
        sep1[25] = (sep1[1].code xor 0x1d).toChar()
        sep1[22] = (sep1[0].code xor 0x42).toChar()
        sep1[8] = (sep1[10].code xor 4).toChar()
        sep1[16] = (sep1[1].code xor 0x45).toChar()
        sep1[23] = (sep1[16].code xor 2).toChar()
        sep1[12] = (sep1[16].code xor 0x36).toChar()
        sep1[9] = (sep1[8].code xor 0x18).toChar()
        sep1[11] = (sep1[0].code xor 0x5e).toChar()
        sep1[20] = (sep1[10].code xor 0x11).toChar()
        sep1[19] = (sep1[17].code xor 0x27).toChar()
        val sep1Text = String(sep1).intern()
        // As with general, a null firstLayer here or a null secondLayer below appends "null".
        val firstLayerText = firstLayer.toString()

        // This is the 27-slot second separator. Its seed, like start's, comes from Int literals,
        // so no toInt step is needed.
        val sep2 = CharArray(27)
        sep2[16] = (0x70cb xor 0x70a7).toChar()
        sep2[1] = (sep2[16].code xor 0x4c).toChar()
        sep2[14] = (sep2[1].code xor 0x54).toChar()
        sep2[19] = (sep2[14].code xor 0x11).toChar()
        sep2[25] = (sep2[14].code xor 7).toChar()
        sep2[24] = (sep2[1].code xor 0x47).toChar()
        sep2[6] = (sep2[14].code xor 0x1a).toChar()
        sep2[3] = (sep2[25].code xor 0x16).toChar()
        sep2[23] = (sep2[19].code xor 0xb).toChar()
        sep2[9] = (sep2[25].code xor 0x12).toChar()
        sep2[0] = (sep2[14].code xor 0x58).toChar()
        sep2[4] = (sep2[19].code xor 6).toChar()
        sep2[13] = (sep2[3].code xor 0x36).toChar()
        sep2[18] = (sep2[0].code xor 0x7f).toChar()
        sep2[8] = (sep2[14].code xor 0x38).toChar()
        sep2[26] = (sep2[19].code xor 0x58).toChar()
        sep2[21] = (sep2[3].code xor 0x11).toChar()
        sep2[10] = (sep2[4].code xor 0x1a).toChar()
        sep2[17] = (sep2[4].code xor 6).toChar()
        sep2[15] = (sep2[24].code xor 0x1e).toChar()
        sep2[5] = (sep2[21].code xor 0x1b).toChar()
        // sep2[11] equals sep2[19], since the mask is 0.
        sep2[11] = (sep2[19].code xor 0).toChar()
        sep2[2] = (sep2[6].code xor 0x1d).toChar()
        sep2[12] = (sep2[5].code xor 0x1d).toChar()
        sep2[22] = (sep2[1].code xor 0x49).toChar()
        sep2[20] = (sep2[25].code xor 7).toChar()
        sep2[7] = (sep2[13].code xor 0x37).toChar()
        val sep2Text = String(sep2).intern()
        val secondLayerText = secondLayer.toString()

        // The last separator has 14 slots and is interned inline in the return rather than stored.
        val sep3 = CharArray(14)
        sep3[11] = (0xffff93b9 xor 0xffff93d4).toInt().toChar()
        sep3[5] = (sep3[11].code xor 4).toChar()
        sep3[4] = (sep3[11].code xor 0x1f).toChar()
        sep3[0] = (sep3[5].code xor 0x45).toChar()
        sep3[13] = (sep3[4].code xor 0x4f).toChar()
        sep3[2] = (sep3[0].code xor 0x5a).toChar()
        sep3[12] = (sep3[11].code xor 8).toChar()
        sep3[10] = (sep3[2].code xor 0x17).toChar()
        sep3[1] = (sep3[4].code xor 0x52).toChar()
        // sep3[3] copies sep3[10].
        sep3[3] = (sep3[10].code xor 0).toChar()
        sep3[6] = (sep3[11].code xor 0xc).toChar()
        sep3[9] = (sep3[3].code xor 0x2f).toChar()
        sep3[7] = (sep3[4].code xor 0x1c).toChar()
        sep3[8] = (sep3[13].code xor 0x49).toChar()
        // Pieces are joined in constructor order. A null variant is appended as "null", and the
        // closing parenthesis is a plain literal.
        return startText + generalText + sep1Text + firstLayerText + sep2Text + secondLayerText + String(sep3).intern() + variant + ")"
    }
}
