/*
 * Trims a string, then either rewrites a fixed substring in it or prepends a fixed prefix to it,
 * with the marker, target, replacement and prefix texts all built character by character at
 * runtime. Whether the marker appears in the trimmed text decides which of the two branches runs.
 */
package app.consent4

object TextNormalizer {
    /**
     * Lets Java callers use normalize as a static method on TextNormalizer rather than through its
     * INSTANCE field.
     */
    @JvmStatic
    fun normalize(input: String): String {
        val text = input.trim()
        // Blank or whitespace-only input returns an empty string, and neither branch runs.
        if (text.isEmpty()) return text

        // The text parts are assembled at runtime from XOR-encoded characters.
        val markerChars = CharArray(3)
        markerChars[1] = (0x2b59 xor 0x2b76).toChar()
        // The marker's second and third characters are the same, because xor with 0 copies the
        // value.
        markerChars[2] = (markerChars[1].code xor 0).toChar()
        markerChars[0] = (markerChars[2].code xor 0x15).toChar()
        val marker = String(markerChars).intern()

        return when {
            // The check is case-sensitive and runs on the trimmed text; when the marker is
            // present, the prefix is never added.
            text.contains(marker) -> {
                val targetChars = CharArray(7)
                targetChars[3] = (0xffffbd7d xor 0xffffbd0d).toInt().toChar()
                targetChars[1] = (targetChars[3].code xor 4).toChar()
                targetChars[4] = (targetChars[3].code xor 0x4a).toChar()
                targetChars[6] = (targetChars[1].code xor 0x5b).toChar()
                targetChars[2] = (targetChars[3].code xor 4).toChar()
                targetChars[0] = (targetChars[2].code xor 0x1c).toChar()
                targetChars[5] = (targetChars[0].code xor 0x47).toChar()
                val target = String(targetChars).intern()

                val replacementChars = CharArray(8)
                replacementChars[7] = (0xffffe4fd xor 0xffffe4d2).toInt().toChar()
                replacementChars[0] = (replacementChars[7].code xor 0x47).toChar()
                replacementChars[5] = (replacementChars[7].code xor 0x15).toChar()
                replacementChars[2] = (replacementChars[5].code xor 0x4e).toChar()
                replacementChars[6] = (replacementChars[2].code xor 0x5b).toChar()
                replacementChars[4] = (replacementChars[0].code xor 0x1b).toChar()
                replacementChars[3] = (replacementChars[6].code xor 0x5f).toChar()
                replacementChars[1] = (replacementChars[6].code xor 0x5b).toChar()
                // Every occurrence of the target is replaced, not just the first; if the marker is
                // present but the target is not, the trimmed text comes back unchanged.
                text.replace(target, String(replacementChars).intern())
            }
            else -> {
                val prefixChars = CharArray(8)
                prefixChars[5] = (0x65b9 xor 0x6583).toChar()
                prefixChars[7] = (prefixChars[5].code xor 0x15).toChar()
                prefixChars[6] = (prefixChars[7].code xor 0).toChar()
                prefixChars[4] = (prefixChars[5].code xor 0x49).toChar()
                prefixChars[1] = (prefixChars[4].code xor 7).toChar()
                prefixChars[0] = (prefixChars[7].code xor 0x47).toChar()
                prefixChars[3] = (prefixChars[0].code xor 0x18).toChar()
                prefixChars[2] = (prefixChars[0].code xor 0x1c).toChar()
                // The prefix is added without checking whether the text already begins with it.
                String(prefixChars).intern() + text
            }
        }
    }
}
