/*
 * Holds a service's consent history entries and its current consent flag.
 */
package app.model

data class SelectionState(
    val entries: List<ScheduledItem>,
    val active: Boolean
)
