package app.convert

/**
 * A string store by key, as the TCF code writes its values.
 */
interface KeyValueStore {
    fun getString(key: String, defValue: String?): String?
    fun put(key: String, value: String)
    fun remove(key: String)
}
