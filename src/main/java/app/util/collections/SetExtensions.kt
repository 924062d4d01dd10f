package app.util.collections

/**
 * Adds the element when shouldAdd, else removes it; true when the set changed.
 */
fun <T> MutableSet<T>.addOrRemove(element: T, shouldAdd: Boolean): Boolean =
    if (shouldAdd) add(element) else remove(element)
