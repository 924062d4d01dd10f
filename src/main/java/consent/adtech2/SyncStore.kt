package consent.adtech2

import app.consent4.ConsentGroup

/**
 * Lists are untyped, so the compiler checks no element types.
 */
interface SyncStore {
    fun listItems(): List<*>

    fun addItems(items: List<*>)

    suspend fun fetchAll(itemIds: List<*>)

    fun removeAll(itemIds: List<*>): Boolean

    fun close()

    fun clear()

    fun flush()

    fun getKey(): String

    fun deleteItem(itemId: String)

    fun getState(): ConsentGroup
}
