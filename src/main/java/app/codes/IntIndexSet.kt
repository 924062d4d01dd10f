/*
 * Holds integer members and a cached max that every add or remove recomputes from them. Iteration
 * and forEachMember walk the indices 1 to max and report whether each one is a member.
 */
package app.codes



class IntIndexSet: Iterable<Pair<Int, Boolean>> {
    var start: Int = 0
    private var max: Int = 0
    fun clear() {
        members.clear()
        max = 0
    }

    val maxIndex: Int get() = max
    private val members = LinkedHashSet<Int>()
    /**
     * Passes contained before the index, the reverse of the iterator's pairs; with max 0 the range
     * is empty.
     */
    fun forEachMember(fn: (contained: Boolean, i: Int) -> Unit) {
        for (i in 1..max) {
            fn(contains(i), i)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntIndexSet) return false

        if (members != other.members) {
            return false
        }
        if (max != other.max) return false
        return start == other.start
    }

    operator fun contains(item: Int): Boolean {
        return members.contains(item)
    }

    fun add(item: Int) {
        addAll(listOf(item))
    }

    fun addAll(intArray: List<Int>) {
        members.addAll(intArray)
        start = 0
        // A null from maxOrNull becomes 0, so iteration then yields nothing.
        max = members.maxOrNull() ?: 0
        start = 0
    }

    // Yields (index, contained) for every index from 1 up to max.
    override fun iterator(): Iterator<Pair<Int, Boolean>> {
        return object : Iterator<Pair<Int, Boolean>> {
            private var index = 1
            /**
             * index++ returns the old index, so index - 1 names it: at 1 it yields (1,
             * contains(1)) and then moves to 2.
             */
            override fun next(): Pair<Int, Boolean> = index++ to contains(index - 1)
            override fun hasNext(): Boolean = index <= max
        }
    }

    fun remove(item: Int) {
        removeAll(listOf(item))
    }

    fun removeAll(intArray: List<Int>) {
        members.removeAll(intArray.toSet())
        start = 0
        max = members.maxOrNull() ?: 0
    }
}
