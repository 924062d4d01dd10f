/*
 * Groups two optional labels, an active flag defaulting to false, and untyped item and note lists.
 */
package app.model

class ConsentLinks(
    val primaryLink: Label? = null,
    val secondaryLink: Label? = null,
    val active: Boolean = false,
    val items: List<Any>,
    val notes: List<Any>,
)
