/*
 * What a layer's tab shows: its list of items.
 */
package app.model

interface ItemTarget {
    val items: List<Any?>
}
