package app.consent5

import app.async.AsyncLauncher
import app.consent.disclosure.DisclosureFinder
import app.consent.state.Store
import app.model.DurationFormatter
import app.vendorlist.GvlApi
import com.usercentrics.tcf.core.model.gvl.Purpose

import consent.disclosure.ServiceDisclosureMapper

class ConsentDisclosureRepository(
    private val consentService: AsyncLauncher,
    private val settingsStore: GvlApi,
    private val vendorStore: DisclosureFinder,
    private val storage: Store
) : Navigator {

    // Declarations take precedence; the vendor list is the fallback.
    private fun getDeclarationMap(): Map<String, Purpose>? {
        // Throws when the vendor list is missing, even if declarations would be used.
        val vendorList = settingsStore.vendorList!!
        val declarations = settingsStore.declarations
        return declarations?.d() ?: vendorList.f()
    }

    override fun getRoute(): DurationFormatter? {
        return storage.state.theme?.entry?.options
    }

    override fun navigate(
        detailsId: String,
        onSuccess: (Any?) -> Any?,
        onFailure: () -> Any?
    ) {
        // Work runs via launchCollect; both callbacks are handed back through launchAction.
        consentService.launchCollect {
            val tddIndex = getDeclarationMap()
            val tddDisclosure = vendorStore.findDisclosure(detailsId)
            // Throws when any link of the settings chain is null.
            val locale = getRoute()!!

            ServiceDisclosureMapper(
                tddDisclosure,
                locale,
                tddIndex ?: emptyMap()
            ).buildDescriptions()
        }.onSuccess { mapped: Any? ->
            consentService.launchAction { onSuccess(mapped) }
        }.onFailure { _ ->
            consentService.launchAction { onFailure() }
        }
    }
}
