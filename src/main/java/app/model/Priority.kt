/*
 * The banner's font: its family name (empty for the system font) and its base size in sp.
 */
package app.model

data class Priority(
    val family: String,
    val size: Int
)
