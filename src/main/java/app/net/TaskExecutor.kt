/*
 * Runs fire-and-forget Runnables and Callables on one lazily created, process-wide scheduled
 * thread pool, and reports failures through a small callback interface. executeAndLogError and
 * executeWithLogging wrap a task in a callback that logs through Logger. executeWithCallback hands
 * the task to the pool inside runSafely, so a failure when the task is handed over and a failure
 * while it runs both reach the same callback. getExecutor and shutdownExecutor share the executor
 * field under the object's lock: shutdown clears it, and the next getExecutor builds a fresh pool
 * sized from poolSize. Fallback tags and messages are assembled character by character at runtime.
 */
package app.net

import app.session2.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskExecutor {
    private var executor: ExecutorService? = null
    /**
     * Read only when a new pool is created. A setPoolSize call therefore affects only the next
     * creation, for example after shutdownExecutor, and never resizes a running pool.
     */
    private var poolSize: Int = NetConfig.threadPoolSize

    @JvmStatic
    fun executeAndLogError(tag: String?, task: Runnable?) {
        // Passes false, so failures of the task are logged through Logger.warn, not Logger.error.
        executeWithLogging(false, tag, task)
    }

    @JvmStatic
    fun executeWithLogging(isError: Boolean, tag: String?, task: Runnable?) {
        // Fallback tag when none is given
        val finalTag = tag ?: run {
            // Runs only when tag is null. Each character is XOR-derived from one set earlier, so
            // the order of these assignments cannot change.
            val cs = CharArray(19)
            cs[1] = (0x6990 xor 0x69ff).toChar()
            cs[15] = (cs[1].code xor 6).toChar()
            cs[7] = (cs[15].code xor 7).toChar()
            cs[3] = (cs[1].code xor 0x1d).toChar()
            cs[12] = (cs[15].code xor 0x1b).toChar()
            cs[2] = (cs[7].code xor 0x1b).toChar()
            cs[18] = (cs[15].code xor 0xd).toChar()
            cs[5] = (cs[15].code xor 0xc).toChar()
            cs[14] = (cs[5].code xor 0x13).toChar()
            cs[11] = (cs[14].code xor 6).toChar()
            cs[10] = (cs[3].code xor 0x52).toChar()
            cs[0] = (cs[11].code xor 0x23).toChar()
            cs[13] = (cs[5].code xor 0xa).toChar()
            cs[9] = (cs[3].code xor 6).toChar()
            cs[16] = (cs[1].code xor 0xb).toChar()
            cs[4] = (cs[5].code xor 6).toChar()
            cs[6] = (cs[18].code xor 0x44).toChar()
            cs[8] = (cs[13].code xor 0).toChar()
            cs[17] = (cs[16].code xor 1).toChar()
            String(cs).intern()
        }
        // The lambda captures isError and finalTag. A rejected submission and an exception thrown
        // while the task runs are therefore logged at the same level under the same tag.
        executeWithCallback(task, ErrorCallback { t -> logError(isError, finalTag, t) })
    }

    @JvmStatic
    fun logError(isError: Boolean, tag: String, t: Throwable?) {
        // Fallback message when the throwable has none
        val message = t?.localizedMessage ?: run {
            // Built only when t is null or has no localized message, in the same chained way, so
            // the order of assignments matters here too.
            val cs = CharArray(20)
            cs[5] = (0x2390 xor 0x23e3).toChar()
            cs[8] = (cs[5].code xor 0x14).toChar()
            cs[2] = (cs[8].code xor 0x47).toChar()
            cs[10] = (cs[8].code xor 0x47).toChar()
            cs[1] = (cs[10].code xor 0x4f).toChar()
            cs[17] = (cs[10].code xor 0x45).toChar()
            cs[3] = (cs[17].code xor 8).toChar()
            cs[13] = (cs[17].code xor 0xa).toChar()
            cs[6] = (cs[13].code xor 0x1c).toChar()
            cs[11] = (cs[10].code xor 0x50).toChar()
            cs[12] = (cs[2].code xor 0x52).toChar()
            cs[18] = (cs[6].code xor 0x17).toChar()
            cs[9] = (cs[12].code xor 0x17).toChar()
            cs[0] = (cs[11].code xor 0x3e).toChar()
            cs[19] = (cs[11].code xor 0x5e).toChar()
            cs[15] = (cs[8].code xor 0xe).toChar()
            cs[16] = (cs[5].code xor 0x17).toChar()
            cs[7] = (cs[3].code xor 0xc).toChar()
            cs[14] = (cs[5].code xor 5).toChar()
            cs[4] = (cs[14].code xor 0x13).toChar()
            String(cs).intern()
        }

        // The throwable, possibly null, is passed through along with the message; isError alone
        // picks the level.
        if (isError) Logger.error(tag, message, t)
        else Logger.warn(tag, message, t)
    }

    @JvmStatic
    fun executeWithCallback(task: Runnable?, callback: ErrorCallback?) {
        // If no pool can be created, the task is dropped: it never runs and the callback is never
        // invoked.
        val exec = getExecutor() ?: return
        try {
            // Wrapping the task in runSafely sends its exceptions to the callback on the worker
            // thread instead of letting them escape into the pool.
            exec.execute { runSafely(task, callback) }
        } catch (e: Exception) {
            // execute can throw, for example RejectedExecutionException from a pool that was shut
            // down after exec was fetched. In that case the callback runs on the calling thread.
            callback?.onError(e)
        }
    }

    @JvmStatic
    fun runSafely(task: Runnable?, callback: ErrorCallback?) {
        // A null task does nothing, and the callback is not called.
        if (task != null) {
            try {
                task.run()
            } catch (t: Throwable) {
                // Catching Throwable includes Errors, so nothing leaves this method. With a null
                // callback the failure is lost.
                callback?.onError(t)
            }
        }
    }

    @JvmStatic
    fun <T> submitTask(task: Callable<T>): Future<T>? {
        // Returns null both when no pool exists and when submit throws. Exceptions thrown by the
        // Callable itself are not caught here; they surface from Future.get wrapped in
        // ExecutionException.
        var future: Future<T>? = null
        try {
            future = getExecutor()?.submit(task)
        } catch (e: Exception) {
            // This fallback is built only when the exception carries no message.
            val message = e.message ?: run {
                val cs = CharArray(21)
                cs[0] = (0xffffce19 xor 0xffffce5f).toInt().toChar()
                cs[10] = (cs[0].code xor 0x35).toChar()
                cs[7] = (cs[0].code xor 0x32).toChar()
                cs[1] = (cs[10].code xor 0x12).toChar()
                cs[2] = (cs[10].code xor 0x1a).toChar()
                cs[20] = (cs[2].code xor 2).toChar()
                cs[11] = (cs[0].code xor 0x33).toChar()
                cs[13] = (cs[2].code xor 4).toChar()
                cs[12] = (cs[10].code xor 0x11).toChar()
                cs[8] = (cs[7].code xor 0x1b).toChar()
                cs[18] = (cs[0].code xor 0x27).toChar()
                cs[5] = (cs[2].code xor 0xd).toChar()
                cs[4] = (cs[20].code xor 0xe).toChar()
                cs[14] = (cs[18].code xor 8).toChar()
                cs[16] = (cs[18].code xor 0x41).toChar()
                cs[3] = (cs[4].code xor 9).toChar()
                cs[17] = (cs[10].code xor 7).toChar()
                cs[15] = (cs[13].code xor 0x19).toChar()
                cs[9] = (cs[18].code xor 0x41).toChar()
                cs[19] = (cs[18].code xor 0x12).toChar()
                cs[6] = (cs[19].code xor 0x53).toChar()
                String(cs).intern()
            }
            // Unlike the message, the tag is rebuilt on every failure.
            val tag = run {
                val cs = CharArray(8)
                cs[7] = (0xffffbbc1 xor 0xffffbbb3).toInt().toChar()
                cs[2] = (cs[7].code xor 0x17).toChar()
                cs[4] = (cs[7].code xor 7).toChar()
                cs[6] = (cs[2].code xor 0xa).toChar()
                cs[3] = (cs[2].code xor 6).toChar()
                cs[0] = (cs[2].code xor 0x20).toChar()
                cs[5] = (cs[0].code xor 0x31).toChar()
                cs[1] = (cs[3].code xor 0x1b).toChar()
                String(cs).intern()
            }
            Logger.warn(tag, message, *arrayOfNulls<Any>(0))
        }
        return future
    }

    @JvmStatic
    @Synchronized
    fun getExecutor(): ExecutorService? {
        // The @Synchronized lock makes this check-then-create run once for each null state, so
        // concurrent first callers share one pool.
        if (executor == null) {
            try {
                // A pool of poolSize core threads. newScheduledThreadPool throws
                // IllegalArgumentException for a negative size, which the catch below handles.
                executor = Executors.newScheduledThreadPool(poolSize)
            } catch (e: Exception) {
                // On failure, executor stays null, so this call returns null and the next call
                // retries the creation.
                val tag = run {
                    val cs = CharArray(8)
                    cs[4] = (0x6dd xor 0x6a8).toChar()
                    cs[2] = (cs[4].code xor 0x10).toChar()
                    cs[1] = (cs[4].code xor 0xd).toChar()
                    cs[3] = (cs[1].code xor 0x1b).toChar()
                    cs[0] = (cs[2].code xor 0x20).toChar()
                    cs[6] = (cs[0].code xor 0x2a).toChar()
                    cs[5] = (cs[2].code xor 0x11).toChar()
                    cs[7] = (cs[0].code xor 0x37).toChar()
                    String(cs).intern()
                }
                val message = e.message ?: run {
                    val cs = CharArray(28)
                    cs[6] = (0x71c2 xor 0x71e2).toChar()
                    cs[7] = (cs[6].code xor 0x54).toChar()
                    cs[9] = (cs[7].code xor 0x54).toChar()
                    cs[17] = (cs[7].code xor 0).toChar()
                    cs[0] = (cs[6].code xor 0x66).toChar()
                    cs[16] = (cs[7].code xor 0x54).toChar()
                    cs[4] = (cs[6].code xor 0x45).toChar()
                    cs[19] = (cs[6].code xor 0x52).toChar()
                    cs[18] = (cs[7].code xor 0x1c).toChar()
                    cs[14] = (cs[7].code xor 0).toChar()
                    cs[20] = (cs[16].code xor 0x45).toChar()
                    cs[13] = (cs[6].code xor 0x41).toChar()
                    cs[1] = (cs[13].code xor 0).toChar()
                    cs[2] = (cs[14].code xor 0x1d).toChar()
                    cs[15] = (cs[19].code xor 0x17).toChar()
                    cs[11] = (cs[2].code xor 0x1b).toChar()
                    cs[10] = (cs[20].code xor 6).toChar()
                    cs[3] = (cs[15].code xor 9).toChar()
                    cs[12] = (cs[2].code xor 0xc).toChar()
                    cs[27] = (cs[14].code xor 0x18).toChar()
                    cs[24] = (cs[14].code xor 4).toChar()
                    cs[25] = (cs[16].code xor 0x4f).toChar()
                    cs[22] = (cs[15].code xor 1).toChar()
                    cs[23] = (cs[14].code xor 0x54).toChar()
                    cs[8] = (cs[4].code xor 0xa).toChar()
                    cs[26] = (cs[19].code xor 0x1d).toChar()
                    cs[5] = (cs[10].code xor 7).toChar()
                    cs[21] = (cs[15].code xor 4).toChar()
                    String(cs).intern()
                }
                Logger.warn(tag, message)
            }
        }
        return executor
    }

    @JvmStatic
    fun setPoolSize(size: Int) {
        // Values below 2 are ignored without notice. For example, setPoolSize(1) keeps the old
        // size, while setPoolSize(8) stores 8 for the next pool.
        if (size >= 2) poolSize = size
    }

    @JvmStatic
    @Synchronized
    fun shutdownExecutor(): ExecutorService? {
        // The old pool is returned so callers can still act on it, for example with
        // awaitTermination. shutdown lets queued tasks finish but rejects new ones.
        val old = executor
        old?.let {
            try {
                it.shutdown()
            } catch (e: Exception) {
                val message = e.message ?: run {
                    val cs = CharArray(18)
                    cs[2] = (0xffff9fde xor 0xffff9fb7).toInt().toChar()
                    cs[12] = (cs[2].code xor 0x1c).toChar()
                    cs[3] = (cs[12].code xor 0x19).toChar()
                    cs[10] = (cs[3].code xor 0x1f).toChar()
                    cs[15] = (cs[12].code xor 0x1a).toChar()
                    cs[16] = (cs[2].code xor 0x1e).toChar()
                    cs[1] = (cs[10].code xor 0x12).toChar()
                    cs[6] = (cs[12].code xor 0x55).toChar()
                    cs[14] = (cs[1].code xor 5).toChar()
                    cs[8] = (cs[15].code xor 0).toChar()
                    cs[4] = (cs[16].code xor 0x12).toChar()
                    cs[17] = (cs[10].code xor 0x1d).toChar()
                    cs[13] = (cs[2].code xor 0x1d).toChar()
                    cs[11] = (cs[3].code xor 4).toChar()
                    cs[7] = (cs[3].code xor 0x18).toChar()
                    cs[0] = (cs[7].code xor 0x32).toChar()
                    cs[9] = (cs[2].code xor 0x49).toChar()
                    cs[5] = (cs[6].code xor 0x44).toChar()
                    String(cs).intern()
                }
                val tag = run {
                    val cs = CharArray(8)
                    cs[2] = (0x4fa0 xor 0x4fc5).toChar()
                    cs[1] = (cs[2].code xor 0x1d).toChar()
                    cs[7] = (cs[1].code xor 0xa).toChar()
                    cs[0] = (cs[2].code xor 0x20).toChar()
                    cs[5] = (cs[1].code xor 0xc).toChar()
                    cs[6] = (cs[0].code xor 0x2a).toChar()
                    cs[4] = (cs[1].code xor 0xd).toChar()
                    cs[3] = (cs[6].code xor 0xc).toChar()
                    String(cs).intern()
                }
                Logger.warn(tag, message, *arrayOfNulls<Any>(0))
            }
            // Runs even when shutdown threw, so the next getExecutor always builds a new pool.
            executor = null
        }
        // Null when no pool existed.
        return old
    }

    /**
     * Being a fun interface lets Kotlin lambdas convert directly, as in executeWithLogging. The
     * parameter is nullable, but every call shown here passes a non-null throwable.
     */
    fun interface ErrorCallback {
        fun onError(t: Throwable?)
    }
}
