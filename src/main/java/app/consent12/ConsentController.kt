/*
 * Builds and persists per-service consent state by combining in-memory services from the Store,
 * stored entries from the Clock's settings, and consent DTOs built from the loaded
 * UsercentricsSettings. buildState splits services into essential and non-essential groups through
 * getActiveServices and getInactiveServices, and reconcileConsents feeds those groups into DTOs.
 * updateConsents and reconcileConsents both run DTOs through mapServiceStates, merge the result
 * into the Store's services with mergeByKey, write the new state to the Store, and then save it.
 * History per service is capped at maxItemsPerLayer entries.
 */
package app.consent12

import consent.save.EventHandler
import app.consent.state.Store
import app.consent14.TcfDataStore
import app.consent3.HistoryRepository
import app.consent4.BridgeConstants
import consent.adtech2.SyncStore
import app.data.ListBundle
import app.data.ListPair
import app.log2.Logger
import app.model.ConsentAction
import app.model.ScheduledItem
import app.model.SelectionState
import app.model.ServiceConfig
import app.model.ServiceFilter
import app.model.distinctByKey
import app.model.mergeByKey
import app.prefs.Clock
import app.text3.TimeUnits
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

class ConsentController(
    private val settingsService: EventHandler,
    private val stateManager: Store,
    private val settingsProvider: HistoryRepository,
    private val storageAccessor: Clock,
    private val additionalConsentRepository: SyncStore,
    private val logger: Logger,
    private val tcf: TcfDataStore,
) {

    /**
     * Both updateConsents and reconcileConsents call this before checking the settings for null,
     * so it also receives null; its body is empty.
     */
    fun onSettingsLoaded(
        settings: UsercentricsSettings?,
    ) {
        // Do Nothing
    }

    /**
     * first holds all essentials, then stored non-essentials, then unstored non-essentials. third
     * holds essentials whose stored h() is false. fourth holds non-essentials with no storage
     * entry. The stored controller id is used unless it is blank.
     */
    fun buildState(): ListBundle {
        // This is read once here, so both helpers below match against the same snapshot.
        val storageSettings = storageAccessor.settings

        val activeResult = getActiveServices(storageSettings)
        val activeServices = activeResult.first
        val requestServices = activeResult.second
        // The pair's first holds non-essentials that have a storage entry, and its second holds
        // those without one.
        val inactiveAndRequestServices = getInactiveServices(storageSettings)

        val mergedServices = mutableListOf<ServiceConfig>()
        mergedServices.addAll(activeServices)
        mergedServices.addAll(inactiveAndRequestServices.first)
        mergedServices.addAll(inactiveAndRequestServices.second)

        val currentState = stateManager.state
        // A blank stored d() falls back to the current controllerId, so an empty stored value
        // never clears it.
        val mergedState = currentState.copy(
            controllerId = storageSettings.d()
                .takeIf { it.isNotBlank() }
                ?: currentState.controllerId
        )

        return ListBundle(
            first = mergedServices,
            config = mergedState,
            second = requestServices,
            third = inactiveAndRequestServices.second
        )
    }

    fun updateConsents(
        controllerId: String,
        services: List<ServiceConfig>,
        action: ConsentAction,
        serviceFilter: ServiceFilter,
    ) {
        // If settings are missing, the method returns before any state change, save or onResult
        // call.
        val rawSettings = getSettings()
        onSettingsLoaded(rawSettings)
        if (rawSettings == null) {
            return
        }

        // The DTO is built with the Store's controllerId, while mapServiceStates below compares
        // the caller's controllerId against storageAccessor.controllerId.
        val consentDto = DataTransferObject.b(
            rawSettings,
            stateManager.state.controllerId,
            services,
            action,
            serviceFilter,
        )

        val updatedServices = mapServiceStates(controllerId, services, consentDto)
        val merged = mergeByKey(stateManager.state.services, updatedServices)
        // mergeByKey may bring back Store entries that were never capped, so the merged list is
        // trimmed again here.
        val limited = limitSubLayers(merged)

        val newState = stateManager.state.copy(services = limited)
        // The Store is updated before the save and before onResult, so listeners notified there
        // already see the new services.
        stateManager.state = newState

        storageAccessor.settingsToSave(stateManager.state, limited)

        settingsService.onResult(action)

        // Every action except INITIAL_PAGE_LOAD also triggers storageAccessor.removeUserActionRequired() after the result
        // is reported.
        if (action != ConsentAction.INITIAL_PAGE_LOAD) {
            storageAccessor.removeUserActionRequired()
        }
    }

    /**
     * Returns the bundle from buildState as it was before the DTOs were applied, or null when
     * settings are missing.
     */
    fun reconcileConsents(
        controllerId: String,
        isBannerShown: Boolean,
    ): ListBundle? {
        val settings = getSettings()
        onSettingsLoaded(settings)
        if (settings == null) {
            return null
        }
        val state = buildState()
        val (allServices, appState, essentialServices, onLoadServices) = state

        // Step 1: Apply default consent to essential services
        val essentialConsentDto = essentialServices.takeIf { it.isNotEmpty() }?.let {
            DataTransferObject.b(
                settings, appState.controllerId, it, ConsentAction.ESSENTIAL_CHANGE, ServiceFilter.IMPLICIT
            )
        }

        // Step 2: Apply default consent to onLoad services
        val onLoadConsentDto = if (onLoadServices.isNotEmpty() && !isBannerShown) {
            DataTransferObject.b(
                settings, appState.controllerId, onLoadServices, ConsentAction.INITIAL_PAGE_LOAD, ServiceFilter.IMPLICIT
            )
        } else null

        // Step 3: Apply consents to all services
        val essentialUpdated = essentialConsentDto?.let {
            // The essential DTO is mapped over every service, but only services found in the DTO's
            // c() change, so the others pass through unchanged.
            mapServiceStates(controllerId, allServices, it)
        } ?: allServices

        val fullyUpdated = onLoadConsentDto?.let {
            mapServiceStates(controllerId, essentialUpdated, it)
        } ?: essentialUpdated

        // Step 4: Merge and save
        val merged = mergeByKey(stateManager.state.services, fullyUpdated)
        val newState = appState.copy(services = merged)

        stateManager.state = newState
        // The save receives fullyUpdated rather than the merged list, so only the services that
        // went through reconciliation are passed as its second argument.
        storageAccessor.settingsToSave(newState, fullyUpdated)

        // Step 5: Notify
        if (essentialConsentDto != null) {
            // Only the essential change is reported, and applying onLoad consent never triggers
            // onResult here.
            settingsService.onResult(ConsentAction.ESSENTIAL_CHANGE)
        }

        return state
    }


    /**
     * Each service found in dto.c() by id gets one new history entry, unless a newer stored entry
     * takes precedence; services not found in the DTO are returned as they are.
     */
    fun mapServiceStates(
        controllerId: String,
        services: List<ServiceConfig>,
        dto: DataTransferObject,
    ): List<ServiceConfig> {
        return services.map { service ->
            // Step 1: Find index of matching service in DTO
            val serviceIndex = dto.c().indexOfFirst {
                it.a() == service.id
            }

            // Step 2: Find corresponding storage entry
            val storageEntry = storageAccessor.settings
                .h()
                .firstOrNull { it.e() == service.id }

            if (serviceIndex > -1) {
                // Step 3: Construct new state entry
                val historyEntries = service.status.entries.toMutableList().apply {
                    add(createHistoryEntry(dto, serviceIndex))
                }
                // This is always the entry just appended by createHistoryEntry, so its timestamp
                // is the DTO's.
                val mostRecent = historyEntries[historyEntries.lastIndex]

                // Stored consent wins only when controllerId matches storageAccessor.controllerId, and
                // only when its newest stored timestamp is at least the DTO entry's. A stored
                // entry with no history counts as 0L, so the DTO entry then wins.
                if (controllerId == storageAccessor.controllerId &&
                    storageEntry != null &&
                    (storageEntry.d().lastOrNull()?.b() ?: 0L) >= mostRecent.timestamp
                ) {
                    // Step 4: Keep latest from storage
                    return@map service.copy(
                        status = SelectionState(
                            entries = storageEntry.d().map { it.d() }.takeLast(maxItemsPerLayer),
                            active = storageEntry.h()
                        )
                    )
                }

                // Step 5: Use consent from DTO
                return@map service.copy(
                    status = SelectionState(
                        entries = historyEntries.takeLast(maxItemsPerLayer),
                        active = mostRecent.active
                    )
                )
            }

            // Step 6: Keep the service unchanged if it is not in the DTO
            service
        }
    }


    /**
     * Only lists longer than the cap are copied, so a service with 3 entries and a cap of 3 keeps
     * the same instance.
     */
    fun limitSubLayers(services: List<ServiceConfig>): List<ServiceConfig> {
        return services.map { service ->
            if (service.status.entries.size > maxItemsPerLayer) {
                service.copy(
                    status = service.status.copy(
                        entries = service.status.entries.takeLast(maxItemsPerLayer)
                    )
                )
            } else {
                service
            }
        }
    }

    /**
     * first holds every distinct essential service, either updated from storage or unchanged when
     * it has no stored e() match; second holds only matched ones whose stored h() is false.
     */
    fun getActiveServices(
        storageSettings: StorageSettings,
    ): ListPair {
        val originalServices = stateManager.state.services
            .filter { it.isEssential }
            .distinctByKey()


        val activeServices = mutableListOf<ServiceConfig>()
        val mappedOriginal = originalServices.map { original ->

            val matched = storageSettings.h().firstOrNull {
                it.e() == original.id
            } ?: return@map original
            val processorId = matched.g()
            val entries = matched.d().map { it.d() }.takeLast(maxItemsPerLayer)

            val updated = original.copy(
                processorId = processorId,
                status = SelectionState(
                    entries = entries,
                    active = true
                )
            )
            if (!matched.h()) {
                activeServices += updated
            }
            updated
        }

        return ListPair(
            first = mappedOriginal,
            second = activeServices
        )
    }

    /**
     * Unlike getActiveServices, this method takes active from the stored h() and leaves unmatched
     * services as they are, in a separate list.
     */
    fun getInactiveServices(
        storageSettings: StorageSettings,
    ): ListPair {
        val updatedList = stateManager.state.services
            .filterNot { it.isEssential }
            .distinctByKey()

        val accumulate = mutableListOf<ServiceConfig>()
        val skipped = mutableListOf<ServiceConfig>()

        updatedList.forEach { currentService ->
            val next = storageSettings.h().firstOrNull {
                it.e() == currentService.id
            } ?: run {
                skipped += currentService
                // return@forEach only skips this service, and iteration continues with the next
                // one.
                return@forEach
            }
            val processorId = next.g()
            val statusList = next.d().map { it.d() }.takeLast(maxItemsPerLayer)
            val active = next.h()

            accumulate += currentService.copy(
                processorId = processorId,
                status = SelectionState(
                    entries = statusList,
                    active = active
                )
            )
        }
        return ListPair(
            first = accumulate,
            second = skipped
        )
    }

    /**
     * Returns null when either result or its settings is null, which makes both update paths stop
     * early.
     */
    fun getSettings(): UsercentricsSettings? {
        return settingsProvider.result?.settings
    }

    fun createHistoryEntry(
        consentDto: DataTransferObject,
        index: Int,
    ): ScheduledItem {
        // The value is converted with TimeUnits.toMillis before it is stored as timestamp, which
        // mapServiceStates compares against stored b() values.
        val timeSeconds = consentDto.e()
        val millis = TimeUnits.toMillis(timeSeconds)
        return ScheduledItem(
            kind = consentDto.b().b(),
            active = consentDto.c()[index].b(),
            mode = consentDto.b().c(),
            key = consentDto.d().c(),
            timestamp = millis
        )
    }


    /**
     * The cap is evaluated once when the companion initializes, so later changes to
     * BridgeConstants.isEnabled() do not change it.
     */
    companion object {
        // Maximum number of history entries kept per service
        val maxItemsPerLayer: Int = if (BridgeConstants.isEnabled()) 1 else 3
    }
}
