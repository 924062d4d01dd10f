package se

/**
 * A value the TC model refuses, with the value.
 */
class CacheException(message: String, val value: Any?) : IllegalArgumentException(message)
