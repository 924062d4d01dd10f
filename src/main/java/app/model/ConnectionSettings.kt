/*
 * A layer footer's address (from the settings): its host and path, shown only for https.
 */
package app.model

import java.net.URI

class ConnectionSettings(val backend: String?) {
    private val uri: URI? = backend?.let { runCatching { URI(it) }.getOrNull() }
    val isSecure: Boolean get() = uri?.scheme == "https" && uri.host != null
    val host: String get() = uri?.host.orEmpty()
    val path: String get() = uri?.path.orEmpty()
}
