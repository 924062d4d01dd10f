package app.util2

/**
 * Hands out the given iterator's elements, and nothing else of it.
 */
class IteratorWrapper<T>(private val iterator: Iterator<T>) : Iterator<T> {
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): T = iterator.next()
}
