/*
 * Wraps HttpURLConnection as a CardItem with three ways to make a request: a callback request run
 * through the AsyncLauncher, a blocking body upload that returns only the response body, and a
 * blocking fetch that returns a LocationInfo. Each path first calls openConnection, which sets
 * both timeouts, applies the caller's headers and adds one fixed header. It then sets the request
 * method and hands the connection to readResponse. Header names, method names and the header value
 * are built at runtime by chained xor over character arrays.
 */
package app.factory

import app.async.AsyncLauncher
import app.network2.Action
import app.network2.CardItem
import app.network2.LocationInfo
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * timeoutMillis is narrowed with toInt for both timeouts, so a Long outside Int range is
 * truncated, not clamped.
 */
class HttpUrlClient(
    val timeoutMillis: Long,
    val scope: AsyncLauncher,
) : CardItem {
    val charset = Charsets.UTF_8
    val headerValue: String

    /**
     * Builds headerValue once per instance. Each slot is derived from a slot assigned earlier,
     * starting from chars[4], so the assignment order matters. The charset's name is appended
     * after the 26 characters.
     */
    init {
        val chars = CharArray(26)
        chars[4] = (0x537e xor 0x5317).toChar()
        chars[0] = (chars[4].code xor 8).toChar()
        chars[21] = (chars[4].code xor 0x1b).toChar()
        chars[6] = (chars[4].code xor 8).toChar()
        chars[8] = (chars[4].code xor 0).toChar()
        chars[13] = (chars[0].code xor 0x12).toChar()
        chars[9] = (chars[0].code xor 0xe).toChar()
        chars[20] = (chars[6].code xor 0).toChar()
        chars[24] = (chars[13].code xor 7).toChar()
        chars[14] = (chars[9].code xor 0).toChar()
        chars[18] = (chars[14].code xor 0xc).toChar()
        chars[10] = (chars[4].code xor 7).toChar()
        chars[2] = (chars[0].code xor 0x11).toChar()
        chars[5] = (chars[4].code xor 0xa).toChar()
        chars[15] = (chars[21].code xor 0x1c).toChar()
        chars[25] = (chars[5].code xor 0x5e).toChar()
        chars[11] = (chars[10].code xor 0x41).toChar()
        chars[22] = (chars[5].code xor 0x10).toChar()
        chars[3] = (chars[25].code xor 0x51).toChar()
        chars[17] = (chars[25].code xor 0x1d).toChar()
        chars[16] = (chars[5].code xor 0x58).toChar()
        chars[12] = (chars[8].code xor 3).toChar()
        chars[23] = (chars[17].code xor 0x45).toChar()
        chars[1] = (chars[6].code xor 0x11).toChar()
        chars[19] = (chars[5].code xor 0xb).toChar()
        chars[7] = (chars[23].code xor 0x11).toChar()
        headerValue = String(chars).intern() + charset.name()
    }

    /**
     * Only readResponse runs inside launchCollect; opening the connection and setting the method
     * happen on the caller's thread. A failure there throws directly instead of reaching onError.
     */
    override fun requestAsync(
        url: String,
        headers: Map<String, String>,
        onResponse: (response: LocationInfo) -> Unit,
        onError: (error: Throwable) -> Unit
    ): Action {
        val connection: HttpURLConnection = this.openConnection(url, headers)
        val methodChars = CharArray(3)
        methodChars[0] = (0x1a7b xor 0x1a3c).toChar()
        methodChars[1] = (methodChars[0].code xor 2).toChar()
        methodChars[2] = (methodChars[0].code xor 0x13).toChar()
        connection.requestMethod = String(methodChars).intern()

        val onComplete = scope.launchCollect {
            onResponse(readResponse(connection))
        }
        // Failures inside the launched block, including exceptions readResponse lets through, are
        // routed to onError.
        onComplete.onFailure(onError)

        // The returned Action disconnects the connection. readResponse also disconnects in its
        // finally block, so invoking this after completion disconnects a second time.
        return Action {
            connection.disconnect()
        }
    }

    /**
     * doOutput must be true before outputStream is requested. The response status and headers are
     * dropped, and only the body is returned.
     */
    override fun send(url: String, headers: Map<String, String>, body: String): String {
        val connection: HttpURLConnection = this.openConnection(url, headers)
        connection.doOutput = true
        val methodChars = CharArray(4)
        methodChars[2] = (0x6fd6 xor 0x6f85).toChar()
        methodChars[0] = (methodChars[2].code xor 3).toChar()
        methodChars[3] = (methodChars[2].code xor 7).toChar()
        methodChars[1] = (methodChars[3].code xor 0x1b).toChar()
        connection.requestMethod = String(methodChars).intern()
        val nameChars = CharArray(12)
        nameChars[7] = (0xffff9c52 xor 0xffff9c7f).toInt().toChar()
        nameChars[2] = (nameChars[7].code xor 0x43).toChar()
        nameChars[0] = (nameChars[2].code xor 0x2d).toChar()
        nameChars[5] = (nameChars[0].code xor 0x2d).toChar()
        nameChars[4] = (nameChars[0].code xor 0x26).toChar()
        nameChars[6] = (nameChars[4].code xor 0x11).toChar()
        nameChars[3] = (nameChars[4].code xor 0x11).toChar()
        nameChars[8] = (nameChars[5].code xor 0x3a).toChar()
        nameChars[9] = (nameChars[8].code xor 0x2d).toChar()
        nameChars[1] = (nameChars[9].code xor 0x16).toChar()
        nameChars[11] = (nameChars[3].code xor 0x11).toChar()
        nameChars[10] = (nameChars[5].code xor 0x1e).toChar()
        // This is set after openConnection, so it replaces any caller header of the same name.
        connection.setRequestProperty(String(nameChars).intern(), headerValue)
        // The body is written and its stream closed before readResponse runs, so the connect()
        // call there is a no-op on an already-connected connection.
        connection.outputStream.writeBody(body)

        return this.readResponse(connection).getBody()
    }

    /**
     * Runs entirely on the caller's thread and blocks until the body has been read or a timeout
     * fires.
     */
    override fun fetch(url: String, headers: Map<String, String>): LocationInfo {
        val connection: HttpURLConnection = this.openConnection(url, headers)
        val methodChars = CharArray(3)
        methodChars[1] = (0xffffa0fa xor 0xffffa0bf).toInt().toChar()
        methodChars[2] = (methodChars[1].code xor 0x11).toChar()
        methodChars[0] = (methodChars[1].code xor 2).toChar()
        connection.requestMethod = String(methodChars).intern()

        return this.readResponse(connection)
    }

    /**
     * The fixed header is set after the caller's headers, so it replaces a caller header of the
     * same name. For example, timeoutMillis 5000 gives 5000 ms for connecting and for each read.
     */
    private fun openConnection(url: String, headers: Map<String, String>): HttpURLConnection {
        val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = this.timeoutMillis.toInt()
        connection.readTimeout = this.timeoutMillis.toInt()
        connection.applyHeaders(headers)
        val nameChars = CharArray(6)
        nameChars[5] = (0x3955 xor 0x3921).toChar()
        nameChars[4] = (nameChars[5].code xor 4).toChar()
        nameChars[3] = (nameChars[4].code xor 0x15).toChar()
        nameChars[1] = (nameChars[3].code xor 6).toChar()
        nameChars[2] = (nameChars[4].code xor 0x13).toChar()
        nameChars[0] = (nameChars[3].code xor 0x24).toChar()
        connection.setRequestProperty(String(nameChars).intern(), headerValue)

        return connection
    }

    /**
     * Exceptions other than FileNotFoundException propagate to the caller, after the finally block
     * has run.
     */
    private fun readResponse(connection: HttpURLConnection): LocationInfo {
        return try {
            connection.connect()
            // With HttpURLConnection, the status line appears under a null key, which
            // normalizeHeaders maps to "".
            val headers: Map<String, String> = connection.headerFields.normalizeHeaders()
            val statusCode: Int = connection.responseCode
            val body: String = connection.getResponseStream()
                .readBytes()
                .decodeUtf8()
            LocationInfo(
                statusCode = statusCode,
                headers = headers,
                body = body
            )
        } catch (e: FileNotFoundException) {
            // A missing resource is reported as 403
            LocationInfo(statusCode = 403)
        } finally {
            // This asks for the stream again through getResponseStream. errorStream may be null,
            // and runCatching swallows the resulting failure, as well as any failure from
            // disconnect.
            runCatching { connection.getResponseStream().close() }
            connection.runCatching { disconnect() }
        }
    }

    /**
     * Closes the buffer and then the underlying stream. The body is encoded with the charset
     * field.
     */
    private fun OutputStream.writeBody(body: String) {
        val buffered = BufferedOutputStream(this)
        buffered.write(body.toByteArray(charset))
        buffered.flush()
        buffered.close()
        this.close()
    }

    /**
     * A status of 399 reads inputStream, while 404 or 500 reads errorStream.
     */
    private fun HttpURLConnection.getResponseStream(): InputStream =
        if (responseCode < 400) this.inputStream else this.errorStream

    private fun HttpURLConnection.applyHeaders(headers: Map<String, String>) {
        headers.forEach { (name, value) -> setRequestProperty(name, value) }
    }

    /**
     * Keeps only the first value for each name. Lowercasing can make two names collide, and toMap
     * then keeps the later entry. For example, {null:[status], "Content-Type":["a","b"]} becomes
     * {"":status, "content-type":"a"}.
     */
    private fun Map<String?, List<String>>.normalizeHeaders(): Map<String, String> = this.map {
        (it.key?.lowercase() ?: "") to (it.value.firstOrNull() ?: "")
    }.toMap()

    /**
     * Always decodes as UTF-8 and does not read the charset field.
     */
    private fun ByteArray.decodeUtf8(): String = String(this, Charsets.UTF_8)
}
