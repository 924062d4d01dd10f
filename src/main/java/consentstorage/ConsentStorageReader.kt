package consentstorage

import app.common.Layer
import app.layer.CacheConfig
import app.layer.Filter2
import app.log2.Logger
import app.prefs.Clock

/**
 * The TCF strategy: the first layer shows when a re-consent is due, when no TC string is stored
 * or the stored one has expired, or when the TCF state changed since it was saved. Services are
 * granted implicitly only where the TCF layer may not be shown.
 */
class ConsentStorageReader(private val logger: Logger, private val storage: Clock) : Filter2 {

    override fun apply(config: CacheConfig): Layer {
        val reconsent = config.flags.first || config.flags.second
        val noConsentString = storage.tcfData.e().isBlank()
        val show = reconsent || noConsentString || config.isExpired || !config.isSaved || config.isChanged
        if (show) logger.debug("TCF: first layer due")
        return if (show) Layer.FIRST_LAYER else Layer.NONE
    }

    override fun test(input: Boolean): Boolean = !input
}
