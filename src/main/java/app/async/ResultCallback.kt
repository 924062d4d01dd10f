/*
 * Callbacks registered before complete are queued under the lock and run by complete. Callbacks
 * registered after it run at once with the stored result. Callbacks never run while the lock is
 * held.
 */
package app.async

/**
 * The result of a launched task, handed to the callbacks registered before or after it completes.
 */
class ResultCallback {
    private var result: Result<Any?>? = null
    private val successCallbacks = mutableListOf<(Any?) -> Unit>()
    private val failureCallbacks = mutableListOf<(Throwable) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <T> onSuccess(callback: (T) -> Unit): ResultCallback {
        val done = synchronized(this) {
            // With no result yet, the callback is queued and null is returned, so nothing runs
            // here.
            result ?: run { successCallbacks.add { callback(it as T) }; null }
        }
        done?.onSuccess { callback(it as T) }
        return this
    }

    fun onFailure(callback: (Throwable) -> Unit): ResultCallback {
        val done = synchronized(this) {
            result ?: run { failureCallbacks.add(callback); null }
        }
        done?.onFailure(callback)
        return this
    }

    fun complete(result: Result<Any?>) {
        val (successes, failures) = synchronized(this) {
            this.result = result
            // The lists are copied under the lock so the callbacks can run after it is released.
            successCallbacks.toList() to failureCallbacks.toList()
        }
        result.onSuccess { value -> successes.forEach { it(value) } }
        result.onFailure { error -> failures.forEach { it(error) } }
    }
}
