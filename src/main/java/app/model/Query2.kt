/*
 * A section of a layer: an optional title over its cards, and an optional note (a title and its
 * text) below them.
 */
package app.model

data class Query2(
    val title: String?,
    val items: List<Any>,
    val extra: KeyValue? = null
)
