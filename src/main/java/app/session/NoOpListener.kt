/*
 * Listener whose onEvent ignores every event; Environment2 falls back to it.
 */
package app.session

import app.consent4.BridgeRequest
import app.dispatch.Listener

class NoOpListener : Listener {
    override fun onEvent(event: BridgeRequest) {
    }
}
