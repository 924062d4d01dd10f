package app.util2

/**
 * The list helpers the SDK's code calls by this name.
 */
object ListUtils {
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String): String = items.joinToString(separator)

    @JvmStatic
    fun <T> mutableCopy(items: Collection<T>): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun <T> immutableCopy(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()
}
