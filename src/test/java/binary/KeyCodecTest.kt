/*
 * Checks that a 12-bit language field survives a trip through BitCodec text and comes back
 * uppercase, and that a field of another width is rejected.
 */
package binary

import app.errors.FormatException
import app.strings4.BitCodec
import org.junit.Assert.assertEquals
import org.junit.Test

class KeyCodecTest {

    @Test
    fun languageFieldSurvivesTheConsentStringText() {
        // The TC string keeps its consent language as two 6-bit letters.
        val field = KeyCodec.encodeChunks("fr", 12)
        // Twelve zero bits pad the field to 24 bits, which is four 6-bit characters.
        val text = BitCodec.decodeBits(field + "0".repeat(12))

        val bits = BitCodec.encodeBits(text)

        assertEquals("FR", KeyCodec.decodeKey(bits.substring(0, 12), 12))
    }

    @Test(expected = FormatException::class)
    fun fieldOfAnotherWidthIsRejected() {
        KeyCodec.decodeKey("0001", 12)
    }
}
