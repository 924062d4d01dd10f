/*
 * A section of a layer: an optional title over its cards.
 */
package app.model

data class Query2(
    val title: String?,
    val items: List<Any>
)
