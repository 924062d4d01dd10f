/*
 * Checks whether a whole string fits one fixed version pattern. The pattern text is built
 * character by character in the init block, which runs once when the object is first used. It is
 * then compiled into a single Regex that every isValid call reuses.
 */
package app.convert

internal object VersionChecker {
    /**
     * Assigned exactly once in init and never changed afterwards, so all callers share this
     * compiled Regex.
     */
    private val versionRegex: Regex

    init {
        // The pattern text is assembled at runtime
        val cs = CharArray(26)
        cs[8] = (0xa05 xor 0xa5c).toChar()
        // Every slot after the first is computed from a slot that is already set, so reordering
        // these assignments would change the text.
        cs[19] = (cs[8].code xor 0x37).toChar()
        cs[4] = (cs[19].code xor 0x35).toChar()
        cs[23] = (cs[19].code xor 0x43).toChar()
        cs[13] = (cs[8].code xor 0x17).toChar()
        cs[16] = (cs[4].code xor 0x76).toChar()
        cs[5] = (cs[19].code xor 0).toChar()
        cs[21] = (cs[5].code xor 0x17).toChar()
        cs[2] = (cs[16].code xor 0x1c).toChar()
        cs[7] = (cs[8].code xor 0x20).toChar()
        cs[24] = (cs[23].code xor 0x70).toChar()
        cs[3] = (cs[23].code xor 0x70).toChar()
        cs[14] = (cs[3].code xor 0x24).toChar()
        cs[20] = (cs[19].code xor 0x20).toChar()
        cs[18] = (cs[13].code xor 0x15).toChar()
        cs[9] = (cs[3].code xor 0x70).toChar()
        cs[12] = (cs[24].code xor 0x33).toChar()
        cs[25] = (cs[13].code xor 0x6a).toChar()
        cs[15] = (cs[24].code xor 4).toChar()
        cs[10] = (cs[25].code xor 0x79).toChar()
        cs[1] = (cs[19].code xor 0x35).toChar()
        cs[0] = (cs[8].code xor 7).toChar()
        cs[22] = (cs[0].code xor 7).toChar()
        cs[17] = (cs[18].code xor 6).toChar()
        cs[11] = (cs[25].code xor 0x7f).toChar()
        cs[6] = (cs[21].code xor 0x37).toChar()
        // All 26 slots have been filled by this point, so the string has no unset characters.
        versionRegex = Regex(String(cs).intern())
    }

    /**
     * Regex.matches needs the entire input to fit the pattern, so a string with only a matching
     * prefix gives false.
     */
    fun isValid(version: String): Boolean = versionRegex.matches(version)
}
