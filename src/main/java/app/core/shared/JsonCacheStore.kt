package app.core.shared

/**
 * A cached value that JsonObjectBuilder.putValue puts under its value key.
 */
open class JsonCacheStore<T>(@JvmField val store: T)
