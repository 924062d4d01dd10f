/*
 * Pairs a name and string value with an on/off flag, compared by content.
 */
package app.model

data class ToggleSetting(
    val enabled: Boolean,
    val name: String,
    val value: String
)
