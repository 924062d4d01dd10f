package app.prefs

/**
 * A store of string and int values by key; SharedPrefsStore keeps them in SharedPreferences.
 */
interface KeyValueStorage {
    fun getInt(key: String, defValue: Int): Int
    fun putInt(key: String, value: Int)
    fun getString(key: String, defValue: String?): String?
    fun putString(key: String, value: String)
    fun remove(key: String)
    fun contains(key: String): Boolean
    fun flush()
    fun getAllWithPrefix(prefix: String): Map<String, Any?>
    fun putAll(map: Map<String, Any?>)
    fun retainKeys(keys: List<String>)
    fun prune(prefix: String, keep: Set<String>)

    fun removeAll(keys: List<String>) = keys.forEach { remove(it) }
}
