/*
 * Loads consent settings through the submitter, drops templates flagged by d(), and stores the
 * settings, a merged service list and a count in result. Categories are indexed by a(). Templates
 * whose c() names a known category become sorted key pairs, and those pairs are sent to the item
 * fetcher. Each fetched service is then joined to its template and category and copied with their
 * values. The count covers matched top-level templates only, not sub-templates.
 */
package app.consent3

import app.fetch.ItemFetcher
import app.fetch.Submitter
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent.ServiceSource
import consent.SettingsBundle
import consent.StringPair

class ConsentSettingsLoader(
    private val repository: Submitter,
    private val store: ItemFetcher) : HistoryRepository {
    /**
     * Stays null until the first fetchAndApply finishes; each later call replaces it, and a call
     * that throws leaves the previous value in place.
     */
    override var result: SettingsBundle? = null

    override suspend fun fetchAndApply(baseUrl: String, controllerId: String, languageCode: String) {
        val settings = fetchSettings(baseUrl, controllerId, languageCode)
        val services = buildServiceList(languageCode, settings)
        result = SettingsBundle(settings, services.first, services.second)
    }

    private suspend fun fetchSettings(
        baseUrl: String,
        controllerId: String,
        languageCode: String): UsercentricsSettings {
        // Filtering here means every later step, including the count, sees only templates not
        // flagged by d().
        return withoutHidden(repository.submit(baseUrl, controllerId, languageCode))
    }

    private suspend fun buildServiceList(
        dataControllerId: String,
        settings: UsercentricsSettings
    ): Pair<List<UsercentricsService>, Int> {
        val categoryMap = indexCategories(settings.e())
        val collected = collectTemplates(settings, categoryMap)
        // When no template matches, no store request is made; the count is 0 then too, since every
        // counted template adds at least one pair.
        if (collected.first.isEmpty()) {
            return Pair(emptyList(), 0)
        }
        val fetchedServices = store.fetchItems(dataControllerId, collected.first)
        val merged = mergeServices(settings.h(), fetchedServices, categoryMap)
        return Pair(merged, collected.second)
    }

    private fun indexCategories(
        categories: List<UsercentricsCategory>?): Map<String, UsercentricsCategory> {
        // Null categories give an empty map, so no template matches and the bundle ends up with no
        // services and a count of 0.
        if (categories == null) {
            return emptyMap()
        }
        // With duplicate a() keys, associateBy keeps the last category.
        return categories.associateBy { it.a() }
    }

    // Counts the templates whose category is known and lists them with their sub-templates
    private fun collectTemplates(
        settings: UsercentricsSettings,
        categoryMap: Map<String, UsercentricsCategory>
    ): Pair<List<StringPair>, Int> {
        var activeServices = 0
        val pairs = mutableListOf<StringPair>()
        settings.h().forEach { template ->
            if (template.c() !in categoryMap) {
                return@forEach
            }
            activeServices++
            pairs += template.toEntry()
            template.j().forEach { pairs += it.toEntry() }
        }
        // Pairs are sorted by key alone, and sortWith is stable, so pairs with equal keys keep
        // their insertion order.
        pairs.sortWith(ServiceOrderComparator())
        return Pair(pairs, activeServices)
    }

    private fun mergeServices(
        templates: List<ServiceConsentTemplate>,
        rawServices: List<UsercentricsService>,
        categoryMap: Map<String, UsercentricsCategory>): List<UsercentricsService> {
        val merged = mutableListOf<UsercentricsService>()
        rawServices.forEach { raw ->
            val template = templates.firstOrNull { raw.z() == it.b() }
            val category = categoryMap[template?.c()]
            // Services with no matching template or known category are dropped; the output order
            // follows rawServices.
            if (template != null && category != null) {
                merged += mergeService(raw, template, category)
            }
        }
        return merged
    }

    // Copies the service with the values taken from its template and category
    private fun mergeService(
        raw: UsercentricsService,
        template: ServiceConsentTemplate,
        category: UsercentricsCategory): UsercentricsService {
        // A null or empty i() falls back to the service's own q().
        val imageUrl = if (!template.i().isNullOrEmpty()) {
            template.i()
        } else {
            raw.q()
        }
        return raw.copy(
            legalBasisList = imageUrl ?: raw.q(), categorySlug = category.a(),
            isHidden = category.e() || template.a(), isDeactivated = template.d(), disableLegalBasis = template.k(),
            usesNonCookieAccess = template.h(), isEssential = category.d())
    }

    // Copies the settings keeping only the templates not flagged by d()
    private fun withoutHidden(settings: UsercentricsSettings): UsercentricsSettings {
        val activeServices = settings.h().filterNot { it.d() == true }
        return settings.copy(consentTemplates = activeServices)
    }

    private fun ServiceSource.toEntry(): StringPair {
        return StringPair(id(), settingsId())
    }
}
