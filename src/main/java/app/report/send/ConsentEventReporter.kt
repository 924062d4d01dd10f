/*
 * Declares the contract for reporting a consent decision with its settings, language and
 * controller identifiers.
 */
package app.report.send

import app.consent4.BridgeRequest

interface ConsentEventReporter {
    fun report(
        consentDecision: BridgeRequest,
        settingsId: String,
        language: String?,
        controllerId: String,
    )
}
