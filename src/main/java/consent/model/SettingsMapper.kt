/*
 * Turns a selection state into an item list for display, using the held settings as the source of
 * labels. toModel maps the entries in order into toggles that keep the item's active flag and
 * timestamp text, and it copies the state's own active flag. Each toggle's label comes from
 * resolveLabel.
 */
package consent.model

import app.model.ItemList
import app.model.ScheduledItem
import app.model.SelectionState
import app.model.ServiceFilter
import app.model.ToggleSetting
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

abstract class SettingsMapper(
    val settings: UsercentricsSettings
) {
    /**
     * The cases are checked from the top. Active IMPLICIT, inactive IMPLICIT and inactive EXPLICIT
     * each read a separate text. Active EXPLICIT, and any mode other than these two, fall through
     * to the last text.
     */
    fun resolveLabel(item: ScheduledItem): String {
        return when {
            item.active && item.mode == ServiceFilter.IMPLICIT ->
                settings.t().m0()

            !item.active && item.mode == ServiceFilter.IMPLICIT ->
                settings.t().P()

            !item.active && item.mode == ServiceFilter.EXPLICIT ->
                settings.t().O()

            else ->
                settings.t().l0()
        }
    }

    fun toModel(state: SelectionState): ItemList {
        return ItemList(
            items = state.entries.map { item ->
                ToggleSetting(
                    enabled = item.active,
                    name = resolveLabel(item),
                    value = item.timestampText
                )
            },
            enabled = state.active
        )
    }
}
