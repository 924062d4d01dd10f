package app.util4

/** Adds item unless the list holds it already; true when it was added. */
fun <T> MutableList<T>.addIfAbsent(item: T): Boolean = if (contains(item)) false else add(item)
