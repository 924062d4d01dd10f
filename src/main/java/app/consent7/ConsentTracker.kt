package app.consent7

import app.log2.Logger
import app.network2.LocationInfo
import app.pages.WebBridge

/**
 * Base of the SDK's cached services: keeps each service's last response in the response cache
 * under the service's id, and reads it back with its expiry.
 */
abstract class ConsentTracker(
    protected val logger: Logger,
    private val webBridge: WebBridge,
) {

    abstract fun getId(): String

    /**
     * Extra headers for a service's request; none are needed, expiry alone decides when to ask
     * again.
     */
    fun requestHeaders(): Map<String, String> = emptyMap()

    /**
     * The body kept for this service; throws when none is kept.
     */
    fun formatRecord(): String = webBridge.lookup(getId(), webBridge.fetch(getId()).orEmpty())

    /**
     * Keeps the body of a 200 response for maxAge seconds and gives the body back.
     */
    fun handleEntry(response: LocationInfo, maxAge: Int): String {
        val body = response.getBody()
        webBridge.register(StorageEntry(getId(), "", maxAge, body))
        return body
    }

    /**
     * The expiry of the kept response in epoch milliseconds, 0 when none is kept.
     */
    fun readExpiry(): Long =
        webBridge.fetch(getId())?.trimEnd('"')?.takeLastWhile { it.isDigit() }?.toLongOrNull() ?: 0L
}
