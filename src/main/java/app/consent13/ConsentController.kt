package app.consent13

import app.common.Layer
import config.ConsentMode

/**
 * Picks the consent mode and the layer to show first; execute refreshes the mode and applies the
 * consents it implies.
 */
interface ConsentController {
    suspend fun execute(hasDecision: Boolean, controllerId: String)

    val settings: Layer

    val consentMode: ConsentMode?

    fun setFlag(hasDecision: Boolean, id: String)
}
