/*
 * Deduplicates ServiceConfig lists by language and merges two lists by id, with overrides
 * winning conflicts.
 */
package app.model

fun List<ServiceConfig>.distinctByKey(): List<ServiceConfig> = distinctBy(ItemKeyExtractor)

/** Items of [overrides] replace items of [base] that have the same id. */
fun mergeByKey(base: List<ServiceConfig>, overrides: List<ServiceConfig>): List<ServiceConfig> {
    // On duplicate base descriptions the last item wins, but it stays at the first one's position
    // in the insertion-ordered map.
    val map = base.associateBy { it.id }.toMutableMap()
    // Matching descriptions are replaced in place; new ones are appended after the base entries.
    for (item in overrides) map[item.id] = item
    return map.values.toList()
}
