/*
 * Forwards every BridgeRequest event unchanged to the sink's updateSettings.
 */
package app.dispatch

import app.consent4.BridgeRequest
import app.consent4.SdkBridge

class EventForwarder(val sink: SdkBridge) : Listener {
    override fun onEvent(event: BridgeRequest) {
        sink.updateSettings(event)
    }
}
