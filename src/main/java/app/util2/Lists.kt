package app.util2

/**
 * The list builders the SDK's code calls by this name.
 */
object Lists {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    @JvmStatic
    fun <T> mutableOf(vararg elements: T): MutableList<T> = elements.toMutableList()
}
