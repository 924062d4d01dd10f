/*
 * Takes a ServiceConfig's language as its key, and can be passed as a plain function value.
 */
package app.model

/** Key selector used by [distinctByKey]. */
object ItemKeyExtractor : (ServiceConfig) -> String {
    fun extractKey(item: ServiceConfig): String = item.language
    override fun invoke(item: ServiceConfig): String = extractKey(item)
}
