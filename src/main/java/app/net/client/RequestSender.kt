/*
 * Sends a one-way request to a URL built from a label source, a configured endpoint path and the
 * caller's destination. send builds the URL and hands it to the HTTP client with handlers that
 * drop both the result and any error, so the caller learns nothing of the outcome.
 */
package app.net.client

import app.network2.HttpClient

class RequestSender(
    private val transport: HttpClient,
    private val domains: LabelSet,
    private val endpointPath: String
) : Sender {

    override fun send(destination: String) {
        val url = buildUrl(destination)
        transport.request(
            url = url,
            hints = null,
            ResultIgnorer,
            ErrorIgnorer
        )
    }

    // Joins the domain root, a fixed segment, the endpoint path, a second fixed segment and the destination.
    private fun buildUrl(destination: String): String {
        // The root comes from the label source's deny label, not from a separate URL setting, so
        // the URL follows whatever that label returns.
        val root = domains.denyLabel
        // Both fixed segments are rebuilt on every call. Each character is derived by XOR from one
        // set earlier, so reordering these assignments would read unset characters and change the
        // text.
        val labelChars = CharArray(7)
        labelChars[0] = (0xfffff6c3.toInt() xor 0xfffff6fc.toInt()).toChar()
        labelChars[1] = (labelChars[0].code xor 0x5e).toChar()
        labelChars[6] = (labelChars[1].code xor 0x5c).toChar()
        labelChars[4] = (labelChars[0].code xor 0x76).toChar()
        labelChars[5] = (labelChars[6].code xor 0x59).toChar()
        labelChars[3] = (labelChars[0].code xor 0x4f).toChar()
        labelChars[2] = (labelChars[4].code xor 0x39).toChar()
        val label = String(labelChars).intern()
        val base = endpointPath
        val separatorChars = CharArray(12)
        separatorChars[7] = (0xffff9c4a.toInt() xor 0xffff9c2d.toInt()).toChar()
        separatorChars[5] = (separatorChars[7].code xor 0xe).toChar()
        separatorChars[1] = (separatorChars[5].code xor 0x1a).toChar()
        separatorChars[6] = (separatorChars[1].code xor 0x1d).toChar()
        separatorChars[9] = (separatorChars[7].code xor 0x2e).toChar()
        separatorChars[3] = (separatorChars[7].code xor 0x13).toChar()
        separatorChars[8] = (separatorChars[6].code xor 0x1d).toChar()
        separatorChars[10] = (separatorChars[8].code xor 0x17).toChar()
        separatorChars[4] = (separatorChars[9].code xor 0x3d).toChar()
        separatorChars[11] = (separatorChars[8].code xor 0x4e).toChar()
        separatorChars[0] = (separatorChars[6].code xor 0x48).toChar()
        separatorChars[2] = (separatorChars[5].code xor 0xc).toChar()
        // Plain concatenation adds no separators or encoding, so the destination must already be
        // in a form that is ready for the URL.
        return root + label + base + String(separatorChars).intern() + destination
    }
}
