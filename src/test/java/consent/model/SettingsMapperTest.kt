/*
 * Maps a consent history to toggle rows through an empty subclass of SettingsMapper, checking
 * which label each row gets for its action and filter.
 */
package consent.model

import app.model.ConsentAction
import app.model.ScheduledItem
import app.model.SelectionState
import app.model.ServiceFilter
import app.model.ToggleSetting
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsMapperTest {

    /**
     * Every label has distinct text, so each row's name shows which label the mapper chose.
     */
    private val labels = UsercentricsLabels(label_m0 = "granted automatically", label_P = "denied automatically", label_O = "denied", label_l0 = "granted")

    @Test
    fun historyRowsAreLabelledByHowEachConsentWasGiven() {
        val mapper = object : SettingsMapper(UsercentricsSettings(labels = labels)) {}
        val history = listOf(
            ScheduledItem(ConsentAction.INITIAL_PAGE_LOAD, true, ServiceFilter.IMPLICIT, "en", 1_000L),
            ScheduledItem(ConsentAction.NON_EU_REGION, false, ServiceFilter.IMPLICIT, "en", 2_000L),
            ScheduledItem(ConsentAction.DENY_ALL_SERVICES, false, ServiceFilter.EXPLICIT, "en", 3_000L),
            ScheduledItem(ConsentAction.ACCEPT_ALL_SERVICES, true, ServiceFilter.EXPLICIT, "en", 4_000L)
        )

        // One row per history item, in order. Implicit entries get the automatic labels and
        // explicit ones the plain labels. Each row's enabled flag matches the item's status, and
        // the group is enabled because true was passed.
        val rows = mapper.toModel(SelectionState(history, true))

        assertEquals(
            listOf("granted automatically", "denied automatically", "denied", "granted"),
            rows.items.map { (it as ToggleSetting).name }
        )
        assertEquals(listOf(true, false, false, true), rows.items.map { (it as ToggleSetting).enabled })
        assertEquals(true, rows.enabled)
    }
}
