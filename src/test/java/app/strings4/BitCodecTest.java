/*
 * Checks that consent-string text turns into 6 bits per character and back unchanged, so the 8
 * characters here give 48 bits.
 */
package app.strings4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BitCodecTest {

    @Test
    public void consentStringTextRoundTripsThroughBits() {
        String text = "CQa1-_9Z";
        String bits = BitCodec.Companion.encodeBits(text);
        assertEquals(6 * text.length(), bits.length());
        assertEquals(text, BitCodec.Companion.decodeBits(bits));
    }
}
