/*
 * Keeps the ad tech providers in memory and mirrors their consent into the additional-consent
 * string held by storage. fetchAll passes the selected ids and the ids parsed from the stored
 * string to service.merge and keeps its result. save, acceptAll and denyAll rewrite every
 * provider's consent and then store the string again, while removeAll and deleteItem change only
 * the list. reset empties both the list and the stored string.
 */
package additionalconsent

import app.consent4.ConsentGroup
import app.log2.Logger
import app.prefs.Clock
import com.usercentrics.sdk.AdTechProvider
import consent.adtech.ListMerger
import consent.adtech2.SyncStore

/**
 * The ad technology providers of the additional consent mode: fetched for the ids the settings
 * select, with the consent kept on the device as an additional-consent string ("1~" followed by the
 * consented ids joined by dots).
 */
class DefaultAdditionalConsentRepository(
    private val service: ListMerger,
    private val storage: Clock,
    private val logger: Logger
) : SyncStore {

    private var providers: List<AdTechProvider> = emptyList()

    override fun listItems(): List<*> = providers

    override fun save(items: List<Int>) {
        // Providers whose id is not in items get consent false, so items is the whole consented
        // set and not an addition to it.
        providers = providers.map { it.copy(consent = it.id in items) }
        store()
    }

    override suspend fun fetchAll(itemIds: List<*>) {
        // Ids that don't parse as integers are dropped: ["5", 7, "x"] gives [5, 7].
        val selected = itemIds.mapNotNull { it.toString().toIntOrNull() }
        providers = service.merge(selected, storedIds())
        logger.debug("Additional consent providers: ${providers.size}")
    }

    override fun removeAll(itemIds: List<*>): Boolean {
        val ids = itemIds.map { it.toString() }
        val kept = providers.filterNot { it.id.toString() in ids }
        // True when at least one provider matched a given id.
        val removed = kept.size != providers.size
        providers = kept
        return removed
    }

    override fun reset() {
        providers = emptyList()
        storage.setAdditionalConsentMode("")
    }

    override fun acceptAll() {
        providers = providers.map { it.copy(consent = true) }
        store()
    }

    override fun denyAll() {
        providers = providers.map { it.copy(consent = false) }
        store()
    }

    override fun getKey(): String = storage.additionalConsentMode

    override fun deleteItem(itemId: String) {
        removeAll(listOf(itemId))
    }

    override fun getState(): ConsentGroup = ConsentGroup(getKey(), providers)

    private fun store() {
        // Consented providers 3 and 8, with 5 denied, give "1~3.8"; with none consented the string
        // is "1~".
        val consented = providers.filter { it.consent }.joinToString(".") { it.id.toString() }
        storage.setAdditionalConsentMode("1~$consented")
    }

    /**
     * "1~3.8" gives [3, 8]; a string without '~' gives an empty list.
     */
    private fun storedIds(): List<Int> =
        storage.additionalConsentMode.substringAfter('~', "").split('.').mapNotNull { it.toIntOrNull() }
}
