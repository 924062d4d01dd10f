/*
 * Builds a request URL and fetches a LocationInfo through the HTTP client. fetchConfig calls
 * buildUrl on every request, so the host from labelSet is read again each time rather than cached.
 * buildUrl fills a fixed 15-character path and appends it to that host.
 */
package app.settings3

import app.net.client.LabelSet
import app.network2.HttpClient
import app.network2.LocationInfo

class ConfigLoader(
    private val httpClient: HttpClient,
    private val labelSet: LabelSet
) : DataTransformer {

    /**
     * The URL is rebuilt for each call, and the parameters map goes to the client unchanged.
     */
    override suspend fun fetchConfig(parameters: Map<String, Any>): LocationInfo = httpClient.request(buildUrl(), parameters)

    fun buildUrl(): String {
        // The host is joined to the path with no separator added, so any slash between them must
        // come from these two parts.
        val host = labelSet.acceptLabel
        // Path part is assembled from masked characters at runtime
        val chars = CharArray(15)
        // Only chars[0] comes from two constants. Each later line XORs a constant with a slot that
        // an earlier line has already set, so these assignments cannot be reordered.
        chars[0] = (0x2c69 xor 0x2c46).toChar()
        chars[10] = (chars[0].code xor 1).toChar()
        chars[6] = (chars[10].code xor 1).toChar()
        chars[3] = (chars[0].code xor 0x49).toChar()
        chars[4] = (chars[6].code xor 0x4e).toChar()
        chars[8] = (chars[3].code xor 5).toChar()
        chars[7] = (chars[4].code xor 0).toChar()
        chars[9] = (chars[0].code xor 0x5f).toChar()
        chars[11] = (chars[6].code xor 0x45).toChar()
        chars[13] = (chars[3].code xor 9).toChar()
        chars[12] = (chars[4].code xor 0x12).toChar()
        chars[5] = (chars[7].code xor 2).toChar()
        chars[2] = (chars[9].code xor 0x13).toChar()
        chars[1] = (chars[3].code xor 0x12).toChar()
        chars[14] = (chars[7].code xor 0xf).toChar()
        // intern() returns the canonical String instance, so repeated calls hand back the same
        // path object before it is concatenated.
        return host + chars.concatToString().intern()
    }
}
