// Stands in for the consent SDK's reading of the dialog's choices (com.usercentrics.sdk.models.settings.ServicesIdStrategy):
// each entry of the UI's list is a switch id with its switches' states, keyed by switch; TCF
// items get ids with one prefix a kind, the services keep their own ids.
package com.usercentrics.sdk.models.settings

import app.groups.AdTechProviderDecision
import app.groups.ListGroup
import app.model.NamedSettings
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

object ServicesIdStrategy {
    private const val TCF = "tcf-"
    private const val PURPOSE = "tcf-purpose:"
    private const val SPECIAL_FEATURE = "tcf-special-feature:"
    private const val STACK = "tcf-stack:"
    private const val VENDOR = "tcf-vendor:"
    private const val AD_TECH = "tcf-ad-tech:"

    fun purposeId(id: Int): String = PURPOSE + id
    fun specialFeatureId(id: Int): String = SPECIAL_FEATURE + id
    fun stackId(id: Int): String = STACK + id
    fun vendorId(id: Int): String = VENDOR + id
    fun id(provider: AdTechProvider): String = AD_TECH + provider.id

    /** One decision per service (not a TCF item) whose consent switch the list carries. */
    fun userDecisionsGDPR(services: List<NamedSettings>): List<UserDecision> =
        services.filterNot { it.name.startsWith(TCF) }
            .mapNotNull { service -> service.findFirstFlag()?.let { UserDecision(service.name, it) } }

    /**
     * The TCF choices the list carries, read back from their switch ids: purposes, special
     * features and vendors (a switch not in the list leaves its choice null), and the ad-tech
     * providers' decisions.
     */
    fun userDecisionsTCF(services: List<NamedSettings>): ListGroup {
        fun idOf(service: NamedSettings, prefix: String): Int? =
            service.name.takeIf { it.startsWith(prefix) }?.removePrefix(prefix)?.toIntOrNull()
        val purposes = services.mapNotNull { s ->
            idOf(s, PURPOSE)?.let { TCFPurpose(it, "", "", s.findFirstFlag(), s.findSecondFlag(), true, true, null, null) }
        }
        val specialFeatures = services.mapNotNull { s ->
            idOf(s, SPECIAL_FEATURE)?.let { TCFSpecialFeature(it, "", "", s.findFirstFlag(), null) }
        }
        val vendors = services.mapNotNull { s ->
            idOf(s, VENDOR)?.let {
                TCFVendor(it, "", s.findFirstFlag(), s.findSecondFlag(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "")
            }
        }
        val adTech = services.mapNotNull { s ->
            idOf(s, AD_TECH)?.let { id -> s.findFirstFlag()?.let { AdTechProviderDecision(id, it) } }
        }
        return ListGroup(purposes, specialFeatures, vendors, adTech)
    }
}
