package app.util2

/**
 * The list builders the SDK's code calls by this name.
 */
object CollectionUtils {
    @JvmStatic
    fun emptyList(): List<Nothing> = kotlin.collections.emptyList()

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = elements.asList()
}
