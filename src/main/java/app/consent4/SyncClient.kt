/*
 * Wraps a ConsentController built from the injected stores and gives callers a Descriptor for each
 * batch of consent data it delivers. refresh asks the controller for data and pairs each binding
 * with a PredefinedUiHandler and a SourceHolder whose TernaryOperation routes to load. load goes
 * through the bridge for a language, then fetches consent data again, so the caller gets a fresh
 * binding.
 */
package app.consent4

import consent.adtech2.SyncStore
import app.binding.NamedBinding
import app.markers.TernaryOperation
import consent.ccpa.CcpaConsentManager
import app.consent.ConsentController
import app.error.WrappedException
import app.consent3.HistoryRepository
import app.async.AsyncLauncher
import app.legal.LegalBasisProvider
import app.log2.Logger
import config.ConsentMode
import app.session.Descriptor
import app.consent.state.Store
import app.consent14.TcfDataStore
import app.consent.ui.PredefinedUiHandler

/**
 * Only bridge, mode, name and logger are kept as fields; the other parameters are used once to
 * build the controller.
 */
class SyncClient(
    private val bridge: SdkBridge,
    private val mode: ConsentMode,
    private val name: String,
    private val logger: Logger,
    historyRepository: HistoryRepository,
    legalBasisProvider: LegalBasisProvider,
    ccpaManager: CcpaConsentManager,
    consentStore: Store,
    tcfDataStore: TcfDataStore,
    syncStore: SyncStore,
    asyncLauncher: AsyncLauncher
) {
    private val engine = ConsentController(
        historyRepository,
        consentStore,
        legalBasisProvider,
        tcfDataStore,
        ccpaManager,
        syncStore,
        mode,
        asyncLauncher
    )

    fun refresh(function: (Descriptor) -> Unit) {
        // Inside the TernaryOperation, a non-String language throws ClassCastException when
        // invoked, while the erased function casts fail only when the callback is called.
        engine.fetchConsentData { binding ->
            function(
                Descriptor(
                    binding,
                    PredefinedUiHandler(bridge, mode, name),
                    @Suppress("UNCHECKED_CAST")
                    SourceHolder(TernaryOperation { language, onSuccess, onFailure ->
                        load(language as String, onSuccess as (NamedBinding) -> Unit, onFailure as (WrappedException) -> Unit)
                    })
                )
            )
        }
    }

    // Fetches through the bridge; on success reloads the consent data, on failure logs and reports the error.
    private fun load(
        language: String,
        onSuccess: (NamedBinding) -> Unit,
        onFailure: (WrappedException) -> Unit
    ) {
        bridge.fetchWithCallback(
            language,
            {
                // The bridge's success value is not used; the binding handed on comes from the
                // controller's new fetch.
                engine.fetchConsentData { binding -> onSuccess(binding) }
            },
            { throwable ->
                logger.logFailure(throwable)
                // The failure is logged first, so it is recorded even if onFailure throws.
                onFailure(throwable)
            }
        )
    }
}
