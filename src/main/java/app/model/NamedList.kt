/*
 * A titled list of texts, such as the lines that describe one piece of stored data.
 */
package app.model

data class NamedList(
    val name: String,
    val items: List<String>
)
