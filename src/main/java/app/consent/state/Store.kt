/*
 * Consent settings store: loads asynchronously, exposes state and readiness flags, and replaces or
 * clears state.
 */
package app.consent.state

import app.model.ConsentSettings2

interface Store {
    fun clear()

    fun getFlag(): Boolean?

    fun getItems(): List<*>

    var state: ConsentSettings2

    fun isEnabled(): Boolean

    fun isLoaded(): Boolean

    fun isReady(): Boolean

    suspend fun load(first: String, second: String, third: String, fourth: String): Result<Unit>
}
