/*
 * The SDK's TCF part. When the settings have TCF on, initialize loads the vendor list and its
 * texts in the settings' language (narrowed to the settings' selected vendors), and the user's
 * purpose, special-feature and vendor choices are kept and handed out as TCFData. The TC string
 * is the one set through setConsentString, kept in storage. With TCF off every call works and
 * does no TCF work: getTCFData gives empty TCFData.
 *
 * Not done here: building a TC string from the choices, and reading choices back from a stored
 * one. The tree's encoder (app.consent8.SegmentParser over app.consent8.CacheState) reaches each
 * field through CacheState.handle(name), whose names are hidden strings; the field table that
 * would name them (app.codes.TcfField, app.strings4.StringTables) is not in the tree, and writing
 * it would spell those keys. So after a change of choices the kept TC string no longer matches
 * them (isExpired() tells so until a new one is set), and a new start begins with no choices even
 * when a TC string is stored.
 */
package tcf

import app.async.AsyncLauncher
import app.async.Lock2
import app.consent11.ConsentRepository
import app.consent14.ConsentLayer
import app.consent14.TcfDataStore
import app.consent14.VendorMapper
import app.consent3.HistoryRepository
import app.consent8.ConsentField
import app.consent8.VendorListStore
import app.groups.ListGroup
import app.log2.Logger
import app.model.ConsentAction
import app.prefs.Clock
import app.resolve2.Resolver
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.tcf.core.model.gvl.Feature
import com.usercentrics.tcf.core.model.gvl.Purpose
import com.usercentrics.tcf.core.model.gvl.Stack
import com.usercentrics.tcf.core.model.gvl.Vendor
import consent.adtech2.SyncStore
import consent.ccpa.CcpaConsentManager
import consent.save.EventHandler

class DefaultTcf(
    private val logger: Logger,
    private val languageRepository: HistoryRepository,
    private val storage: Clock,
    private val consentsService: EventHandler,
    ccpa: CcpaConsentManager,
    additionalConsentRepository: SyncStore,
    vendorsMapper: Resolver,
    dispatcher: AsyncLauncher,
    private val semaphore: Lock2,
    serviceLocator: ConsentRepository,
) : TcfDataStore {

    private val vendorListStore = VendorListStore(vendorsMapper)

    private var loading = false
    private var ready = false
    private var expired = false
    private var tcString = ""

    // The user's choices by id; an id with no entry has no choice yet.
    private val purposeConsents = mutableMapOf<Int, Boolean>()
    private val purposeLegitimateInterests = mutableMapOf<Int, Boolean>()
    private val specialFeatureOptIns = mutableMapOf<Int, Boolean>()
    private val vendorConsents = mutableMapOf<Int, Boolean>()
    private val vendorLegitimateInterests = mutableMapOf<Int, Boolean>()

    override fun isEnabled(): Boolean = languageRepository.result?.settings?.i() == true

    override suspend fun initialize(languageCode: String): Result<Unit> {
        if (!isEnabled()) {
            return Result.success(Unit)
        }
        semaphore.acquire()
        loading = true
        try {
            return load()
        } finally {
            loading = false
            semaphore.release()
        }
    }

    private suspend fun load(): Result<Unit> {
        if (!vendorListStore.isLoaded) {
            vendorListStore.fetchVendorList().exceptionOrNull()?.let { return Result.failure(it) }
        }
        val settings = languageRepository.result?.settings
        val selectedVendorIds = settings?.C()?.selectedVendorIds.orEmpty()
        if (selectedVendorIds.isNotEmpty()) {
            vendorListStore.setVendorIdsStrict(selectedVendorIds)
        }
        val language = settings?.u().orEmpty()
        if (language.isNotBlank()) {
            vendorListStore.loadLanguage(language).exceptionOrNull()?.let { return Result.failure(it) }
        }
        tcString = storage.loadTcfData(storage.settings.e()).tcString
        ready = true
        return Result.success(Unit)
    }

    override suspend fun loadSettings(languageCode: String) {
        if (!isEnabled() || !vendorListStore.isLoaded) {
            return
        }
        semaphore.acquire()
        loading = true
        try {
            vendorListStore.loadLanguage(languageCode).exceptionOrNull()?.let { logger.error(it.message.orEmpty(), it) }
        } finally {
            loading = false
            semaphore.release()
        }
    }

    override fun getTCFData(): TCFData {
        if (!isEnabled() || !vendorListStore.isLoaded) {
            return TCFData(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), tcString, 0)
        }
        val purposes = items<Purpose>(vendorListStore.purposes).sortedBy { it.id }
        val specialPurposes = items<Purpose>(vendorListStore.specialPurposes).sortedBy { it.id }
        val features = items<Feature>(vendorListStore.features).sortedBy { it.id }
        val specialFeatures = items<Feature>(vendorListStore.specialFeatures).sortedBy { it.id }
        val stacks = items<Stack>(vendorListStore.stacks).sortedBy { it.id }
        val vendors = vendors()
        return TCFData(
            features = features.map { TCFFeature(it.id, it.name, it.description) },
            purposes = purposes.map { purpose ->
                TCFPurpose(
                    id = purpose.id,
                    name = purpose.name,
                    purposeDescription = purpose.description,
                    consent = purposeConsents[purpose.id],
                    legitimateInterestConsent = purposeLegitimateInterests[purpose.id],
                    showConsentToggle = true,
                    showLegitimateInterestToggle = vendors.any { purpose.id in it.legIntPurposes },
                    numberOfVendors = vendors.count { purpose.id in it.purposes || purpose.id in it.legIntPurposes },
                    stackId = stacks.firstOrNull { purpose.id in it.purposes }?.id,
                )
            },
            specialFeatures = specialFeatures.map { feature ->
                TCFSpecialFeature(
                    feature.id, feature.name, feature.description, specialFeatureOptIns[feature.id],
                    stacks.firstOrNull { feature.id in it.specialFeatures }?.id,
                )
            },
            specialPurposes = specialPurposes.map { TCFFeature(it.id, it.name, it.description) },
            stacks = stacks.map { TCFStack(it.id, it.name, it.description, it.purposes, it.specialFeatures) },
            vendors = vendors.map { vendor ->
                TCFVendor(
                    id = vendor.id,
                    name = vendor.name,
                    consent = vendorConsents[vendor.id],
                    legitimateInterestConsent = vendorLegitimateInterests[vendor.id],
                    purposes = named(vendor.purposes, purposes.associate { it.id to it.name }),
                    legitimateInterestPurposes = named(vendor.legIntPurposes, purposes.associate { it.id to it.name }),
                    features = named(vendor.features, features.associate { it.id to it.name }),
                    specialFeatures = named(vendor.specialFeatures, specialFeatures.associate { it.id to it.name }),
                    specialPurposes = named(vendor.specialPurposes, specialPurposes.associate { it.id to it.name }),
                    policyUrl = vendor.policyUrl,
                    vendorUrls = vendor.urls,
                    showConsentToggle = vendor.purposes.isNotEmpty(),
                    showLegitimateInterestToggle = vendor.legIntPurposes.isNotEmpty(),
                    dataRetention = vendor.dataRetention,
                    cookieMaxAgeSeconds = vendor.cookieMaxAgeSeconds,
                    cookieRefresh = vendor.cookieRefresh,
                    usesCookies = vendor.usesCookies,
                    usesNonCookieAccess = vendor.usesNonCookieAccess,
                    deviceStorageDisclosureUrl = vendor.deviceStorageDisclosureUrl,
                )
            },
            tcString = tcString,
            thirdPartyCount = vendors.size,
        )
    }

    private inline fun <reified T> items(map: Map<String, Any>?): List<T> = map.orEmpty().values.filterIsInstance<T>()

    private fun vendors(): List<Vendor> = vendorListStore.vendors.orEmpty().values.sortedBy { it.id }

    private fun named(ids: List<Int>, names: Map<Int, String>): List<IdAndName> =
        ids.map { IdAndName(it, names[it].orEmpty()) }

    override fun acceptAll(consentLayer: ConsentLayer) = setAll(true)

    override fun denyAll(consentLayer: ConsentLayer) = setAll(false)

    private fun setAll(value: Boolean) {
        if (!isEnabled()) {
            return
        }
        val data = getTCFData()
        data.purposes.forEach {
            purposeConsents[it.id] = value
            purposeLegitimateInterests[it.id] = value
        }
        data.specialFeatures.forEach { specialFeatureOptIns[it.id] = value }
        data.vendors.forEach {
            vendorConsents[it.id] = value
            vendorLegitimateInterests[it.id] = value
        }
        saveChoices(data)
    }

    /**
     * The choices come as TCFData items carrying the user's values (TCFPurpose, TCFSpecialFeature,
     * TCFVendor), in any of the group's three lists; an item with a null value leaves that choice
     * as it was. The group's ad-tech decisions belong to the additional consent part.
     */
    override fun updateChoices(panelController: ListGroup, consentLayer: ConsentLayer) {
        if (!isEnabled()) {
            return
        }
        val decisions = listOfNotNull(panelController.primary, panelController.secondary, panelController.tertiary).flatten()
        decisions.filterIsInstance<TCFPurpose>().forEach { purpose ->
            purpose.consent?.let { purposeConsents[purpose.id] = it }
            purpose.legitimateInterestConsent?.let { purposeLegitimateInterests[purpose.id] = it }
        }
        decisions.filterIsInstance<TCFSpecialFeature>().forEach { feature ->
            feature.consent?.let { specialFeatureOptIns[feature.id] = it }
        }
        decisions.filterIsInstance<TCFVendor>().forEach { vendor ->
            vendor.consent?.let { vendorConsents[vendor.id] = it }
            vendor.legitimateInterestConsent?.let { vendorLegitimateInterests[vendor.id] = it }
        }
        saveChoices(getTCFData())
    }

    /**
     * Keeps the TC string with the disclosed vendors' purposes in storage. The string itself can't
     * follow the new choices (see the top of the file), so it is marked expired.
     */
    @Suppress("UNCHECKED_CAST")
    private fun saveChoices(data: TCFData) {
        expired = true
        val disclosed = VendorMapper.toVendorMap(data.vendors) as Map<Int, StorageVendor>
        storage.saveTcfData(StorageTCF(tcString, disclosed, storage.tcfData.acString))
    }

    override fun resetTCFData() {
        purposeConsents.clear()
        purposeLegitimateInterests.clear()
        specialFeatureOptIns.clear()
        vendorConsents.clear()
        vendorLegitimateInterests.clear()
        tcString = ""
        expired = false
        storage.saveTcfData(StorageTCF())
    }

    /**
     * Keeps the string in storage (also under the IAB key in the default preferences); a new
     * non-blank string with TCF on is sent to the server with the consents.
     */
    override fun setConsentString(consentString: String) {
        val previous = tcString
        tcString = consentString
        expired = false
        storage.saveTcfData(storage.tcfData.copy(tcString = consentString))
        if (consentString.isNotBlank()) {
            storage.saveEntries(mapOf(ConsentField.TC_STRING.key to consentString))
        } else {
            storage.saveEntries(mapOf(ConsentField.TC_STRING.key to ""))
        }
        if (isEnabled() && consentString.isNotBlank() && consentString != previous) {
            consentsService.onResult(ConsentAction.TCF_STRING_CHANGE)
        }
    }

    // With TCF on, the purposes' consents were all given one value (as accept all or deny all do).
    override fun shouldUpdateAll(): Boolean =
        isEnabled() && purposeConsents.isNotEmpty() && purposeConsents.values.distinct().size == 1

    override fun isConsentDenied(): Boolean =
        isEnabled() && purposeConsents.isNotEmpty() && purposeConsents.values.none { it }

    // 0: nothing loaded, 1: loading, 2: the vendor list is loaded.
    override fun getStatus(): Int = if (loading) 1 else if (ready) 2 else 0

    // The loaded vendor list's version, 0 before one is loaded.
    override fun getVersion(): Int = vendorListStore.vendorListVersion ?: 0

    // The TCF data in storage was kept under other settings than the ones loaded now.
    override fun isChanged(): Boolean {
        val savedUnder = storage.tcfSettingsId
        return savedUnder.isNotBlank() && savedUnder != storage.settings.e()
    }

    // The kept TC string no longer follows the choices (they changed after it was set).
    override fun isExpired(): Boolean = expired

    override fun isLoading(): Boolean = loading

    override fun isReady(): Boolean = ready

    // A TC string is kept in storage.
    override fun isSaved(): Boolean = storage.tcfData.tcString.isNotBlank()
}
