/*
 * Process-wide holder for the logger, navigator, event listener, HTTP fetcher and AdTracker. Until
 * init runs, getters fall back to a logger at level NONE, a StubFactory, a NoOpListener or a fresh
 * AdTracker. reset clears the navigator and listener and swaps in a new fetcher provider, but
 * keeps the logger and the AdTracker.
 */
package app.session

import app.consent5.Navigator
import app.dispatch.Listener
import app.http.HttpFetcher
import app.log2.Logger
import app.logging.LogLevel
import app.logging.SimpleLogger
import app.model.AdTracker
import app.util.lazyValue

object Environment2 {
    var logger: Logger = SimpleLogger(LogLevel.NONE)
        private set
    private var factory: Navigator? = null
    /**
     * Reading it while unset creates a new NoOpListener on each read.
     */
    var acceptableFlowListener: Listener? = null
        get() = field ?: NoOpListener()
        private set
    private var httpFetcherProvider: Lazy<HttpFetcher> = lazyValue { HttpFetcher() }
    private var adTracker: AdTracker? = null

    val fragmentFactory: Navigator
        get() = factory ?: StubFactory()

    fun httpFetcher(): Lazy<HttpFetcher> {
        return httpFetcherProvider
    }

    fun getAttributionSettings(): AdTracker {
        // When unset, each call returns a new AdTracker, so changes to it are not kept.
        return adTracker ?: AdTracker()
    }

    fun init(logger: Logger, fragmentFactory: Navigator, bridgeEventListener: Listener, attributionSettings: AdTracker) {
        this.logger = logger
        factory = fragmentFactory
        acceptableFlowListener = bridgeEventListener
        adTracker = attributionSettings
    }

    fun reset() {
        factory = null
        // A new lazy provider means the next access creates a fresh HttpFetcher.
        httpFetcherProvider = lazyValue { HttpFetcher() }
        acceptableFlowListener = null
    }
}
