// Stands in for the consent SDK's reading of the dialog's choices (com.usercentrics.sdk.models.settings.ServicesIdStrategy):
// each entry of the UI's list is a service id with its switches' states, keyed by switch.
package com.usercentrics.sdk.models.settings

import app.groups.ListGroup
import app.model.NamedSettings
import com.usercentrics.sdk.UserDecision

object ServicesIdStrategy {
    /** One decision per service whose consent switch the list carries. */
    fun userDecisionsGDPR(services: List<NamedSettings>): List<UserDecision> =
        services.mapNotNull { service -> service.findFirstFlag()?.let { UserDecision(service.name, it) } }

    /**
     * The TCF choices (purposes, special features, vendors, ad tech providers) the list carries;
     * the GDPR dialog's list holds none of them.
     */
    fun userDecisionsTCF(services: List<NamedSettings>): ListGroup = ListGroup(null, null, null)
}
