/*
 * A button of a layer: its label, what it does, and its accessibility text.
 */
package app.model

data class ConsentEvent(
    val name: String,
    val settings: ConsentSettings3,
    val details: String?
)
