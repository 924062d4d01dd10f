package consent.model

import app.model.ConsentEvent

class ServiceBundle(
    val acceptAllButton: ConsentEvent? = null,
    val denyAllButton: ConsentEvent? = null,
    val saveButton: ConsentEvent? = null,
    val manageSettingsButton: ConsentEvent? = null,
    val okButton: ConsentEvent? = null
) {
    /**
     * Four groups in fixed order: deny-all with accept-all, then manage-settings, save and ok
     * alone. Groups with no event are dropped, so the result can be empty.
     */
    fun buildPrimaryList(): List<List<ConsentEvent>> {
        return listOfNotNull(
            toServiceList(denyAllButton, acceptAllButton),
            toServiceList(manageSettingsButton),
            toServiceList(saveButton),
            toServiceList(okButton)
        )
    }

    /**
     * A single group, ok down to accept-all, or an empty list when all five are null.
     */
    fun buildSecondaryList(): List<List<ConsentEvent>> {
        return listOfNotNull(
            toServiceList(okButton, manageSettingsButton, saveButton, denyAllButton, acceptAllButton)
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
