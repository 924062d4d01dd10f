/*
 * The model of a second layer: its header, its buttons and links, and its tabs.
 */
package app.model

data class SheetSection(
    val settings: DisplayItem,
    val privacy: ConsentLinks,
    val data: List<LabeledValue>
)
