/*
 * Wraps an iterator factory so each iteration calls it for a fresh iterator.
 */
package app.util2

class LazyIterable<T>(@JvmField val f: () -> Iterator<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = IteratorWrapper(f())
}
