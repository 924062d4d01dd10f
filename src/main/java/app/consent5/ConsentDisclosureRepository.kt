/*
 * Turns a disclosure id into mapped descriptions inside a dispatcher collect job and reports the
 * outcome through callbacks. navigate gathers a purpose map, the disclosure from vendorStore and
 * formatter options from the shared store state, then ServiceDisclosureMapper combines them.
 * Success or failure goes to a separate launchAction call, so callbacks never run inside the
 * collect block.
 */
package app.consent5

import app.async.AsyncLauncher
import app.consent.disclosure.DisclosureFinder
import app.consent.state.Store
import app.model.DurationFormatter
import app.vendorlist.GvlApi
import com.usercentrics.tcf.core.model.gvl.Purpose

import consent.disclosure.ServiceDisclosureMapper

class ConsentDisclosureRepository(
    private val dispatcher: AsyncLauncher,
    private val vendorRepository: GvlApi,
    private val vendorStore: DisclosureFinder,
    private val stateManager: Store
) : Navigator {

    // Declarations take precedence; the vendor list is the fallback.
    private fun getDeclarationMap(): Map<String, Purpose>? {
        // Throws when no vendor list is loaded, even if declarations are present and would be
        // used.
        val vendorList = vendorRepository.vendorList!!
        val declarations = vendorRepository.declarations
        return declarations?.d() ?: vendorList.f()
    }

    override fun getRoute(): DurationFormatter? {
        return stateManager.state.theme?.entry?.options
    }

    override fun navigate(
        detailsId: String,
        onSuccess: (Any?) -> Any?,
        onFailure: () -> Any?
    ) {
        dispatcher.launchCollect {
            val tddIndex = getDeclarationMap()
            val tddDisclosure = vendorStore.findDisclosure(detailsId)
            // A null theme, entry or options throws here.
            val locale = getRoute()!!

            ServiceDisclosureMapper(
                tddDisclosure,
                locale,
                tddIndex ?: emptyMap()
            ).buildDescriptions()
        }.onSuccess { mapped: Any? ->
            dispatcher.launchAction { onSuccess(mapped) }
        }.onFailure { _ ->
            dispatcher.launchAction { onFailure() }
        }
    }
}
