package app.util

/**
 * A value made on first use, on the thread that first asks for it (views are made on the main
 * thread only).
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
