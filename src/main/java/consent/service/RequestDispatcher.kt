/*
 * Builds a slash-separated request path and passes it, with the query map, to the HTTP client,
 * returning the client's LocationInfo.
 */
package consent.service

import app.consent4.StringConstants
import app.net.client.LabelSet
import app.network2.HttpClient
import app.network2.LocationInfo

class RequestDispatcher(
    @JvmField val transport: HttpClient,
    @JvmField val hostProvider: LabelSet
) : RequestSender {

    override suspend fun execute(category: String, type: String, key: String, query: Map<String, Any?>): LocationInfo {
        val fullPath = buildPath(category, type, key)
        return transport.request(fullPath, query)
    }

    fun buildPath(category: String, type: String, key: String): String {
        // The prefix is read from the label set on each call rather than cached.
        val prefix: String = hostProvider.getAcceptLabel()
        val service = StringConstants.pathSegment()

        // Suffix assembled at runtime from obfuscated characters
        val cs = CharArray(5)
        // Later characters are derived from cs[0] or cs[2], so these assignments must stay after
        // the ones they read.
        cs[0] = (0xffff8b17 xor 0xffff8b39).toInt().toChar()
        cs[1] = (cs[0].code xor 0x44).toChar()
        cs[3] = (cs[0].code xor 0x41).toChar()
        cs[2] = (cs[0].code xor 0x5d).toChar()
        cs[4] = (cs[2].code xor 0x1d).toChar()

        // Path order is prefix, service segment, category, type, key; the suffix follows the key
        // with no separator.
        return buildString {
            append(prefix)
            append("/")
            append(service)
            append("/")
            append(category)
            append("/")
            append(type)
            append("/")
            append(key)
            append(String(cs).intern())
        }
    }
}
