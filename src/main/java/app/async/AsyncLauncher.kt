package app.async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * AsyncLauncher — high-level coroutine launching helper.
 * Wraps raw scope creation into typed launchers:
 *  - launchCollect: returns a ResultCallback with wrapped result
 *  - launchAction:  fire-and-forget side-effect
 *  - launchTimed:   launch with timeout, returns a ResultCallback
 */
class AsyncLauncher(
    primaryEntry: CoroutineDispatcher,
    secondaryEntry: CoroutineDispatcher
) {
    /**
     * Each limitedParallelism(1) view runs at most one task at a time, so tasks sent through the
     * same launcher on one side never overlap.
     */
    private val primary = primaryEntry.limitedParallelism(1)
    private val secondary = secondaryEntry.limitedParallelism(1)

    fun launchCollect(
        task: suspend ScopeHolder.() -> Any?
    ): ResultCallback {
        val callback = ResultCallback()
        val scope = ScopeFactory.createScope(secondary)
        scope.launch {
            runAndComplete(task, callback)
        }
        return callback
    }

    fun launchAction(action: () -> Unit) {
        // Actions run on the primary side and return nothing to the caller.
        val scope = ScopeFactory.createScope(primary)
        scope.launch {
            action()
        }
    }

    /**
     * Launch a timed task with a timeout.
     * Returns a ResultCallback with the wrapped result.
     */
    fun launchTimed(
        timeoutMillis: Long,
        task: suspend ScopeHolder.() -> Any?
    ): ResultCallback {
        val callback = ResultCallback()
        val scope = ScopeFactory.createScope(secondary)
        scope.launch {
            withTimeout(timeoutMillis) {
                // Never resumed: waits until the timeout cancels it, then cancels the task
                suspendCancellableCoroutine<Unit> { cont ->
                    val job = this.launch {
                        runAndComplete(task, callback)
                    }
                    cont.invokeOnCancellation { job.cancel() }
                }
            }
        }
        return callback
    }

    // ── Result re-throw helper ──

    /**
     * Rethrows [AssertionError]; any other throwable is ignored.
     */
    private fun rethrowIfAssertion(t: Throwable?) {
        if (t is AssertionError) throw t
    }

    // ── Internal helpers ──

    private suspend fun runAndComplete(
        task: suspend ScopeHolder.() -> Any?,
        callback: ResultCallback
    ) {
        val result = try {
            // The task's ScopeHolder always uses the single-task secondary view, including when
            // started by launchTimed.
            Result.success(task(ScopeHolder(secondary)))
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // An AssertionError is thrown out of the launched coroutine and leaves the callback
        // uncompleted; every other failure is passed through the callback.
        rethrowIfAssertion(result.exceptionOrNull())
        callback.complete(result)
    }
}
