package consent.adtech2

import app.consent4.ConsentGroup

/**
 * Lists are untyped, so the compiler checks no element types.
 */
interface SyncStore {
    fun listItems(): List<*>

    fun save(items: List<Int>)

    suspend fun fetchAll(itemIds: List<*>)

    fun removeAll(itemIds: List<*>): Boolean

    fun reset()

    fun acceptAll()

    fun denyAll()

    fun getKey(): String

    fun deleteItem(itemId: String)

    fun getState(): ConsentGroup
}
