/*
 * A pair of texts of the settings, such as a title and its description.
 */
package app.model

data class KeyValue(
    val key: String,
    val value: String
)
