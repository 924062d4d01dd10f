package consentstorage

import app.common.Layer
import app.layer.Gate
import app.layer.SessionState
import app.log2.Logger
import app.model.BoolIntPair
import app.prefs.Clock
import history.DefaultConsentHistory

/**
 * The default (GDPR) strategy: the first layer shows until the user has decided, or again when a
 * re-consent is due; settings shown only in the EU show nothing outside it, where services are
 * granted implicitly.
 */
class ConsentStorageCleaner(private val logger: Logger, private val storage: Clock) : Gate {

    private val history = DefaultConsentHistory(storage, logger)

    override fun resolve(src: SessionState): Layer {
        if (src.settings.first || src.settings.second) return Layer.FIRST_LAYER
        if (history.hasUserDecision()) return Layer.NONE
        if (src.account?.enabled == true && !src.active) return Layer.NONE
        return Layer.FIRST_LAYER
    }

    override fun isReady(): Boolean = history.hasUserDecision()

    override fun accepts(src: BoolIntPair?, isDeviceInfoSuppressed: Boolean): Boolean =
        src?.enabled == true && !isDeviceInfoSuppressed
}
