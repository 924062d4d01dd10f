/*
 * Wraps a list of nullable values to supply ItemTarget's items property.
 */
package app.model

class ItemListHolder(override val items: List<Any?>) : ItemTarget
