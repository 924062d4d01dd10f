/*
 * Keeps comparable items in a TreeSet, so iteration follows their natural ordering and adding an
 * equal item twice keeps only one.
 */
package app.codes


import java.util.TreeSet

class SortedItems<T : Comparable<T>> {
    @JvmField
    val items: TreeSet<T> = sortedSetOf()

    fun add(item: T) {
        items.add(item)
    }

    operator fun contains(item: T): Boolean {
        return items.contains(item)
    }

    val itemSet: Set<T>
        get() = items

    val first: T
        get() = items.first()
}
