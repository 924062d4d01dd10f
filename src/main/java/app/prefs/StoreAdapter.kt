/*
 * Forwards each KeyValueStore call to the wrapped KeyValueStorage, mapping put onto putString
 * without caching or transforming values.
 */
package app.prefs

import app.convert.KeyValueStore

// Bridge from KeyValueStorage to the `app.convert.KeyValueStore` interface.
class StoreAdapter(val store: KeyValueStorage): KeyValueStore {
    override fun getString(key: String, defValue: String?) = store.getString(key, defValue)
    override fun put(key: String, value: String) = store.putString(key, value)
    override fun remove(key: String) = store.remove(key)
}
