/*
 * Pairs two lists whose elements may be anything, null included, into one value compared by
 * content.
 */
package app.data

data class ListPair(
    val first: List<Any?>,
    val second: List<Any?>
)
