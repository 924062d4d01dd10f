package app.transition

import app.consent4.AdLoadError

/**
 * What the dialog's layers tell their loader: open the second layer, open a link, or the user's
 * choice (which ends the dialog).
 */
interface AdListener {
    fun onEvent(event: BooleanIntPair)

    fun onMessage(s: String?)

    fun onFailed(error: AdLoadError)
}
