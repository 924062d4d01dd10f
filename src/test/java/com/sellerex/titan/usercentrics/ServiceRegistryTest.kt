/*
 * Builds a ServiceRegistry for one category holding services a and b, both on, then applies switch
 * states first to a service and then to the category. Decisions are read from the registry's
 * snapshot through ServicesIdStrategy.userDecisionsGDPR, sorted by id.
 */
package com.sellerex.titan.usercentrics

import app.consent4.CategoryConsent
import app.model.OptionState
import app.model.SelectionState
import app.model.ServiceConfig
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.models.settings.a_2
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import consent4.ServiceRegistry
import consent4.ToggleService
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The second layer's switches: a category's switch moves its services, a service's switch moves
 * only itself, and the snapshot the save reports holds each service's choice.
 */
class ServiceRegistryTest {

    @Test
    fun categorySwitchMovesItsServicesAndServiceSwitchOnlyItself() {
        val a = ServiceConfig(id = "a", dpsDisabledSlugs = "ads", status = SelectionState(emptyList(), true))
        val b = ServiceConfig(id = "b", dpsDisabledSlugs = "ads", status = SelectionState(emptyList(), true))
        val registry = ServiceRegistry()
        val category = registry.getOrCreateFromSettings(
            a_2(CategoryConsent(UsercentricsCategory("ads", "Ads"), true, listOf(a, b)), null, null)
        ) as ToggleService
        val serviceA = registry.getOrCreateService("a", OptionState(a)) as ToggleService
        // Listeners are attached after the category and the service exist, so the links between
        // them are in place.
        registry.attachListeners()

        serviceA.applyState(false)
        assertEquals(listOf(UserDecision("a", false), UserDecision("b", true)), decisions(registry))
        // Turning only a off leaves b on and the category still on.
        assertEquals(true, category.currentState)

        // Turning the category off sets both of its services off.
        category.applyState(false)
        assertEquals(listOf(UserDecision("a", false), UserDecision("b", false)), decisions(registry))
    }

    /**
     * Sorting by id makes the comparison independent of snapshot order.
     */
    private fun decisions(registry: ServiceRegistry) =
        ServicesIdStrategy.userDecisionsGDPR(registry.getSnapshot()).sortedBy { it.serviceId }
}
