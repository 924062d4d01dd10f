/*
 * Adds promise-style chaining on top of kotlinx Deferred: callbacks for success, failure and
 * completion, transforms that yield new Deferreds, waits on several at once, and factories for
 * ready, failed, delayed or retried results. Callback helpers launch a detached GlobalScope
 * coroutine that awaits the receiver, then return the receiver itself so calls can be chained.
 * Transform helpers return a new Deferred from GlobalScope.async, so a failure of the receiver or
 * the block reaches whoever awaits that result. Ui variants run on Dispatchers.Main.
 */
package com.sellerex.id.scid_plugin

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

fun <T> Deferred<T>.success(block: (T) -> Unit): Deferred<T> {
    // The coroutine is never joined or cancelled, and any exception from await or from block
    // itself is swallowed, so a throwing block goes unnoticed.
    GlobalScope.launch {
        try {
            block(await())
        } catch (e: Exception) {
            // ignore
        }
    }
    return this
}

fun <T> Deferred<T>.successUi(block: (T) -> Unit): Deferred<T> {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            block(await())
        } catch (e: Exception) {
            // ignore
        }
    }
    return this
}

fun <T> Deferred<T>.fail(block: (Exception) -> Unit): Deferred<T> {
    GlobalScope.launch {
        try {
            await()
        } catch (e: Exception) {
            // A cancelled receiver also lands here, since CancellationException is an Exception;
            // onCancel depends on that.
            block(e)
        }
    }
    return this
}

fun <T> Deferred<T>.failUi(block: (Exception) -> Unit): Deferred<T> {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            await()
        } catch (e: Exception) {
            block(e)
        }
    }
    return this
}

inline fun <T> Deferred<T>.always(crossinline block: () -> Unit): Deferred<T> {
    GlobalScope.launch {
        try {
            await()
        } catch (e: Exception) {
            // ignore
        } finally {
            // Runs after success or failure alike; a throw from block escapes only into the
            // detached coroutine.
            block()
        }
    }
    return this
}

inline fun <T> Deferred<T>.alwaysUi(crossinline block: () -> Unit): Deferred<T> {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            await()
        } catch (e: Exception) {
            // ignore
        } finally {
            block()
        }
    }
    return this
}

inline fun <T> Deferred<T>.onCancel(crossinline block: (CancellationException) -> Unit): Deferred<T> {
    return this.fail { e ->
        if (e is CancellationException) block(e)
    }
}

fun <T, R> Deferred<T>.then(block: (T) -> R): Deferred<R> {
    // If await throws, block is skipped and the returned Deferred fails with the same exception,
    // so a chain of then calls stops at the first failure.
    return GlobalScope.async(Dispatchers.Default) {
        block(await())
    }
}

fun <T, R> Deferred<T>.thenUi(block: (T) -> R): Deferred<R> {
    return GlobalScope.async(Dispatchers.Main) {
        block(await())
    }
}

fun <T, R> Deferred<T>.thenAsync(block: (T) -> Deferred<R>): Deferred<R> {
    return GlobalScope.async(Dispatchers.Default) {
        // Awaiting the inner Deferred flattens the result to Deferred<R> instead of
        // Deferred<Deferred<R>>.
        block(await()).await()
    }
}

fun <T, R> Deferred<T>.thenAsyncUi(block: (T) -> Deferred<R>): Deferred<R> {
    return GlobalScope.async(Dispatchers.Main) {
        block(await()).await()
    }
}

fun <V> Deferred<V>.mapFail(transform: (Exception) -> V): Deferred<V> {
    return GlobalScope.async(Dispatchers.Default) {
        try {
            await()
        } catch (e: Exception) {
            // Turns any failure, cancellation included, into a value; if transform throws, the new
            // Deferred fails instead.
            transform(e)
        }
    }
}

fun <V> Deferred<V>.thenFail(transform: (Exception) -> Exception): Deferred<V> {
    return GlobalScope.async(Dispatchers.Default) {
        try {
            await()
        } catch (e: Exception) {
            // Only the exception is replaced; a successful value passes through unchanged.
            throw transform(e)
        }
    }
}

fun <C, V> Deferred<V>.failUiWith(target: C, block: (C, Exception) -> Unit): Deferred<V> {
    // The weak reference lets target be collected while waiting; once it is gone, block is skipped
    // silently.
    val ref = WeakReference(target)
    return failUi { e -> ref.get()?.let { block(it, e) } }
}

fun <C, V> Deferred<V>.successUiWith(target: C, block: (C, V) -> Unit): Deferred<V> {
    val ref = WeakReference(target)
    return successUi { v -> ref.get()?.let { block(it, v) } }
}

fun <C, V> Deferred<V>.subscribeUiWith(
    target: C,
    onSuccess: ((V) -> Unit)? = null,
    onFail: ((Exception) -> Unit)? = null,
    onDone: (() -> Unit)? = null
): Deferred<V> {
    val ref = WeakReference(target)
    GlobalScope.launch(Dispatchers.Main) {
        try {
            try {
                val value = await()
                // Here target only gates the callbacks and is not passed to them; each of the
                // three reads the reference separately, so later callbacks are skipped if target
                // is collected in between.
                ref.get()?.let { onSuccess?.invoke(value) }
            } catch (e: Exception) {
                ref.get()?.let { onFail?.invoke(e) }
            }
        } finally {
            ref.get()?.let { onDone?.invoke() }
        }
    }
    return this
}

fun <V> Deferred<V>.nullAfter(timeout: Long): Deferred<V?> {
    return GlobalScope.async(Dispatchers.Default) {
        // Yields null after timeout ms, and also when the receiver succeeds with null, so the two
        // cannot be told apart.
        withTimeoutOrNull(timeout) { await() }
    }
}

fun <T> Deferred<T>.subscribe(
    success: (T) -> Unit,
    fail: (Exception) -> Unit,
    done: (() -> Unit)? = null
) {
    GlobalScope.launch {
        try {
            try {
                success(await())
            } catch (e: Exception) {
                // Also catches an exception thrown by success, so fail can run after success did.
                fail(e)
            }
        } finally {
            done?.invoke()
        }
    }
}

fun <T> all(vararg promises: Deferred<T>): Deferred<List<T>> =
    GlobalScope.async {
        ArrayList<T>(promises.size).apply {
            for (p in promises) {
                // Inputs already run concurrently, so this waits about as long as the slowest;
                // awaiting in order means a failure surfaces only once all earlier ones finish,
                // and the rest are not cancelled.
                add(p.await())
            }
        }
    }

fun <T> all(promises: Collection<Deferred<T>>): Deferred<List<T>> =
    GlobalScope.async {
        promises.map { it.await() }
    }

fun <T1, T2> both(promise1: Deferred<T1>, promise2: Deferred<T2>):
        Deferred<Pair<T1, T2>> =
    GlobalScope.async {
        // If promise1 fails, promise2 is never awaited.
        val p1 = promise1.await()
        val p2 = promise2.await()
        p1 to p2
    }

fun <T> task(block: () -> T): Deferred<T> {
    return GlobalScope.async { block() }
}

fun ofDelay(timeout: Long): Deferred<Unit> = GlobalScope.async {
    delay(timeout)
}

fun <T> Deferred<T>.getValue(): T? =
    if (isCompleted) runBlocking {
        try {
            await()
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

fun <T> ofSuccess(value: T): Deferred<T> = CompletableDeferred(value)

fun <T> ofFail(e: Exception): Deferred<T> {
    val defer = CompletableDeferred<T>()
    defer.completeExceptionally(e)
    return defer
}

fun <T> withRetries(
    attempt: (Exception?) -> Deferred<T>?,
    maxRetries: Int = 10,
    baseDelayMs: Long = 100L,
    jitterMs: Long = 1000L,
    maxDelayMs: Long = 10 * 1000L
): Deferred<T> {
    return GlobalScope.async {
        var lastException: Exception? = null

        for (i in 0 until maxRetries) {
            if (i > 0) {
                // With defaults, retry 3 waits 100*3*3 = 900 ms plus 0–1000 ms jitter; the 10 s
                // cap is first hit at i = 10.
                val backoff = (baseDelayMs * i * i).coerceAtMost(maxDelayMs)
                val jitter = (jitterMs * Math.random()).toLong()
                delay(backoff + jitter)
            }

            // attempt gets null on the first try and the previous failure afterwards; returning
            // null ends retrying by rethrowing that failure.
            val promise = attempt(lastException) ?: throw (lastException ?: Exception("attempt returned null"))
            try {
                return@async promise.await()
            } catch (e: Exception) {
                lastException = e
            }
        }
        // With maxRetries of 0 or less the loop never runs, so attempt is never called and this
        // throws.
        throw lastException ?: Exception("max retries")
    }
}

fun <T> deferred() : CompletableDeferred<T> {
    return CompletableDeferred<T>()
}

/**
 * Fail the deferred with the given exception.
 */
fun <V> CompletableDeferred<V>.reject(exception: Exception) {
    completeExceptionally(exception)
}

/**
 * Resolve the deferred with value.
 */
fun <V> CompletableDeferred<V>.resolve(value: V) {
    // If the deferred is already completed, complete returns false and this call has no effect.
    complete(value)
}
