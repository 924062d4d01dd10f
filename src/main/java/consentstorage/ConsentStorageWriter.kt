package consentstorage

import app.common.Layer
import app.layer.CcpaConsent
import app.layer.Scheduler
import app.log2.Logger
import app.prefs.Clock
import history.ConsentHistory

/**
 * The CCPA strategy: services are granted implicitly until stop() (CCPA settings on while another
 * regulation applies); the first layer shows when a re-consent is due, or, with no decision
 * stored, when the CCPA settings ask for it on page load.
 */
class ConsentStorageWriter(
    private val logger: Logger,
    private val storage: Clock,
    private val history: ConsentHistory
) : Scheduler {

    private var running = true

    override fun stop() {
        running = false
        logger.debug("CCPA does not apply: no implicit consent")
    }

    override fun submit(task: CcpaConsent): Layer {
        if (task.state.first || task.state.second) return Layer.FIRST_LAYER
        val decided = (storage.ccpaTimestamp ?: 0L) > 0L || history.hasUserDecision()
        if (decided) return Layer.NONE
        return if (task.settings?.i() == true) Layer.FIRST_LAYER else Layer.NONE
    }

    override fun isRunning(): Boolean = running
}
