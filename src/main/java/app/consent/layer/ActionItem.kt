/*
 * Holds a label, description and action text with a click callback.
 */
package app.consent.layer

internal class ActionItem(
    val label: String,
    val description: String,
    val actionText: String,
    val onClick: () -> Unit
) : SectionItems()
