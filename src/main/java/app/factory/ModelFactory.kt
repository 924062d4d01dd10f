package app.factory

import app.async.AsyncLauncher
import app.network2.CardItem

class ModelFactory {

    /**
     * Every call builds a separate HttpUrlClient; timeoutMs is passed through unchanged.
     */
    fun create(timeoutMs: Long, asyncLauncher: AsyncLauncher): CardItem = HttpUrlClient(
        timeoutMs,
        asyncLauncher,
    )
}
