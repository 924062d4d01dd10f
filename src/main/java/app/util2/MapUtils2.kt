package app.util2

/**
 * The map builders the SDK's code calls by this name.
 */
object MapUtils2 {
    @JvmStatic
    fun <K, V> mergeMaps(first: Map<out K, V>, second: Map<out K, V>): Map<K, V> = first + second

    @JvmStatic
    fun <K, V> ofPairs(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
