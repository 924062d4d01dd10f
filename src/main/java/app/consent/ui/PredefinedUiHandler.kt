/*
 * Turns a user's button choice in a prebuilt consent banner into a response. Deny-all, accept-all
 * and save each pick a service list based on the consent mode, and for TCF also on the layer. Each
 * then sends the matching first- or second-layer request to the bridge through updateSettings.
 * Finally it wraps the list with an interaction type and the settings id in a
 * PredefinedUIResponse. The list is always computed before the settings update, every lookup uses
 * ServiceFilter.EXPLICIT, and close sends no update at all.
 */
package app.consent.ui

import app.consent14.ConsentLayer
import app.consent4.BridgeRequest
import app.consent4.SdkBridge
import app.model.NamedSettings
import app.model.ServiceFilter
import app.session.RawInteractionType
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.ui.PredefinedUIResponse
import config.ConsentMode

internal class PredefinedUiHandler(
    private val repository: SdkBridge,
    private val mode: ConsentMode,
    private val settingsId: String
) : ConsentUiActions {

    override fun denyAll(layer: ConsentLayer): PredefinedUIResponse {
        val selected = when (mode) {
            ConsentMode.DEFAULT -> denyDefaultServices()
            ConsentMode.CCPA -> denyCcpaServices()
            // TCF is the only mode whose service lookup depends on the layer; DEFAULT and CCPA
            // ignore it.
            ConsentMode.TCF -> denyTcfServices(layer)
        }
        // Any layer other than FIRST_LAYER maps to the second-layer request.
        updateSettings(
            if (layer == ConsentLayer.FIRST_LAYER) {
                BridgeRequest.DENY_ALL_FIRST_LAYER
            } else {
                BridgeRequest.DENY_ALL_SECOND_LAYER
            }
        )
        return PredefinedUIResponse(RawInteractionType.DENY_ALL, selected, settingsId)
    }

    override fun acceptAll(layer: ConsentLayer): PredefinedUIResponse {
        val selected = when (mode) {
            ConsentMode.DEFAULT -> acceptDefaultServices()
            ConsentMode.CCPA -> acceptCcpaServices()
            ConsentMode.TCF -> acceptTcfServices(layer)
        }
        updateSettings(
            if (layer == ConsentLayer.FIRST_LAYER) {
                BridgeRequest.ACCEPT_ALL_FIRST_LAYER
            } else {
                BridgeRequest.ACCEPT_ALL_SECOND_LAYER
            }
        )
        return PredefinedUIResponse(RawInteractionType.ACCEPT_ALL, selected, settingsId)
    }

    override fun saveSelection(layer: ConsentLayer, services: List<NamedSettings>): PredefinedUIResponse {
        services.isEmpty()

        val stored = when (mode) {
            ConsentMode.DEFAULT -> gdprDecisionServices(services)
            // CCPA reuses the GDPR decision lookup, so CCPA and DEFAULT return the same stored
            // list for the same services.
            ConsentMode.CCPA -> gdprDecisionServices(services)
            // The TCF lookup also takes the layer, which the GDPR-style lookup above never sees.
            ConsentMode.TCF -> tcfDecisionServices(services, layer)
        }
        updateSettings(
            if (layer == ConsentLayer.FIRST_LAYER) {
                BridgeRequest.SAVE_FIRST_LAYER
            } else {
                BridgeRequest.SAVE_SECOND_LAYER
            }
        )
        return PredefinedUIResponse(RawInteractionType.GRANULAR, stored, settingsId)
    }

    override fun close(): PredefinedUIResponse {
        // Sends no settings update and returns the full service list instead of a selection.
        return PredefinedUIResponse(RawInteractionType.NO_INTERACTION, repository.getAllServices(), settingsId)
    }

    /**
     * CCPA accept and deny differ only in the boolean passed to the same query: false here, true
     * in denyCcpaServices.
     */
    private fun acceptCcpaServices() = repository.getConsentedServices(
        false,
        ServiceFilter.EXPLICIT
    )

    private fun acceptDefaultServices() = repository.getActiveServices(ServiceFilter.EXPLICIT)

    /**
     * A null layer falls back to FIRST_LAYER, though the public actions here always pass a
     * non-null layer.
     */
    private fun acceptTcfServices(layer: ConsentLayer?) = repository.getCategoryServices(
        layer ?: ConsentLayer.FIRST_LAYER,
        ServiceFilter.EXPLICIT
    )

    private fun denyCcpaServices() = repository.getConsentedServices(
        true,
        ServiceFilter.EXPLICIT
    )

    private fun denyDefaultServices() = repository.getInactiveServices(ServiceFilter.EXPLICIT)

    private fun denyTcfServices(layer: ConsentLayer?) = repository.getEntityServices(
        layer ?: ConsentLayer.FIRST_LAYER,
        ServiceFilter.EXPLICIT
    )

    private fun gdprDecisionServices(services: List<NamedSettings>) = repository.filterServicesBy(
        ServicesIdStrategy.userDecisionsGDPR(services),
        ServiceFilter.EXPLICIT
    )

    /**
     * Derives two id sets from the same user decisions, one by the TCF strategy and one by the
     * GDPR strategy, and passes both with the layer.
     */
    private fun tcfDecisionServices(
        services: List<NamedSettings>,
        layer: ConsentLayer?
    ) = repository.getServicesForCategory(
        ServicesIdStrategy.userDecisionsTCF(services),
        layer ?: ConsentLayer.FIRST_LAYER,
        ServicesIdStrategy.userDecisionsGDPR(services),
        ServiceFilter.EXPLICIT
    )

    /**
     * Every action except close reaches the bridge's settings update only through this method.
     */
    private fun updateSettings(request: BridgeRequest) {
        repository.updateSettings(request)
    }
}
