/*
 * Holds a CacheStore kind alongside a Long timestamp as two read-only properties.
 */
package app.group.model

import app.core.shared.CacheStore

class TimedValue(val kind: CacheStore, val timestamp: Long)
