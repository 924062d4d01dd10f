/*
 * Holds twelve fixed settings (ten on/off switches and two text fields) and renders most of them
 * as one line of text. An instance built with no arguments gets false for most switches, true for
 * enabled and trusted, and label and hint defaults produced by feeding a seed integer into one of
 * two private character builders. toString builds its captions at call time from XOR chains over
 * local char arrays. It then joins each caption with its property value in a fixed order and ends
 * with a closing parenthesis. Nothing changes after construction, since every property is a val.
 */
package app.json

/**
 * Every property is a read-only val with no setter and no copy helper, so a different setting
 * needs a new instance. Kotlin evaluates a default expression each time that argument is omitted,
 * so the label and hint defaults are rebuilt on every such construction. intern() then returns the
 * JVM's pooled instance, so equal results share one String object.
 */
class FlagSettings(
    val retry: Boolean = false,
    val async: Boolean = false,
    val logging: Boolean = false,
    val compressed: Boolean = false,
    val visible: Boolean = false,
    val enabled: Boolean = true,
    val label: String = decodeFirst((82 - 1073286073) xor 0xa61246c8.toInt()).concatToString().intern(),
    val sticky: Boolean = false,
    val hidden: Boolean = false,
    val hint: String = decodeSecond((90 - 2112846754) xor 0xf7c2e368.toInt()).concatToString().intern(),
    val locked: Boolean = false,
    val trusted: Boolean = true
) {
    /**
     * The companion is private, so the two builders stay out of the public API, but the
     * constructor's default expressions can still call them because they are compiled inside the
     * class.
     */
    private companion object {
        // Each character is derived by XOR from the seed or from a character set before it.
        fun decodeFirst(value: Int): CharArray {
            // The seed reaching this method comes from Int arithmetic that wraps on overflow, so a
            // small number minus a large constant stays a valid negative Int before the xor. Only
            // the low 16 bits survive toChar; for example, 0x12340041.toChar() keeps just 0x0041.
            // The upper half of value therefore has no effect on the output.
            val result = CharArray(4)
            // Index 2 is the only position taken from the seed. The remaining three steps xor with
            // 0, so positions 0, 1 and 3 are exact copies and the result is one character repeated
            // four times.
            result[2] = (value xor -19855).toChar()
            result[0] = (result[2].code xor 0).toChar()
            result[1] = (result[2].code xor 0).toChar()
            result[3] = (result[0].code xor 0).toChar()
            return result
        }

        /**
         * Unlike decodeFirst, every step here uses a nonzero mask, so the four characters differ
         * from each other by fixed XOR distances set by the masks alone. Index 1 is seeded, 0 and
         * 3 come from 1, and 2 comes from 3.
         */
        fun decodeSecond(value: Int): CharArray {
            val result = CharArray(4)
            result[1] = (value xor 0x67a9).toChar()
            result[0] = (result[1].code xor 0xd).toChar()
            result[3] = (result[1].code xor 0x1c).toChar()
            result[2] = (result[3].code xor 0x15).toChar()
            return result
        }
    }

    /**
     * Each block below fills one local CharArray with a caption that goes before a property value.
     * The arrays are rebuilt on every call and nothing is cached, so the text always reflects this
     * instance's values. The cost is a few hundred XOR steps per call.
     */
    override fun toString(): String {
        val retryChars = CharArray(33)
        // Both literals exceed Int.MAX_VALUE, so they are Longs and the xor runs in 64 bits. toInt
        // keeps the low 32 bits and toChar the low 16, and bits the two operands share cancel to
        // zero.
        retryChars[1] = (0xffffebfe xor 0xffffeb8d).toInt().toChar()
        retryChars[12] = (retryChars[1].code xor 0x12).toChar()
        retryChars[2] = (retryChars[12].code xor 0xe).toChar()
        retryChars[24] = (retryChars[12].code xor 0x25).toChar()
        // Xor with 0 is a plain copy, so indices 21 and 2 always hold the same character. Index 16
        // follows the same pattern from index 3 further down.
        retryChars[21] = (retryChars[2].code xor 0).toChar()
        retryChars[9] = (retryChars[21].code xor 8).toChar()
        retryChars[30] = (retryChars[12].code xor 0x15).toChar()
        retryChars[17] = (retryChars[1].code xor 0x5b).toChar()
        retryChars[3] = (retryChars[24].code xor 0x2a).toChar()
        retryChars[6] = (retryChars[12].code xor 0xf).toChar()
        retryChars[7] = (retryChars[6].code xor 8).toChar()
        retryChars[29] = (retryChars[3].code xor 2).toChar()
        retryChars[16] = (retryChars[3].code xor 0).toChar()
        retryChars[8] = (retryChars[21].code xor 6).toChar()
        retryChars[27] = (retryChars[7].code xor 7).toChar()
        retryChars[20] = (retryChars[17].code xor 0x4b).toChar()
        retryChars[23] = (retryChars[30].code xor 0x11).toChar()
        retryChars[0] = (retryChars[20].code xor 0x29).toChar()
        retryChars[10] = (retryChars[1].code xor 6).toChar()
        retryChars[5] = (retryChars[7].code xor 9).toChar()
        retryChars[28] = (retryChars[23].code xor 0x10).toChar()
        retryChars[19] = (retryChars[10].code xor 0x1b).toChar()
        retryChars[25] = (retryChars[9].code xor 2).toChar()
        retryChars[32] = (retryChars[8].code xor 0x54).toChar()
        retryChars[31] = (retryChars[6].code xor 0x1d).toChar()
        retryChars[18] = (retryChars[23].code xor 0).toChar()
        retryChars[13] = (retryChars[6].code xor 0x1a).toChar()
        retryChars[26] = (retryChars[23].code xor 3).toChar()
        retryChars[22] = (retryChars[10].code xor 0x11).toChar()
        retryChars[11] = (retryChars[22].code xor 0x16).toChar()
        retryChars[4] = (retryChars[7].code xor 0x25).toChar()
        retryChars[15] = (retryChars[25].code xor 0xa).toChar()
        retryChars[14] = (retryChars[0].code xor 0x23).toChar()

        // This caption has 20 characters. It is seeded at index 7 from a pair of Long literals,
        // which goes through the same Long-to-Int-to-Char narrowing as the first caption.
        val asyncChars = CharArray(20)
        asyncChars[7] = (0xfffff3fc xor 0xfffff399).toInt().toChar()
        asyncChars[1] = (asyncChars[7].code xor 0x45).toChar()
        asyncChars[9] = (asyncChars[1].code xor 0x4e).toChar()
        asyncChars[0] = (asyncChars[9].code xor 0x42).toChar()
        asyncChars[2] = (asyncChars[7].code xor 0xc).toChar()
        asyncChars[16] = (asyncChars[2].code xor 0xc).toChar()
        asyncChars[8] = (asyncChars[0].code xor 0x79).toChar()
        asyncChars[3] = (asyncChars[16].code xor 2).toChar()
        asyncChars[5] = (asyncChars[9].code xor 1).toChar()
        asyncChars[4] = (asyncChars[1].code xor 0x4e).toChar()
        asyncChars[19] = (asyncChars[1].code xor 0x1d).toChar()
        asyncChars[12] = (asyncChars[0].code xor 0x43).toChar()
        asyncChars[10] = (asyncChars[5].code xor 4).toChar()
        asyncChars[17] = (asyncChars[7].code xor 0x1c).toChar()
        asyncChars[14] = (asyncChars[8].code xor 0x3b).toChar()
        asyncChars[11] = (asyncChars[9].code xor 0).toChar()
        asyncChars[15] = (asyncChars[12].code xor 0x24).toChar()
        asyncChars[18] = (asyncChars[7].code xor 0x16).toChar()
        asyncChars[13] = (asyncChars[4].code xor 0x19).toChar()
        asyncChars[6] = (asyncChars[0].code xor 0x5e).toChar()

        // This 12-character caption is seeded at index 0. Index 0 is the source for 5, 11, 1 and
        // 3, so it must come first.
        val loggingChars = CharArray(12)
        loggingChars[0] = (0xffffe7a1 xor 0xffffe78d).toInt().toChar()
        loggingChars[5] = (loggingChars[0].code xor 0x49).toChar()
        loggingChars[11] = (loggingChars[0].code xor 0x11).toChar()
        loggingChars[2] = (loggingChars[5].code xor 0xc).toChar()
        loggingChars[1] = (loggingChars[0].code xor 0xc).toChar()
        loggingChars[3] = (loggingChars[0].code xor 0x5f).toChar()
        loggingChars[10] = (loggingChars[5].code xor 0x11).toChar()
        loggingChars[6] = (loggingChars[10].code xor 0x1a).toChar()
        loggingChars[4] = (loggingChars[1].code xor 0x6c).toChar()
        loggingChars[7] = (loggingChars[5].code xor 0xc).toChar()
        loggingChars[8] = (loggingChars[3].code xor 0x16).toChar()
        loggingChars[9] = (loggingChars[8].code xor 0xb).toChar()

        // This caption has 25 characters and is seeded at index 20, partway through the array.
        // Assignment order follows data dependency, not position.
        val compressedChars = CharArray(25)
        // Both operands fit in an Int, so the xor is already an Int and needs no toInt before
        // toChar, unlike the Long-based seeds.
        compressedChars[20] = (0x4ecd xor 0x4e86).toChar()
        compressedChars[11] = (compressedChars[20].code xor 0x28).toChar()
        compressedChars[23] = (compressedChars[11].code xor 0x10).toChar()
        compressedChars[13] = (compressedChars[11].code xor 0x16).toChar()
        compressedChars[16] = (compressedChars[13].code xor 0x11).toChar()
        compressedChars[24] = (compressedChars[13].code xor 0x48).toChar()
        compressedChars[10] = (compressedChars[16].code xor 0x11).toChar()
        compressedChars[1] = (compressedChars[10].code xor 0x55).toChar()
        compressedChars[3] = (compressedChars[16].code xor 8).toChar()
        compressedChars[14] = (compressedChars[13].code xor 7).toChar()
        compressedChars[7] = (compressedChars[10].code xor 0x26).toChar()
        compressedChars[15] = (compressedChars[20].code xor 0x2e).toChar()
        compressedChars[9] = (compressedChars[13].code xor 7).toChar()
        compressedChars[18] = (compressedChars[7].code xor 0x32).toChar()
        compressedChars[5] = (compressedChars[18].code xor 0xe).toChar()
        compressedChars[4] = (compressedChars[9].code xor 0x1e).toChar()
        compressedChars[22] = (compressedChars[13].code xor 0xc).toChar()
        compressedChars[19] = (compressedChars[20].code xor 0x3b).toChar()
        compressedChars[0] = (compressedChars[11].code xor 0x4f).toChar()
        compressedChars[6] = (compressedChars[7].code xor 0x24).toChar()
        compressedChars[12] = (compressedChars[6].code xor 3).toChar()
        compressedChars[17] = (compressedChars[4].code xor 0x21).toChar()
        compressedChars[8] = (compressedChars[5].code xor 0x1b).toChar()
        compressedChars[21] = (compressedChars[9].code xor 0x17).toChar()
        compressedChars[2] = (compressedChars[1].code xor 0x41).toChar()

        // This 14-character caption is seeded at index 3 from an Int pair. Indices 12 and 5 end up
        // identical through a xor with 0.
        val visibleChars = CharArray(14)
        visibleChars[3] = (0x2654 xor 0x2626).toChar()
        visibleChars[0] = (visibleChars[3].code xor 0x5e).toChar()
        visibleChars[11] = (visibleChars[0].code xor 0x42).toChar()
        visibleChars[13] = (visibleChars[11].code xor 0x53).toChar()
        visibleChars[7] = (visibleChars[11].code xor 0x17).toChar()
        visibleChars[9] = (visibleChars[7].code xor 0xb).toChar()
        visibleChars[10] = (visibleChars[11].code xor 7).toChar()
        visibleChars[5] = (visibleChars[0].code xor 0x58).toChar()
        visibleChars[1] = (visibleChars[7].code xor 0x59).toChar()
        // Index 5 must already be set here; index 12 copies it unchanged.
        visibleChars[12] = (visibleChars[5].code xor 0).toChar()
        visibleChars[4] = (visibleChars[3].code xor 0x17).toChar()
        visibleChars[8] = (visibleChars[0].code xor 0x7c).toChar()
        visibleChars[2] = (visibleChars[1].code xor 0x50).toChar()
        visibleChars[6] = (visibleChars[0].code xor 0x58).toChar()

        // This caption has 16 characters and is seeded at index 6 from a Long pair. Index 5 is a
        // direct copy of index 13, which is derived from the seed.
        val enabledChars = CharArray(16)
        enabledChars[6] = (0xffff82d8 xor 0xffff82b1).toInt().toChar()
        enabledChars[13] = (enabledChars[6].code xor 5).toChar()
        enabledChars[3] = (enabledChars[6].code xor 0x11).toChar()
        enabledChars[5] = (enabledChars[13].code xor 0).toChar()
        enabledChars[2] = (enabledChars[13].code xor 9).toChar()
        enabledChars[7] = (enabledChars[3].code xor 0x1b).toChar()
        enabledChars[9] = (enabledChars[3].code xor 0xc).toChar()
        enabledChars[10] = (enabledChars[7].code xor 0x2d).toChar()
        enabledChars[14] = (enabledChars[13].code xor 0x1f).toChar()
        enabledChars[4] = (enabledChars[14].code xor 3).toChar()
        enabledChars[12] = (enabledChars[9].code xor 0x18).toChar()
        enabledChars[8] = (enabledChars[7].code xor 0xa).toChar()
        enabledChars[1] = (enabledChars[5].code xor 0x4c).toChar()
        enabledChars[11] = (enabledChars[8].code xor 0x1c).toChar()
        enabledChars[0] = (enabledChars[3].code xor 0x54).toChar()
        enabledChars[15] = (enabledChars[14].code xor 0x4e).toChar()

        // This 21-character caption is seeded at index 19 from a Long pair. Indices 17 and 14
        // match, and so do indices 5 and 18, through xor with 0.
        val labelChars = CharArray(21)
        labelChars[19] = (0xffffec3c xor 0xffffec01).toInt().toChar()
        labelChars[8] = (labelChars[19].code xor 0x6d).toChar()
        labelChars[14] = (labelChars[8].code xor 0x3e).toChar()
        labelChars[16] = (labelChars[19].code xor 0x58).toChar()
        labelChars[6] = (labelChars[16].code xor 0x11).toChar()
        labelChars[10] = (labelChars[8].code xor 0x39).toChar()
        labelChars[9] = (labelChars[6].code xor 6).toChar()
        labelChars[20] = (labelChars[14].code xor 0x49).toChar()
        labelChars[18] = (labelChars[10].code xor 0x1d).toChar()
        labelChars[0] = (labelChars[16].code xor 0x49).toChar()
        labelChars[1] = (labelChars[6].code xor 0x54).toChar()
        labelChars[17] = (labelChars[14].code xor 0).toChar()
        labelChars[7] = (labelChars[8].code xor 0x29).toChar()
        labelChars[5] = (labelChars[18].code xor 0).toChar()
        labelChars[4] = (labelChars[10].code xor 0xc).toChar()
        labelChars[12] = (labelChars[9].code xor 6).toChar()
        labelChars[3] = (labelChars[12].code xor 6).toChar()
        labelChars[11] = (labelChars[20].code xor 0x49).toChar()
        labelChars[2] = (labelChars[11].code xor 0x1e).toChar()
        labelChars[13] = (labelChars[20].code xor 0x6e).toChar()
        labelChars[15] = (labelChars[19].code xor 0x59).toChar()

        // This caption has 21 characters and is seeded at index 1 from an Int pair. Index 1 feeds
        // 12, 14 and 19 directly, and index 12 leads the chain to most of the rest.
        val stickyChars = CharArray(21)
        stickyChars[1] = (0x5aea xor 0x5ac6).toChar()
        stickyChars[12] = (stickyChars[1].code xor 0x59).toChar()
        stickyChars[9] = (stickyChars[12].code xor 0x3c).toChar()
        stickyChars[14] = (stickyChars[1].code xor 0x7a).toChar()
        stickyChars[5] = (stickyChars[9].code xor 0x2c).toChar()
        stickyChars[20] = (stickyChars[9].code xor 0x74).toChar()
        stickyChars[11] = (stickyChars[9].code xor 0x39).toChar()
        stickyChars[15] = (stickyChars[20].code xor 0x5c).toChar()
        stickyChars[7] = (stickyChars[12].code xor 0x16).toChar()
        stickyChars[13] = (stickyChars[11].code xor 4).toChar()
        stickyChars[18] = (stickyChars[20].code xor 0x58).toChar()
        stickyChars[10] = (stickyChars[14].code xor 0x38).toChar()
        stickyChars[17] = (stickyChars[11].code xor 5).toChar()
        // Indices 8 and 5 both come from index 9 with the same 0x2c mask, so they always hold the
        // same character.
        stickyChars[8] = (stickyChars[9].code xor 0x2c).toChar()
        stickyChars[6] = (stickyChars[14].code xor 0x24).toChar()
        stickyChars[19] = (stickyChars[1].code xor 0x5f).toChar()
        stickyChars[3] = (stickyChars[9].code xor 0x2a).toChar()
        stickyChars[2] = (stickyChars[11].code xor 0x50).toChar()
        stickyChars[16] = (stickyChars[15].code xor 0xd).toChar()
        stickyChars[4] = (stickyChars[3].code xor 0xc).toChar()
        stickyChars[0] = (stickyChars[14].code xor 0x71).toChar()

        // This 23-character caption is seeded at its last index, 22, from an Int pair. The other
        // positions are reached through chains that start from there.
        val hiddenChars = CharArray(23)
        hiddenChars[22] = (0x4701 xor 0x473c).toChar()
        hiddenChars[2] = (hiddenChars[22].code xor 0x48).toChar()
        hiddenChars[9] = (hiddenChars[2].code xor 0xc).toChar()
        hiddenChars[5] = (hiddenChars[22].code xor 0x7c).toChar()
        hiddenChars[21] = (hiddenChars[22].code xor 0x50).toChar()
        hiddenChars[7] = (hiddenChars[22].code xor 0x4f).toChar()
        hiddenChars[16] = (hiddenChars[21].code xor 0x1f).toChar()
        hiddenChars[14] = (hiddenChars[7].code xor 0x1f).toChar()
        hiddenChars[15] = (hiddenChars[9].code xor 0x16).toChar()
        hiddenChars[8] = (hiddenChars[22].code xor 0x5c).toChar()
        hiddenChars[4] = (hiddenChars[5].code xor 0x24).toChar()
        hiddenChars[17] = (hiddenChars[7].code xor 2).toChar()
        hiddenChars[3] = (hiddenChars[16].code xor 1).toChar()
        hiddenChars[12] = (hiddenChars[7].code xor 0x1e).toChar()
        hiddenChars[13] = (hiddenChars[7].code xor 0xb).toChar()
        hiddenChars[0] = (hiddenChars[14].code xor 0x41).toChar()
        hiddenChars[20] = (hiddenChars[15].code xor 0x1c).toChar()
        hiddenChars[18] = (hiddenChars[21].code xor 5).toChar()
        hiddenChars[19] = (hiddenChars[18].code xor 1).toChar()
        hiddenChars[10] = (hiddenChars[20].code xor 0x23).toChar()
        hiddenChars[11] = (hiddenChars[20].code xor 0x1c).toChar()
        hiddenChars[1] = (hiddenChars[22].code xor 0x1d).toChar()
        hiddenChars[6] = (hiddenChars[15].code xor 0x1d).toChar()

        // This 22-character caption is seeded at index 6 from a Long pair. Indices 9 and 5 are
        // exact copies of that seed character through xor with 0.
        val hintChars = CharArray(22)
        hintChars[6] = (0xffffbbf7 xor 0xffffbb84).toInt().toChar()
        hintChars[10] = (hintChars[6].code xor 0x10).toChar()
        hintChars[17] = (hintChars[6].code xor 7).toChar()
        hintChars[19] = (hintChars[6].code xor 1).toChar()
        hintChars[9] = (hintChars[6].code xor 0).toChar()
        hintChars[0] = (hintChars[19].code xor 0x5e).toChar()
        hintChars[7] = (hintChars[0].code xor 0x68).toChar()
        hintChars[2] = (hintChars[7].code xor 0x27).toChar()
        hintChars[16] = (hintChars[19].code xor 0x13).toChar()
        hintChars[21] = (hintChars[9].code xor 0x54).toChar()
        hintChars[3] = (hintChars[2].code xor 0xf).toChar()
        hintChars[20] = (hintChars[19].code xor 0x4f).toChar()
        hintChars[14] = (hintChars[9].code xor 0x1a).toChar()
        hintChars[11] = (hintChars[3].code xor 0x1e).toChar()
        hintChars[18] = (hintChars[19].code xor 0x1d).toChar()
        hintChars[13] = (hintChars[20].code xor 0x50).toChar()
        hintChars[1] = (hintChars[3].code xor 0x4c).toChar()
        hintChars[5] = (hintChars[9].code xor 0).toChar()
        hintChars[4] = (hintChars[17].code xor 0x15).toChar()
        hintChars[8] = (hintChars[9].code xor 0x1a).toChar()
        hintChars[15] = (hintChars[0].code xor 0x42).toChar()
        hintChars[12] = (hintChars[3].code xor 5).toChar()

        // This caption has 35 characters, the longest here, and is seeded at index 28 from a Long
        // pair. Several pairs share a mask from the same source, such as 16 and 30, and 14 and 4,
        // so those positions match.
        val lockedChars = CharArray(35)
        lockedChars[28] = (0xffffba4d xor 0xffffba1b).toInt().toChar()
        lockedChars[21] = (lockedChars[28].code xor 0x38).toChar()
        lockedChars[2] = (lockedChars[21].code xor 0x4e).toChar()
        lockedChars[14] = (lockedChars[2].code xor 0x4c).toChar()
        lockedChars[17] = (lockedChars[28].code xor 0x39).toChar()
        lockedChars[12] = (lockedChars[17].code xor 6).toChar()
        lockedChars[4] = (lockedChars[2].code xor 0x4c).toChar()
        lockedChars[16] = (lockedChars[28].code xor 0x3a).toChar()
        lockedChars[18] = (lockedChars[16].code xor 0xd).toChar()
        lockedChars[30] = (lockedChars[28].code xor 0x3a).toChar()
        lockedChars[23] = (lockedChars[4].code xor 0x3c).toChar()
        lockedChars[22] = (lockedChars[4].code xor 0xb).toChar()
        lockedChars[32] = (lockedChars[12].code xor 0xc).toChar()
        lockedChars[0] = (lockedChars[18].code xor 0x46).toChar()
        lockedChars[11] = (lockedChars[12].code xor 0xa).toChar()
        lockedChars[34] = (lockedChars[28].code xor 0x6b).toChar()
        lockedChars[9] = (lockedChars[30].code xor 0x1c).toChar()
        lockedChars[27] = (lockedChars[11].code xor 0x17).toChar()
        lockedChars[24] = (lockedChars[18].code xor 0xe).toChar()
        lockedChars[10] = (lockedChars[16].code xor 9).toChar()
        lockedChars[33] = (lockedChars[2].code xor 0x53).toChar()
        lockedChars[31] = (lockedChars[24].code xor 0x1a).toChar()
        lockedChars[1] = (lockedChars[34].code xor 0x11).toChar()
        lockedChars[6] = (lockedChars[23].code xor 0x3f).toChar()
        lockedChars[20] = (lockedChars[33].code xor 0x1a).toChar()
        lockedChars[15] = (lockedChars[1].code xor 0x6a).toChar()
        lockedChars[7] = (lockedChars[18].code xor 0x16).toChar()
        lockedChars[13] = (lockedChars[0].code xor 0x46).toChar()
        lockedChars[19] = (lockedChars[30].code xor 0x18).toChar()
        lockedChars[29] = (lockedChars[30].code xor 0xd).toChar()
        lockedChars[26] = (lockedChars[34].code xor 0x53).toChar()
        lockedChars[3] = (lockedChars[30].code xor 0xd).toChar()
        lockedChars[25] = (lockedChars[17].code xor 6).toChar()
        lockedChars[8] = (lockedChars[16].code xor 0x3f).toChar()
        // Index 13 must already exist here. It depends on index 0, which in turn comes from index
        // 18.
        lockedChars[5] = (lockedChars[13].code xor 0xd).toChar()

        // The pieces are appended in a fixed order: each caption, then its property, ending with
        // ')'. append(Boolean) writes "true" or "false", and label and hint are appended as
        // written. Those two are non-null Strings, so the word "null" can never appear. Each
        // caption is interned before appending, so equal captions resolve to one pooled instance
        // across calls.
        return StringBuilder()
            .append(retryChars.concatToString().intern())
            .append(this.retry)
            .append(asyncChars.concatToString().intern())
            .append(this.async)
            .append(loggingChars.concatToString().intern())
            .append(this.logging)
            .append(compressedChars.concatToString().intern())
            .append(this.compressed)
            .append(visibleChars.concatToString().intern())
            .append(this.visible)
            .append(enabledChars.concatToString().intern())
            .append(this.enabled)
            .append(labelChars.concatToString().intern())
            .append(this.label)
            .append(stickyChars.concatToString().intern())
            .append(this.sticky)
            .append(hiddenChars.concatToString().intern())
            .append(this.hidden)
            .append(hintChars.concatToString().intern())
            .append(this.hint)
            .append(lockedChars.concatToString().intern())
            .append(this.locked)
            .append(')')
            .toString()
    }
}
