// Stands in for the consent SDK's reading of the dialog's choices (com.usercentrics.sdk.models.settings.ServicesIdStrategy):
// each entry of the UI's list is a service id with its switches' states, keyed by switch.
package com.usercentrics.sdk.models.settings

import app.groups.ListGroup
import com.usercentrics.sdk.AdTechProvider
import app.model.NamedSettings
import com.usercentrics.sdk.UserDecision

object ServicesIdStrategy {
    /** The switch ids of the TCF items, one prefix a kind, so they don't meet the services' ids. */
    fun purposeId(id: Int): String = "tcf-purpose:$id"
    fun specialFeatureId(id: Int): String = "tcf-special-feature:$id"
    fun stackId(id: Int): String = "tcf-stack:$id"
    fun vendorId(id: Int): String = "tcf-vendor:$id"
    fun id(provider: AdTechProvider): String = "tcf-ad-tech:${provider.id}"

    /** One decision per service whose consent switch the list carries. */
    fun userDecisionsGDPR(services: List<NamedSettings>): List<UserDecision> =
        services.mapNotNull { service -> service.findFirstFlag()?.let { UserDecision(service.name, it) } }

    /**
     * The TCF choices (purposes, special features, vendors, ad tech providers) the list carries;
     * the GDPR dialog's list holds none of them.
     */
    fun userDecisionsTCF(services: List<NamedSettings>): ListGroup = ListGroup(null, null, null)
}
