package com.sellerex.id.scid_plugin

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import xf.i_2
import xf.o1_2
import xf.s0_2
import xf.v0_2
import xf.w2_2
import xf.x_2
import xf.z0_2
import xf.z_2

fun <T> s0_2<T>.success(block: (T) -> Unit): s0_2<T> {
    o1_2.a.d {
        try {
            // A failure and any exception thrown by block are both dropped.
            block(await())
        } catch (e: Exception) {
            // ignore
        }
    }
    return this
}

fun <T> s0_2<T>.successUi(block: (T) -> Unit): s0_2<T> {
    o1_2.a.d(z0_2.c()) {
        try {
            block(await())
        } catch (e: Exception) {
            // ignore
        }
    }
    return this
}

fun <T> s0_2<T>.fail(block: (Exception) -> Unit): s0_2<T> {
    o1_2.a.d {
        try {
            await()
        } catch (e: Exception) {
            block(e)
        }
    }
    return this
}

fun <T> s0_2<T>.failUi(block: (Exception) -> Unit): s0_2<T> {
    o1_2.a.d(z0_2.c()) {
        try {
            await()
        } catch (e: Exception) {
            block(e)
        }
    }
    return this
}

inline fun <T> s0_2<T>.always(crossinline block: () -> Unit): s0_2<T> {
    o1_2.a.d {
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

inline fun <T> s0_2<T>.alwaysUi(crossinline block: () -> Unit): s0_2<T> {
    o1_2.a.d(z0_2.c()) {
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

inline fun <T> s0_2<T>.onCancel(crossinline block: (CancellationException) -> Unit): s0_2<T> {
    // Only cancellation failures reach block; other failures are ignored.
    return this.fail { e ->
        if (e is CancellationException) block(e)
    }
}

fun <T, R> s0_2<T>.then(block: (T) -> R): s0_2<R> {
    return o1_2.a.b(z0_2.d()) {
        block(await())
    }
}

fun <T, R> s0_2<T>.thenUi(block: (T) -> R): s0_2<R> {
    return o1_2.a.b(z0_2.c()) {
        block(await())
    }
}

fun <T, R> s0_2<T>.thenAsync(block: (T) -> s0_2<R>): s0_2<R> {
    return o1_2.a.b(z0_2.d()) {
        block(await()).await()
    }
}

fun <T, R> s0_2<T>.thenAsyncUi(block: (T) -> s0_2<R>): s0_2<R> {
    return o1_2.a.b(z0_2.c()) {
        block(await()).await()
    }
}

fun <V> s0_2<V>.mapFail(transform: (Exception) -> V): s0_2<V> {
    return o1_2.a.b(z0_2.d()) {
        try {
            await()
        } catch (e: Exception) {
            transform(e)
        }
    }
}

fun <V> s0_2<V>.thenFail(transform: (Exception) -> Exception): s0_2<V> {
    return o1_2.a.b(z0_2.d()) {
        try {
            await()
        } catch (e: Exception) {
            throw transform(e)
        }
    }
}

fun <C, V> s0_2<V>.failUiWith(target: C, block: (C, Exception) -> Unit): s0_2<V> {
    // Held weakly so the pending callback does not keep target alive.
    val ref = WeakReference(target)
    return failUi { e -> ref.get()?.let { block(it, e) } }
}

fun <C, V> s0_2<V>.successUiWith(target: C, block: (C, V) -> Unit): s0_2<V> {
    val ref = WeakReference(target)
    return successUi { v -> ref.get()?.let { block(it, v) } }
}

fun <C, V> s0_2<V>.subscribeUiWith(
    target: C,
    onSuccess: ((C, V) -> Unit)? = null,
    onFail: ((C, Exception) -> Unit)? = null,
    onDone: ((C) -> Unit)? = null
): s0_2<V> {
    val ref = WeakReference(target)
    o1_2.a.d(z0_2.c()) {
        try {
            try {
                val value = await()
                // An exception from onSuccess is passed to onFail. Each callback is skipped once
                // target has been collected.
                ref.get()?.let { onSuccess?.invoke(it, value) }
            } catch (e: Exception) {
                ref.get()?.let { onFail?.invoke(it, e) }
            }
        } finally {
            ref.get()?.let { onDone?.invoke(it) }
        }
    }
    return this
}

fun <V> s0_2<V>.nullAfter(timeout: Long): s0_2<V?> {
    return o1_2.a.b(z0_2.d()) {
        w2_2.d(timeout) { await() }
    }
}

fun <T> s0_2<T>.subscribe(
    success: (T) -> Unit,
    fail: (Exception) -> Unit,
    done: (() -> Unit)? = null
) {
    o1_2.a.d {
        try {
            try {
                // An exception thrown by success is caught here too and passed to fail; done runs
                // in every case.
                success(await())
            } catch (e: Exception) {
                fail(e)
            }
        } finally {
            done?.invoke()
        }
    }
}

fun <T> all(vararg promises: s0_2<T>): s0_2<List<T>> =
    o1_2.a.b {
        ArrayList<T>(promises.size).apply {
            for (p in promises) {
                // Awaited in input order, so results keep that order and the first failure in that
                // order fails the whole list.
                add(p.await())
            }
        }
    }

fun <T> all(promises: Collection<s0_2<T>>): s0_2<List<T>> =
    o1_2.a.b {
        promises.map { it.await() }
    }

fun <T1, T2> both(promise1: s0_2<T1>, promise2: s0_2<T2>):
        s0_2<Pair<T1, T2>> =
    o1_2.a.b {
        // Awaited in turn, so if both fail the first one's exception is the one reported.
        val p1 = promise1.await()
        val p2 = promise2.await()
        p1 to p2
    }

fun <T> task(block: () -> T): s0_2<T> {
    return o1_2.a.b { block() }
}

fun ofDelay(timeout: Long): s0_2<Unit> = o1_2.a.b {
    v0_2.a(timeout)
}

/**
 * Null means not completed, failed, or a null value, and these cannot be told apart.
 */
fun <T> s0_2<T>.getValue(): T? =
    if (isCompleted) i_2.f {
        try {
            await()
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

fun <T> ofSuccess(value: T): s0_2<T> = z_2.a(value)

fun <T> ofFail(e: Exception): s0_2<T> {
    val defer = z_2.c<T>()
    defer.h(e)
    return defer
}

fun <T> withRetries(
    attempt: (Exception?) -> s0_2<T>?,
    maxRetries: Int = 10,
    baseDelayMs: Long = 100L,
    jitterMs: Long = 1000L,
    maxDelayMs: Long = 10 * 1000L
): s0_2<T> {
    return o1_2.a.b {
        var lastException: Exception? = null

        for (i in 0 until maxRetries) {
            if (i > 0) {
                // Backoff grows with the square of the retry number and is skipped before the
                // first attempt. With the defaults, retry 3 waits 100*3*3 = 900 ms plus 0 to 999
                // ms of jitter; maxDelayMs caps only the backoff, not the jitter.
                val backoff = (baseDelayMs * i * i).coerceAtMost(maxDelayMs)
                val jitter = (jitterMs * Math.random()).toLong()
                v0_2.a(backoff + jitter)
            }

            // A null from attempt stops retrying at once and rethrows the last failure, or a new
            // exception if nothing has failed yet.
            val promise = attempt(lastException) ?: throw (lastException ?: Exception("attempt returned null"))
            try {
                return@b promise.await()
            } catch (e: Exception) {
                lastException = e
            }
        }
        // Reached when every attempt failed, or without any attempt when maxRetries is zero or
        // less.
        throw lastException ?: Exception("max retries")
    }
}

fun <T> deferred() : x_2<T> {
    return z_2.c<T>()
}

/**
 * Fail the deferred with the given exception.
 */
fun <V> x_2<V>.reject(exception: Exception) {
    h(exception)
}

/**
 * Resolve the deferred with value.
 */
fun <V> x_2<V>.resolve(value: V) {
    j(value)
}
