package consent.model

import app.model.ConsentEvent

class ServiceBundle(
    val firstService: ConsentEvent? = null,
    val secondService: ConsentEvent? = null,
    val thirdService: ConsentEvent? = null,
    val fourthService: ConsentEvent? = null,
    val fifthService: ConsentEvent? = null
) {
    /**
     * Four groups in fixed order: second with first, then fourth, third and fifth alone. Groups
     * with no event are dropped, so the result can be empty.
     */
    fun buildPrimaryList(): List<List<ConsentEvent>> {
        return listOfNotNull(
            toServiceList(secondService, firstService),
            toServiceList(fourthService),
            toServiceList(thirdService),
            toServiceList(fifthService)
        )
    }

    /**
     * A single group, fifth down to first, or an empty list when all five are null.
     */
    fun buildSecondaryList(): List<List<ConsentEvent>> {
        return listOfNotNull(
            toServiceList(fifthService, fourthService, thirdService, secondService, firstService)
        )
    }

    // Copies the non-null events; null when none are left.
    fun toServiceList(vararg events: ConsentEvent?): List<ConsentEvent>? {
        return events.filterNotNull()
            .map { event ->
                ConsentEvent(event.name, event.settings, event.details)
            }
            .takeIf { it.isNotEmpty() }
    }
}
