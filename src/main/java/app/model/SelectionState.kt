/*
 * Holds an untyped list of entries and one checked flag.
 */
package app.model

data class SelectionState(
    val entries: List<Any>,
    val checked: Boolean
)
