package app.prefs

import app.convert.KeyValueStore

object StoreFactory {
    /**
     * Adapt a [KeyValueStorage] to the [KeyValueStore] interface.
     */
    fun create(store: KeyValueStorage): KeyValueStore {
        // Each call wraps the given storage in a new adapter; nothing is cached.
        return StoreAdapter(store)
    }
}
