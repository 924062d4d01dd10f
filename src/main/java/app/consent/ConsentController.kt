/*
 * fetchConsentData launches a collect task that reads the store's state and builds a NamedBinding
 * from the controller id, the mode and buildContext's result. On success it launches an action
 * that hands the binding to the callback. If the task fails, the callback is not called, since
 * only onSuccess is registered. buildContext picks the builder by mode and feeds it the loaded
 * settings, the legal basis and the state's categories and services.
 */
package app.consent

import app.async.AsyncLauncher
import app.binding.NamedBinding
import app.consent.settings.ConsentConfigBuilder
import app.consent.state.Store
import app.consent.tcf.TcfConfigFactory
import app.consent14.TcfDataStore
import app.consent3.HistoryRepository
import app.legal.LegalBasisProvider
import app.model.SessionContext
import com.usercentrics.sdk.AdTechProvider
import config.ConsentMode
import consent.adtech2.SyncStore
import consent.ccpa.CcpaConsentManager
import consent.settings.ConsentDataBuilder

/**
 * Builds the banner's content for the consent mode in force: the settings, their translation and
 * the state's layer models go to the mode's builder (TCF, CCPA or the default one).
 */
class ConsentController(
    private val historyRepository: HistoryRepository,
    private val consentStore: Store,
    private val legalBasisProvider: LegalBasisProvider,
    private val tcfDataStore: TcfDataStore,
    private val ccpaManager: CcpaConsentManager,
    private val syncStore: SyncStore,
    private val mode: ConsentMode,
    private val asyncLauncher: AsyncLauncher,
) {

    fun fetchConsentData(callback: (NamedBinding) -> Unit) {
        asyncLauncher.launchCollect {
            val state = consentStore.state
            NamedBinding(state.controllerId, mode, buildContext())
        }.onSuccess<NamedBinding> { binding ->
            asyncLauncher.launchAction { callback(binding) }
        }
    }

    private fun buildContext(): SessionContext {
        // Needs the settings and the legal basis already loaded; a null here throws inside the
        // task, so the callback is not called.
        val settings = historyRepository.result!!.settings
        val translation = legalBasisProvider.getLegalBasis()!!
        val state = consentStore.state
        return when (mode) {
            ConsentMode.TCF -> {
                // TCF needs the state's theme, while CCPA and DEFAULT need its customization; each
                // throws if its part is null.
                val theme = state.theme!!
                // Only the AdTechProvider items of the sync store's list are kept.
                val adTechProviders = syncStore.listItems().filterIsInstance<AdTechProvider>()
                TcfConfigFactory(
                    settings, theme.owner, theme.entry, translation, tcfDataStore.getTCFData(),
                    state.categories, state.services, state.controllerId, adTechProviders,
                ).buildBundle()
            }
            ConsentMode.CCPA -> {
                val customization = state.customization!!
                // A null opt-out value counts as not opted out.
                val optedOut = ccpaManager.getData().a() ?: false
                ConsentDataBuilder(
                    settings, customization.router, customization.dependencies, state.controllerId,
                    state.categories, state.services, optedOut, translation,
                ).buildConsentModel()
            }
            ConsentMode.DEFAULT -> {
                val customization = state.customization!!
                ConsentConfigBuilder(
                    settings, customization.router, customization.dependencies, translation,
                    state.controllerId, state.categories, state.services,
                ).buildState()
            }
        }
    }
}
