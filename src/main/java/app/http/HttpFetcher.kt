package app.http

import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches what the consent layers show from the web (a logo, an image) by plain GET.
 */
class HttpFetcher {
    fun fetch(url: String): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
