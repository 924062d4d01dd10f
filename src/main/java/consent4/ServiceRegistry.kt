/*
 * Tracks consent toggle services in two nested maps keyed by service id and then by option title,
 * and wires their callbacks so groups and their dependencies stay in step. Settings enter through
 * getOrCreateFromSettings: an entry with dependencies creates one service per dependency plus a
 * group service in the legacy map, and any other entry creates a plain service. attachListeners
 * wires only the services stored at the time it runs, so it must follow their creation. A group
 * change is copied to the same-titled item of each dependency, while a dependency change
 * recomputes the group that lists it.
 */
package consent4

import app.model.NamedSettings
import app.model.OptionState
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.models.settings.b_2

/**
 * Central hub responsible for keeping track of the [ConsentService]s that live in the system.  Each
 * service is identified by a `serviceId`/`itemId` pair and is backed by a [ToggleService].
 *
 * The registry also keeps track of group dependencies so that changing a leaf service toggles the
 * group accordingly.
 */
internal class ServiceRegistry : ServiceRegistryContract {

    /**
     * Maps a group id to the service ids it depends on; registering the same group again replaces
     * its list.
     */
    private val groupDependencies = mutableMapOf<String, List<String>>()
    private val legacyServices = mutableMapOf<String, MutableMap<String, ConsentService>>()
    private val services = mutableMapOf<String, MutableMap<String, ConsentService>>()

    override fun clear() {
        groupDependencies.clear()
        // Every service is disposed before the maps are cleared, because clearing first would drop
        // the only references to them.
        legacyServices.values.forEach { services -> services.values.forEach(ConsentService::dispose) }
        services.values.forEach { serviceMap -> serviceMap.values.forEach(ConsentService::dispose) }
        legacyServices.clear()
        services.clear()
    }

    override fun getOrCreateService(serviceId: String, option: OptionState): ConsentService =
        services.getOrCreate(serviceId, option)

    override fun getOrCreateFromSettings(settings: a_2): ConsentService? {
        // Settings without an option yield null and create nothing.
        val option = settings.d() ?: return null
        val serviceId = settings.c()
        val dependencies = settings.b()
        return if (!dependencies.isNullOrEmpty()) {
            getOrCreateWithDependencies(serviceId, dependencies, option)
        } else {
            getOrCreateService(serviceId, option)
        }
    }

    override fun attachListeners() {
        legacyServices.forEach { (serviceId, serviceMap) ->
            serviceMap.forEach { (itemId, service) ->
                service.setListener { applyGroupState(serviceId, itemId, it) }
            }
        }

        services.forEach { (serviceId, serviceMap) ->
            serviceMap.forEach { (itemId, service) ->
                service.setListener { applyDependentState(serviceId, itemId, it) }
            }
        }
    }

    /**
     * Only non-group services appear here; the group services in the legacy map are left out.
     */
    override fun getSnapshot(): List<NamedSettings> = services
        .map { (serviceId, serviceMap) ->
            NamedSettings(serviceId, serviceMap
                .map { (itemId, service) -> itemId to service.currentState }
                .toMap())
        }

    fun getOrCreateWithDependencies(
        serviceId: String,
        dependencies: List<b_2>,
        option: OptionState
    ): ConsentService {
        // Dependencies are created first under their own ids, so the group's listener can later
        // find them by id.
        dependencies.forEach {
            getOrCreateService(it.a(), it.b())
        }
        registerDependencies(serviceId, dependencies.map { it.a() })
        return getOrCreateLegacy(serviceId, option)
    }

    private fun createService(option: OptionState): ConsentService = ToggleService(option.enabled)

    private fun getOrCreateLegacy(serviceId: String, option: OptionState): ConsentService =
        legacyServices.getOrCreate(serviceId, option)

    private fun MutableMap<String, MutableMap<String, ConsentService>>.getOrCreate(
        serviceId: String,
        option: OptionState
    ): ConsentService {
        // An existing entry is returned unchanged, so option.enabled only sets the initial state;
        // for example, asking for id s with title t twice returns the same service, while title u
        // adds a second entry under s.
        val serviceMap = this[serviceId]
        if (serviceMap == null) {
            val service = createService(option)
            this[serviceId] = mutableMapOf(option.title to service)
            return service
        }
        val service = serviceMap[option.title]
        if (service == null) {
            return createService(option).also { serviceMap[option.title] = it }
        }
        return service
    }

    // A group is switched on when any of its dependencies has an enabled item.
    private fun updateGroupState(groupId: String) {
        // With no registered dependencies, currentState is null and the group is switched off.
        // Writing currentState directly rather than through applyState fires no listener, so this
        // does not loop back into applyGroupState.
        val services = legacyServices[groupId]
        val currentState = groupDependencies[groupId]?.any {
            this.services[it]?.values?.any { service -> service.currentState } ?: false
        }
        services?.values?.forEach { it.currentState = currentState == true }
    }

    private fun applyGroupState(groupId: String, childId: String, state: Boolean) {
        groupDependencies[groupId]?.forEach {
            applyServiceState(it, childId, state)
        }
    }

    private fun applyDependentState(parentId: String, childId: String, state: Boolean) {
        applyServiceState(parentId, childId, state)
        // Only the first group that lists parentId is recomputed; other groups containing it keep
        // their state.
        val group = groupDependencies.entries.firstOrNull { it.value.contains(parentId) }?.key
        group?.let(::updateGroupState)
    }

    private fun registerDependencies(serviceId: String, dependencies: List<String>) {
        groupDependencies[serviceId] = dependencies
    }

    private fun applyServiceState(serviceId: String, itemId: String, state: Boolean) {
        services[serviceId]?.get(itemId)?.currentState = state
    }
}
